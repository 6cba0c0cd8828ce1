/*
 * Handles the button shown when a shop search returns nothing on page 1, opening
 * ProductTypeActivity from the fragment's host activity with the same fixed arguments the product
 * list uses.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ProductTypeActivity;

class ShopTypeOpenListener implements View.OnClickListener {

    final ShopListFragment fragment;

    ShopTypeOpenListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //打开商品分类页面
        ProductTypeActivity.start((AbstractBaseActivity) fragment.getActivity(), 1, true,false,0);
    }
}
