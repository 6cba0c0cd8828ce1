/*
 * Records each tap on a multi-choice row into the dialog's checkedItems array by row index, which
 * MultiChoiceConfirmListener later reads when the user confirms.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class MultiChoiceItemListener implements DialogInterface.OnMultiChoiceClickListener{

    final CommonMultiChoiceListDialog dialog;
    
    MultiChoiceItemListener(CommonMultiChoiceListDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        this.dialog.checkedItems[which] = isChecked;
    }

}
