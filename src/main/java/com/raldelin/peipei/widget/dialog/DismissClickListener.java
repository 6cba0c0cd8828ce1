/*
 * Click handler that only dismisses the city picker dialog and reports no selection.
 */
package com.raldelin.peipei.widget.dialog;

import android.view.View;

/**
 * 关闭选择框
 */
class DismissClickListener implements View.OnClickListener {
    final CityPickerDialog dialog;

    DismissClickListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
