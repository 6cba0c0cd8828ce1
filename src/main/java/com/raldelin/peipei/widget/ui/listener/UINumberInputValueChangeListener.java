package com.raldelin.peipei.widget.ui.listener;

import android.view.View;

/**
 * Told the new value of a UINumberInput.
 */
public interface UINumberInputValueChangeListener {

    void onValueChange(View view, int value);
}
