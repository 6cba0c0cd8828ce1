/*
 * Forwards a debounced click to TestActivity.openEditTextDialog with the clicked view. The
 * ButterKnife debouncing base class suppresses clicks repeated in quick succession.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTextDialogClickListener extends DebouncingOnClickListener {
    final TestActivity$$ViewBinder binder;
    final TestActivity activity;

    EditTextDialogClickListener(TestActivity$$ViewBinder binder, TestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the activity decides what the dialog shows.
        activity.openEditTextDialog(view);
    }
}
