/*
 * Lists the user's own coupons in three tabs, one per coupon state, each backed by a
 * CouponTypeFragment. initLogic builds CouponTabAdapter, attaches it to the lazy view pager and
 * links the tab strip to that pager. The selected tab is saved under "index" when state is saved
 * and restored in initAfterCreate, which relies on pagerAdapter already existing.
 */
package com.raldelin.peipei.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.coupon.fragments.CouponTypeFragment;
import com.raldelin.peipei.widget.UIPagerSlidingTabStrip;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class CouponSelfListActivity extends AbstractBaseActivity {

    @Bind(R.id.coupon_self_list_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.coupon_self_list_tab_strip)
    UIPagerSlidingTabStrip tabStrip;

    @Bind(R.id.coupon_self_list_view_pager)
    LazyViewPager viewPager;

    CouponTabAdapter pagerAdapter;

    /**
     * Tab restored from saved state; stays 0 on a fresh start.
     */
    int currentIndex = 0;


    public static void start(AbstractBaseActivity activity) {
        Intent intent = new Intent(activity, CouponSelfListActivity.class);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_self_list;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        pagerAdapter = new CouponTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back by initAfterCreate with default 0.
        outState.putInt("index", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initAfterCreate(Bundle savedInstanceState) {
        // Only a recreated activity restores a tab; otherwise the pager is left as initLogic set
        // it.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("index", 0);
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentIndex);
        }
    }

    class CouponTabAdapter extends LazyFragmentPagerAdapter {

        /**
         * Evaluated when the adapter is built in initLogic; the array order fixes the tab order
         * and its length the tab count.
         */
        String[] titles = {
                getResources().getString(R.string.coupon_self_list_init),
                getResources().getString(R.string.coupon_self_list_timeout),
                getResources().getString(R.string.coupon_self_list_use),
        };

        public CouponTabAdapter(FragmentManager fm) {
            super(fm);
        }

        protected Fragment createFragment(ViewGroup container, int position) {
            // Position 0 maps to "init", 1 to "timeout", 2 to "use", matching the titles order;
            // the fragment passes this state string on when it loads pages.
            return position == 0 ? CouponTypeFragment.newInstance("init") :
                    (position == 1 ? CouponTypeFragment.newInstance("timeout") :
                            (position == 2 ? CouponTypeFragment.newInstance("use") : null)
                    );
        }

        @Override
        protected Object createItem(ViewGroup container, int position) {
            // The lazy adapter asks for items through createItem, which just delegates to
            // createFragment.
            return createFragment(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
