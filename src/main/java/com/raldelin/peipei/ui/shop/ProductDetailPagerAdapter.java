/*
 * Supplies the three lazily created pages of the product detail pager (introduction, service and
 * evaluation), each built from a field of the activity's current product.
 */
package com.raldelin.peipei.ui.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.shop.fragments.ProductDetailEvaluationFragment;
import com.raldelin.peipei.ui.shop.fragments.ProductDetailIntroductionFragment;
import com.raldelin.peipei.ui.shop.fragments.ProductDetailServiceFragment;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;

class ProductDetailPagerAdapter extends LazyFragmentPagerAdapter {

    final ProductDetailActivity activity;

    ProductDetailPagerAdapter(ProductDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at three to match the cases in createItem, so adding a page means changing both.
        return 3;
    }

    @Override
    protected Fragment createItem(ViewGroup container, int position) {
        // Reads activity.product when the page is created, so the product must be loaded before
        // the pager first asks for a page; a position outside 0 to 2 returns null.
        AbstractBaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ProductDetailIntroductionFragment.newInstance(activity.product.introductionUrl);
                break;
            case 1:
                fragment = ProductDetailServiceFragment.newInstance(activity.product.serviceUrl);
                break;
            case 2:
                fragment = ProductDetailEvaluationFragment.newInstance(activity.product.id);
                break;
        }
        return fragment;
    }

}
