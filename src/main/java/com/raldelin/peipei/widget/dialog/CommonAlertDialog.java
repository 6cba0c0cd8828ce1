/*
 * Dialog fragment showing a one-button alert in the CommonDialog style. Empty title, message and
 * button text fall back to string resources. The button click goes to CommonAlertClickListener,
 * which receives this fragment, and touch-outside cancelling follows the cancelable flag. Values
 * come in through constructors and are held in plain fields.
 */
package com.raldelin.peipei.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

@SuppressLint("ValidFragment")
public class CommonAlertDialog extends DialogFragment {
    CustomAlertDialog.Callback listener;
    String title;
    String message;
    /**
     * Not set by any constructor; when empty, the confirm string labels the button.
     */
    String positiveText;
    /**
     * Passed only to setCanceledOnTouchOutside; the back key is not governed by it here.
     */
    private boolean cancelable = true;

    public CommonAlertDialog() {
    }

    public CommonAlertDialog(String title, String message, CustomAlertDialog.Callback listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    public CommonAlertDialog(String title, String message, boolean cancelable, CustomAlertDialog.Callback listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.CommonDialog);
        builder.setTitle(StringUtils.isNotEmpty(this.title) ? this.title : this.getString(R.string.confirm_title));
        builder.setMessage(StringUtils.isNotEmpty(this.message) ? this.message : this.getString(R.string.alert));
        // The listener gets the fragment rather than the callback, so it can read listener and
        // other package-visible fields from it.
        builder.setPositiveButton(StringUtils.isNotEmpty(this.positiveText) ? this.positiveText : this.getString(R.string.confirm), new CommonAlertClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(this.cancelable);
        return dialog;
    }
}
