/*
 * Forwards each click to the LoadingLayout's clickListener, which is read at click time, so it may
 * be set or replaced later.
 */
package com.raldelin.peipei.widget;

import android.view.View;

class LoadingLayoutClickRelay implements View.OnClickListener {

    private final LoadingLayout layout;

    LoadingLayoutClickRelay(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.clickListener != null) {
            this.layout.clickListener.onClick(v);
        }
    }
}
