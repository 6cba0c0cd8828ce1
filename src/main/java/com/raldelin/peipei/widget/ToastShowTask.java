/*
 * Shows the success toast on its own thread by giving that thread a Looper and running it until
 * the toast's view is detached.
 */
package com.raldelin.peipei.widget;

import android.os.Looper;
import android.view.View;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;

final class ToastShowTask implements Runnable {
    private final int textResId;

    ToastShowTask(final int textResId) {
        this.textResId = textResId;
    }

    @Override
    public void run() {
        // Must come before the toast is built, because a Toast needs a Looper on the thread that
        // creates it.
        Looper.prepare();
        TipToast toast = TipToast.showWithIcon(BaseApplication.getContext(), R.drawable.toast_tips_success, textResId);
        // The loop ends once the Toast has been hidden, so the thread finishes.
        toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Looper.myLooper().quit();
            }
        });
        // Blocks this thread, dispatching the toast's messages until the detach callback quits the
        // loop.
        Looper.loop();
    }
}
