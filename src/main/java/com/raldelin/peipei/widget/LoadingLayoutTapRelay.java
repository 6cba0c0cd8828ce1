/*
 * Passes each tap on to the LoadingLayout's clickListener, looked up when the tap happens, so a
 * later change takes effect.
 */
package com.raldelin.peipei.widget;

import android.view.View;

class LoadingLayoutTapRelay implements View.OnClickListener {

    private final LoadingLayout layout;

    LoadingLayoutTapRelay(LoadingLayout layout) {
        this.layout = layout;
    }


    @Override
    public void onClick(View v) {
        if (this.layout.clickListener != null) {
            this.layout.clickListener.onClick(v);
        }
    }
}
