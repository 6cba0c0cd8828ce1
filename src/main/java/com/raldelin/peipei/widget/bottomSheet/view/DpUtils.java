/*
 * Converts dp to pixels and supplies a fixed-size rectangular view outline for elevation shadows.
 */
package com.raldelin.peipei.widget.bottomSheet.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Size helpers for the sheet views.
 */
public class DpUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A rectangular outline of the view's size, for its elevation shadow.
     */
    @TargetApi(21)
    public static class OutlineProvider extends ViewOutlineProvider {

        private final int width;
        private final int height;

        public OutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The rectangle keeps the size passed to the constructor, whatever the view's current
            // size is.
            outline.setRect(0, 0, width, height);
        }
    }
}
