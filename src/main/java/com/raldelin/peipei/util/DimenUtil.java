/*
 * Converts dp sizes to pixels and reads the screen size in pixels, all from the context's display
 * metrics.
 */
package com.raldelin.peipei.util;

import android.content.Context;

public class DimenUtil {

    public static int dpToPx(Context context, int dp) {
        // Scales by density and adds 0.5 before the int cast so the result is rounded. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dipToPx, dip2px and dp2px all return the same result as dpToPx.
     */
    public static int dipToPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        // Width and height follow the current orientation of the display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The size is already in pixels; it is handed on as a float.
     */
    public static float scaleSize(Context context, int px) {
        return px;
    }
}
