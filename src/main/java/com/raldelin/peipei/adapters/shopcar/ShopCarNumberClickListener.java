/*
 * Handles a tap on a product's quantity field by opening ShopCarNumberChangeDialog for that
 * product. The dialog receives the positions and the quantity recorded when the row was bound. It
 * also receives a ShopCarNumberDialogListener, which reaches the adapter through this object to
 * report the chosen number.
 */
package com.raldelin.peipei.adapters.shopcar;

import android.view.View;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.dialog.ShopCarNumberChangeDialog;
import com.raldelin.peipei.widget.ui.UINumberInput;

class ShopCarNumberClickListener implements UINumberInput.OnNumberClickListener {

    final ShopCarAdapter adapter;

    final int groupPosition;

    final int childPosition;

    final String number;

    ShopCarNumberClickListener(ShopCarAdapter adapter, int groupPosition, int childPosition,
                               String number) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.number = number;
    }

    @Override
    public void onNumberClick(View view) {
        ShopCarNumberChangeDialog dialog = new ShopCarNumberChangeDialog(groupPosition,
                childPosition, number,
                new ShopCarNumberDialogListener(this));
        // The cast requires the adapter's context to be an AbstractBaseActivity; the dialog class
        // name serves as the fragment tag.
        dialog.show(((AbstractBaseActivity) adapter.context).getSupportFragmentManager(),
                ShopCarNumberChangeDialog.class.getName());
    }

}
