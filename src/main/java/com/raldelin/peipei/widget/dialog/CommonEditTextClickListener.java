package com.raldelin.peipei.widget.dialog;

import android.view.View;

class CommonEditTextClickListener implements View.OnClickListener {
    final CommonEditTextDialog dialog;

    CommonEditTextClickListener(CommonEditTextDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls onCancel if a callback is set, then always dismisses through the builder.
     */
    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.builder.dismiss();
    }
}
