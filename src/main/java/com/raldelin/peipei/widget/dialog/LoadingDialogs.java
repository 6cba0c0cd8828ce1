/*
 * Keeps at most one loading dialog in a static field: show first dismisses any current one, then
 * builds and shows a new one. canShow guards both paths against a null context or a finishing
 * activity.
 */
package com.raldelin.peipei.widget.dialog;

import android.app.Activity;
import android.content.Context;

public class LoadingDialogs {

    private static CommonLoadingDialog dialog;

    public static void show(Context context, String message,
            boolean isCanCancelable) {
        dismiss(context);
        if (canShow(context)) {
            dialog = CommonLoadingDialog.create(context);
            dialog.setMessage(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(isCanCancelable);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public static void show(Context context, int resId,
            boolean isCanCancelable) {
        show(context, context.getString(resId), isCanCancelable);
    }

    /**
     * Errors thrown by dismiss are swallowed, and the field is cleared even when the context fails
     * canShow, so a later show never reuses the old dialog.
     */
    public static void dismiss(Context context) {
        if (canShow(context)) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }

        }
        dialog = null;
    }

    /**
     * Returns false for null and for an activity that is finishing; any other context, including
     * one that is not an activity, passes.
     */
    private static boolean canShow(Context context) {
        if (context != null) {
            boolean result = true;
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    result = false;
                }
            }
            return result;
        }
        return false;
    }

}
