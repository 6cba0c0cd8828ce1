/*
 * Forwards a debounced click to TestActivity.clipImage with the clicked view. The ButterKnife
 * debouncing base class filters out quick double taps.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClipImageClickListener extends DebouncingOnClickListener {
    final TestActivity$$ViewBinder binder;
    final TestActivity activity;

    ClipImageClickListener(TestActivity$$ViewBinder binder, TestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed straight to the activity method.
        activity.clipImage(view);
    }
}
