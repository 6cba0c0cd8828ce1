/*
 * Shows short toasts from any thread. Text is posted to a main-looper handler, and resource ids
 * are turned into text first through the application context.
 */
package com.raldelin.peipei.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raldelin.peipei.BaseApplication;

/**
 * Short toasts on the application context; callable from any thread, shown on the main thread.
 */
public class ToastUtils {

    /**
     * Bound to the main looper once, so posting from a background thread still shows the toast on
     * the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        // This posts even when called on the main thread, so the toast appears after the current
        // message finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = BaseApplication.getContext();
                // If the application context is not set yet, nothing is shown.
                if (context != null) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void show(int resId) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            // The string is looked up on the calling thread, and only the text is posted.
            show(context.getString(resId));
        }
    }

    public static void showToast(int resId) {
        // showToast and showRes both do the same as show(int).
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }
}
