/*
 * Forwards a click on a shop detail row to the adapter's itemListener as onItemClick, with the
 * row's stored position and null as the third argument.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

class ShopDetailItemClickListener implements View.OnClickListener {

    final ShopDetailAdapter adapter;
    /**
     * Fixed when the listener is built, so a row bound to another position needs a new listener.
     */
    final int position;

    ShopDetailItemClickListener(ShopDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onItemClick(v, position, null);
    }
}
