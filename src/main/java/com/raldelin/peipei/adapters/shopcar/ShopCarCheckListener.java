/*
 * Reports a click on a vendor's checkbox to the adapter's OnShopCarChangeListener. It chooses the
 * batch or normal vendor callback from batchMode at click time. The checkbox toggles itself before
 * its click listener runs, so isChecked gives the state after the click.
 */
package com.raldelin.peipei.adapters.shopcar;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

class ShopCarCheckListener implements View.OnClickListener {

    final ShopCarAdapter adapter;

    final int groupPosition;

    final AppCompatCheckBox checkBox;

    ShopCarCheckListener(ShopCarAdapter adapter, int groupPosition, AppCompatCheckBox cb) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            if (adapter.batchMode) {
                adapter.listener.onVendorCheckChangedInBatch(groupPosition, checkBox.isChecked());
            } else {
                adapter.listener.onVendorCheckChanged(groupPosition, checkBox.isChecked());
            }
        }
    }

}
