/*
 * Reports a click on a product's checkbox with its group and child positions. Nothing is reported
 * when the adapter has no listener. Otherwise, batchMode at click time selects
 * onProductCheckChangedInBatch or onProductCheckChanged.
 */
package com.raldelin.peipei.adapters.shopcar;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

class ShopCarChildCheckListener implements View.OnClickListener {

    final ShopCarAdapter adapter;

    final int groupPosition;

    final int childPosition;

    /**
     * The row's checkbox, read on click; by then it has already toggled, so isChecked gives the
     * new state.
     */
    final AppCompatCheckBox checkBox;

    ShopCarChildCheckListener(ShopCarAdapter adapter, int groupPosition, int childPosition,
                              AppCompatCheckBox cb) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            if (adapter.batchMode) {
                adapter.listener
                        .onProductCheckChangedInBatch(groupPosition, childPosition,
                                checkBox.isChecked());
            } else {
                adapter.listener
                        .onProductCheckChanged(groupPosition, childPosition, checkBox.isChecked());
            }
        }
    }

}
