/*
 * Runnable that hides the soft keyboard for the held view through KeyboardUtils.hideKeyboard when
 * run.
 */
package com.raldelin.peipei.util;

import android.view.View;

final class HideKeyboardRunnable implements Runnable {
    final View view;

    HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        KeyboardUtils.hideKeyboard(view);
    }
}
