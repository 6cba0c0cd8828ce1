/*
 * Dialog fragment that asks for one line or a few lines of text. A nested Builder writes straight
 * into the fields of a single fragment instance. onCreateDialog builds a MaterialDialogBuilder
 * dialog around an inflated UIClearEditText, applies text, hint, line mode and numeric input, and
 * wires confirm, cancel and dismiss listeners that receive this fragment. Its window is then set
 * up for the soft keyboard.
 */
package com.raldelin.peipei.widget.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.UIClearEditText;

@SuppressLint("ValidFragment")
public class CommonEditTextDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog, so it is null before the dialog is created.
     */
    UIClearEditText editText;
    MaterialDialogBuilder builder;
    /**
     * Empty by default, like text and hint; empty values leave the title, prefilled text or hint
     * unset.
     */
    private String title = "";
    private String text = "";
    private String hint = "";
    private boolean singleLine = true;
    /**
     * Applied after the dialog is shown, through setCanceledOnTouchOutside; separate from
     * cancelable, which goes to the builder.
     */
    boolean cancelOnTouchOutside = true;
    private boolean cancelable = true;
    CommonEditTextDialog.InputCallback callback = null;
    /**
     * 0 keeps the layout's input type; only 1 changes it.
     */
    private int inputType = 0;

    public CommonEditTextDialog() {
    }

    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.builder = new MaterialDialogBuilder(this.getActivity());
        if (StringUtils.isNotEmpty(this.title)) {
            this.builder.setTitle(this.title);
        }

        View contentView = this.getActivity().getLayoutInflater().inflate(R.layout.common_edit_text_dialog, (ViewGroup) null);
        this.editText = (UIClearEditText) contentView.findViewById(R.id.common_edit_text_dialog_et);
        if (StringUtils.isNotEmpty(this.text)) {
            this.editText.setText(this.text);
        }

        if (StringUtils.isNotEmpty(this.hint)) {
            this.editText.setHint(this.hint);
        }

        if (this.singleLine) {
            this.editText.setSingleLine(true);
        } else {
            this.editText.setSingleLine(false);
            // Multi-line mode fixes the field at 3 lines tall.
            this.editText.setLines(3);
        }

        // 1 selects numeric input
        if (this.inputType == 1) {
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        this.editText.requestFocus();
        this.builder.setView2(contentView, true);
        this.builder.setPositiveButton(this.getString(R.string.confirm), new EditConfirmListener(this)).setNegativeButton(this.getString(R.string.cancel), new CommonEditTextClickListener(this));
        this.builder.setCancelable(this.cancelable);
        this.builder.setOnDismissListener(new EditDismissListener(this));
        // The dialog is shown here inside onCreateDialog and the same instance is returned to the
        // fragment.
        AlertDialog dialog = this.builder.show();
        dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
        // Let the soft keyboard show up together with the dialog
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void showDialog(FragmentManager ft) {
        // The fragment tag is CustomAlertDialog's class name, not this class's.
        this.show(ft, CustomAlertDialog.class.getName());
    }

    /**
     * Contract for checking the entered text and hearing a cancel; the callback field holding it
     * is null by default.
     */
    public interface InputCallback {
        boolean validateInput(String inputString);

        void onCancel();
    }

    /**
     * Every setter writes into the one fragment created with the Builder and build returns that
     * same instance, so using a Builder after build changes the dialog already returned.
     */
    public static class Builder {
        private CommonEditTextDialog dialog = new CommonEditTextDialog();

        public Builder() {
        }

        public CommonEditTextDialog.Builder setTitle(String title) {
            this.dialog.title = title;
            return this;
        }

        public CommonEditTextDialog.Builder setText(String text) {
            this.dialog.text = text;
            return this;
        }

        public CommonEditTextDialog.Builder setHint(String hint) {
            this.dialog.hint = hint;
            return this;
        }

        /**
         * Boxed parameters here and in the other Boolean and Integer setters are unboxed on
         * assignment, so passing null throws NullPointerException.
         */
        public CommonEditTextDialog.Builder setSingleLine(Boolean singleLine) {
            this.dialog.singleLine = singleLine;
            return this;
        }

        public CommonEditTextDialog.Builder setCancelOnTouchOutside(Boolean cancelOnTouchOutside) {
            this.dialog.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public CommonEditTextDialog.Builder setCallback(CommonEditTextDialog.InputCallback callback) {
            this.dialog.callback = callback;
            return this;
        }

        public CommonEditTextDialog.Builder setCancelable(Boolean cancelable) {
            this.dialog.cancelable = cancelable;
            return this;
        }

        public CommonEditTextDialog.Builder setInputType(Integer inputType) {
            this.dialog.inputType = inputType;
            return this;
        }

        public CommonEditTextDialog build() {
            return this.dialog;
        }
    }
}
