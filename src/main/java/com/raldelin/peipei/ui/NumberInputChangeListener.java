/*
 * Shows each new value of a number input widget as a toast. The value is converted to its decimal
 * string, so 5 shows "5".
 */
package com.raldelin.peipei.ui;

import android.view.View;

import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.ui.listener.UINumberInputValueChangeListener;

class NumberInputChangeListener implements UINumberInputValueChangeListener {
    final TestActivity activity;

    NumberInputChangeListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(View view, int value) {
        // Concatenating with "" turns the int into text for the toast.
        ToastUtils.show(value + "");
    }
}
