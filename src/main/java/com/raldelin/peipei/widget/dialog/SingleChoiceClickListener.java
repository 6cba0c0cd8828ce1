/*
 * Row tap handler for CommonSingleChoiceListDialog that reports the tapped index and its string
 * from itemsArrayRes to the callback, if set, then dismisses allowing state loss. For row 2 of
 * items A, B, C, the callback gets 2 and C.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class SingleChoiceClickListener implements DialogInterface.OnClickListener {

    final CommonSingleChoiceListDialog dialog;

    SingleChoiceClickListener(CommonSingleChoiceListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dg, int which) {
        if (dialog.callback != null) {
            final String[] items = dialog.getResources().getStringArray(
                    dialog.itemsArrayRes);
            dialog.callback.onItemSelected(which, items[which]);
        }
        dialog.dismissAllowingStateLoss();
    }
}
