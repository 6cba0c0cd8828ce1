/*
 * Shows search results as two swipeable pages, products first and shops second, both filtered by
 * the same keyword and optional id. start and createIntent put these values into the launch
 * intent, and initLogic reads them back, attaches the pager adapter and links the title bar's tabs
 * to the pager. The adapter builds each page's fragment from the keyWord and id fields.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.fragments.ProductListFragment;
import com.raldelin.peipei.ui.shop.fragments.ShopListFragment;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class ProductTypeListActivity extends AbstractBaseActivity {

    @Bind(R.id.product_type_list_view_pager)
    ViewPager viewPager;

    @Bind(R.id.product_type_list_title_bar)
    UITitleBar titleBar;

    private String keyWord = "";
    /**
     * Stays null when the intent has no _id extra, as with createIntent.
     */
    private String id = null;
    private int index = 0;

    private ProductTypeListPagerAdapter pagerAdapter;

    /**
     * An index of 0 opens the products page; any other value opens the shops page.
     */
    public static void start(AbstractBaseActivity activity, int index, String keyWord, String id) {
        Intent intent = new Intent(activity, ProductTypeListActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("_id", id);
        activity.startActivityMaybeFinish(activity, intent, false);
    }

    /**
     * Builds the intent without starting it and without an _id extra, so the fragments receive a
     * null id.
     */
    public static Intent createIntent(Context ctx, int index, String keyWord) {
        Intent intent = new Intent(ctx, ProductTypeListActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("keyWord", keyWord);
        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.product_type_list;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        viewPager.addOnPageChangeListener(new ProductTypeListPageChangeListener(this));
    }

    @Override
    public void initLogic() {
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        // A missing keyWord extra replaces the empty default with null.
        keyWord = intent.getStringExtra("keyWord");
        id = intent.getStringExtra("_id");
        pagerAdapter = new ProductTypeListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        titleBar.setViewPager(viewPager);
        if(index != 0) {
            viewPager.setCurrentItem(1);
        }
    }

    class ProductTypeListPagerAdapter extends FragmentPagerAdapter {
        /**
         * Title order must match getItem, with position 0 for products and 1 for shops.
         */
        String[] titles = new String[]{getResources().getString(R.string.product_type_list_title_product),
                getResources().getString(R.string.product_type_list_title_shop)};

        public ProductTypeListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * FragmentPagerAdapter calls this only for a page whose fragment the manager does not
         * already hold, so keyWord and id are read when each page is first built; getCount keeps
         * positions to 0 and 1.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return ProductListFragment.newInstance(keyWord, id);
            else if (position == 1)
                return ShopListFragment.newInstance(keyWord, id);
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
