/*
 * Hides or shows the soft keyboard for a given view through the system InputMethodManager.
 */
package com.raldelin.peipei.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the view's window. A view that is not attached
            // has no token, and nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardDelay(View view) {
        // Posts a HideKeyboardRunnable on the view to run after 200 ms.
        view.postDelayed(new HideKeyboardRunnable(view), 200);
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because the input method only shows for the focused view.
        // SHOW_IMPLICIT lets the system decline.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
