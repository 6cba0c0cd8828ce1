/*
 * A centered loading dialog built by the create factory with its own theme and layout, whose
 * message text is set afterwards through setMessage.
 */
package com.raldelin.peipei.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.raldelin.peipei.R;

public class CommonLoadingDialog extends Dialog {

    public CommonLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CommonLoadingDialog create(Context context) {
        CommonLoadingDialog dialog = new CommonLoadingDialog(context,
                R.style.CommonLoadingDialog);
        dialog.setContentView(R.layout.common_loading_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    /**
     * Relies on the content set by create; on a dialog built through the public constructor alone,
     * this lookup finds no view.
     */
    public void setMessage(String message) {
        TextView view = (TextView) findViewById(R.id.common_loading_dialog_simplehud_message);
        view.setText(message);
    }
}
