/*
 * Dialog fragment reporting an error with one confirm button. The message travels in the arguments
 * Bundle under the error key and falls back to a generic string when empty. Touching outside does
 * not dismiss it, and cancelling it, as with the back key, finishes the hosting activity.
 */
package com.raldelin.peipei.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

@SuppressLint("ValidFragment")
public class CommonErrorDialog extends DialogFragment {
    public CommonErrorDialog() {
    }

    /**
     * Kept in arguments, so the message is restored when the framework recreates the fragment.
     */
    public static CommonErrorDialog newInstance(String error) {
        CommonErrorDialog f = new CommonErrorDialog();
        Bundle args = new Bundle();
        args.putString("error", error);
        f.setArguments(args);
        return f;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.CommonDialog);
        // Requires creation through newInstance, since arguments stay null when only the empty
        // constructor is used.
        String message = this.getArguments().getString("error");
        builder.setTitle(this.getString(R.string.something_wrong_title));
        builder.setMessage(!StringUtils.isNotEmpty(message) ? this.getString(R.string.something_wrong_content) : message);
        builder.setPositiveButton(this.getString(R.string.confirm), new ErrorDialogClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs on every cancel, so dismissing this error closes the whole activity.
        this.getActivity().finish();
    }
}
