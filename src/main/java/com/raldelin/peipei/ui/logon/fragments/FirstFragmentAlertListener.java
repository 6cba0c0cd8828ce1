/*
 * Dialog callback for the first registration step: confirming opens LogonActivity in "register"
 * mode with the typed cellphone number, and cancelling does nothing.
 */
package com.raldelin.peipei.ui.logon.fragments;

import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class FirstFragmentAlertListener implements CustomAlertDialog.Callback {

    final RegisterStepFirstFragment fragment;

    FirstFragmentAlertListener(RegisterStepFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The phone field is read when the user confirms, so this uses whatever is typed at that
        // moment.
        LogonActivity.startWithAccount((AbstractBaseActivity) fragment.getActivity(), true, "register",
                fragment.cellphoneTv.getInputText().toString(), null);
    }

    @Override
    public void onCancel() {

    }
}
