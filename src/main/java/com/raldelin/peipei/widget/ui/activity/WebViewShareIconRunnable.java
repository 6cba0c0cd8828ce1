/*
 * Shows the share icon on the right of a WebViewActivity's title bar when run: it sets the icon
 * image first, then makes it visible.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;

import com.raldelin.peipei.R;

/**
 * 在标题栏显示分享图标
 */
class WebViewShareIconRunnable implements Runnable {

    final WebViewActivity activity;

    WebViewShareIconRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.titleBar.setRightImage1(R.drawable.icon_share_unpressed);
        activity.titleBar.setRightImage1Visibility1(View.VISIBLE);
    }
}
