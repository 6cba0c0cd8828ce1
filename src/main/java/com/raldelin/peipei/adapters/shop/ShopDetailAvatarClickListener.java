/*
 * A tap calls openAlbumList on the adapter's context, which must be a ShopDetailActivity because
 * it is cast to one.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import com.raldelin.peipei.ui.shop.ShopDetailActivity;

class ShopDetailAvatarClickListener implements View.OnClickListener {
    final ShopDetailAdapter adapter;

    ShopDetailAvatarClickListener(ShopDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ShopDetailActivity) adapter.context).openAlbumList();
    }
}
