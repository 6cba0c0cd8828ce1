/*
 * Dialog fragment with a confirm button and an optional second button that touching outside cannot
 * dismiss. Empty title and message both fall back to the alert string. Button clicks and key
 * events all go to listeners that receive this fragment.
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
public class CommonNotCloseAlertDialog extends DialogFragment {
    CustomAlertDialog.Callback listener;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    public CommonNotCloseAlertDialog() {
    }

    public CommonNotCloseAlertDialog(String title, String message, CustomAlertDialog.Callback listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Nullable
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.CommonDialog);
        builder.setTitle(StringUtils.isNotEmpty(this.title) ? this.title : this.getString(R.string.alert));
        builder.setMessage(StringUtils.isNotEmpty(this.message) ? this.message : this.getString(R.string.alert));
        builder.setPositiveButton(StringUtils.isNotEmpty(this.positiveText) ? this.positiveText : this.getString(R.string.confirm), new NotCloseConfirmListener(this));
        // The second button only shows when it has a text
        if (StringUtils.isNotEmpty(this.negativeText)) {
            builder.setNegativeButton(this.negativeText, new NotCloseCancelListener(this));
        }

        // Set on the builder before create, so the dialog carries this key handling from the
        // start.
        builder.setOnKeyListener(new NotCloseKeyListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
