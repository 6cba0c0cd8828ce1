/*
 * Dialog fragment asking the user to confirm or cancel, in the CommonDialog style. Empty title,
 * message and button texts fall back to string resources. The positive and negative buttons hand
 * this fragment to CommonConfirmOkListener and CommonConfirmCancelListener. The cancelable flag
 * decides touch-outside cancelling.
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
public class CommonConfirmDialog extends DialogFragment {
    CustomAlertDialog.Callback listener;
    String title;
    String message;
    /**
     * Not set by any constructor; empty values fall back to the confirm and cancel strings.
     */
    String positiveText;
    String negativeText;
    private boolean cancelable = true;

    public CommonConfirmDialog() {
    }

    /**
     * Message-only forms leave the title empty, so the confirm_title string is shown.
     */
    public CommonConfirmDialog(String message, CustomAlertDialog.Callback listener) {
        this.message = message;
        this.listener = listener;
    }

    public CommonConfirmDialog(String title, String message, CustomAlertDialog.Callback listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    public CommonConfirmDialog(String title, String message, boolean cancelable, CustomAlertDialog.Callback listener) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public CommonConfirmDialog(String message, boolean cancelable, CustomAlertDialog.Callback listener) {
        this.message = message;
        this.cancelable = cancelable;
        this.listener = listener;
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
        builder.setPositiveButton(StringUtils.isNotEmpty(this.positiveText) ? this.positiveText : this.getString(R.string.confirm), new CommonConfirmOkListener(this))
                .setNegativeButton(StringUtils.isEmpty(this.negativeText) ? this.getString(R.string.cancel) : this.negativeText, new CommonConfirmCancelListener(this));
        AlertDialog dialog = builder.create();
        // When cancelable is true, a touch outside dismisses as a cancel, which goes through
        // neither button listener.
        dialog.setCanceledOnTouchOutside(this.cancelable);
        if (!this.cancelable) {
            // Not cancelable: keys are handled by a dedicated listener
            dialog.setOnKeyListener(new CommonConfirmKeyListener(this));
        }

        return dialog;
    }
}
