/*
 * Cancel button handler for CommonMultiChoiceListDialog that dismisses the fragment without
 * reporting anything, allowing state loss so it still works after state has been saved.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class MultiChoiceCancelListener implements DialogInterface.OnClickListener {

    final CommonMultiChoiceListDialog dialog;

    MultiChoiceCancelListener(CommonMultiChoiceListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dg, int which) {
        dialog.dismissAllowingStateLoss();
    }

}
