/*
 * A tap calls callShop on the adapter's context, which is cast to ShopDetailActivity, so the
 * adapter must be used inside one.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import com.raldelin.peipei.ui.shop.ShopDetailActivity;

class ShopDetailPhoneClickListener implements View.OnClickListener {
    final ShopDetailAdapter adapter;

    ShopDetailPhoneClickListener(ShopDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ShopDetailActivity) adapter.context).callShop();
    }
}
