package com.raldelin.peipei.widget.dialog;

import android.view.View;

/**
 * Hands the entered text to the callback; the dialog closes when there is no callback or it
 * accepts the text.
 */
class EditConfirmListener implements View.OnClickListener {
    final CommonEditTextDialog dialog;

    EditConfirmListener(CommonEditTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback == null || dialog.callback.validateInput(dialog.editText.getText().toString())) {
            dialog.builder.dismiss();
        }
    }
}
