/*
 * Shows purchase and sales orders as two swipeable pages, each one an OrderListFragment. start
 * passes the order type as an extra. initLogic defaults the type to "buy" when it is missing,
 * links the pager to the title bar, and opens page 0 for "buy" and page 1 for any other value.
 */
package com.raldelin.peipei.ui.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.order.fragments.OrderListFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class OrderListActivity extends AbstractBaseActivity {

    @Bind(R.id.order_list_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.order_list_view_pager)
    ViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;

    /**
     * Overwritten in initLogic by the intent extra, and reset to "buy" if that extra is empty.
     */
    private String orderType = "buy";

    /**
     * 启动订单列表
     */
    public static void start(AbstractBaseActivity activity, String type) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("_data", type);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        orderType = getIntent().getStringExtra("_data");
        if (StringUtils.isEmpty(orderType)) {
            orderType = "buy";
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);//设置适配器
        titleBar.setViewPager(viewPager);
        // Any value other than "buy", such as "sale" or an unknown string, opens the sales page.
        if (StringUtils.isEqual("buy", orderType)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two titles are resolved when the adapter is built, and their count is what getCount
         * returns.
         */
        String[] titles = {getResources().getString(R.string.order_list_title_buy), getResources().getString(R.string.order_list_title_sale)};

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives buy orders and position 1 gives sale orders. getCount returns 2, so
            // no other position is requested.
            OrderListFragment fragment = null;
            if (position == 0) {//采购
                fragment = OrderListFragment.newInstance("buy",null);
            } else if (position == 1) {//销售
                fragment = OrderListFragment.newInstance("sale",null);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
