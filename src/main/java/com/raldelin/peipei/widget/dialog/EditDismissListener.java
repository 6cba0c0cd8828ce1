package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

import com.raldelin.peipei.util.KeyboardUtils;

/**
 * Hides the soft keyboard that the dialog showed with it.
 */
class EditDismissListener implements DialogInterface.OnDismissListener {
    final CommonEditTextDialog dialog;

    EditDismissListener(CommonEditTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        KeyboardUtils.hideKeyboard(dialog.editText);
    }
}
