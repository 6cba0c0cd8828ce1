/*
 * Thin wrappers for reading colors and setting view backgrounds from resources or drawables.
 */
package com.raldelin.peipei.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class ResourceUtils {

    public static int getColor(Context context, int colorRes) {
        // ContextCompat picks the colour API that fits the running API level.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColorValue(Context context, int colorRes) {
        // Returns the same value as getColor.
        return getColor(context, colorRes);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackground(View view, int drawableRes) {
        // This overload takes a resource id, so the view loads the drawable itself.
        view.setBackgroundResource(drawableRes);
    }
}
