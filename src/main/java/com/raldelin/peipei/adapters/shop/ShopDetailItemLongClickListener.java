/*
 * Forwards a long press on a shop detail row to the adapter's itemListener.onItemLongClick, with
 * the row's stored position and null.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

class ShopDetailItemLongClickListener implements View.OnLongClickListener {
    final ShopDetailAdapter adapter;
    final int position;

    ShopDetailItemLongClickListener(ShopDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemListener.onItemLongClick(v, position, null);
        // Returning true marks the long press as consumed, so Android fires no ordinary click for
        // the same touch.
        return true;
    }
}
