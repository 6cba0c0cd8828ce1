/*
 * Looks up views by id in an activity or a view through ButterKnife.findById, casting the result
 * to whatever View subtype the caller's assignment expects.
 */
package com.raldelin.peipei.util;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public class ViewFinder {

    public static <T extends View> T findView(Activity activity, int viewId) {
        // The cast is unchecked. A view of the wrong type raises ClassCastException where the
        // result is assigned, not inside this method.
        return (T) ButterKnife.findById(activity, viewId);
    }

    public static <T extends View> T findView(View view, int viewId) {
        return (T) ButterKnife.findById(view, viewId);
    }
}
