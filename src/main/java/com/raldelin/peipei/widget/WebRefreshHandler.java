/*
 * Decides when the web view's pull-to-refresh may start and passes the start of each refresh on to
 * its refreshListener, if one is set.
 */
package com.raldelin.peipei.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class WebRefreshHandler implements PtrHandler {
    private final UIRefreshWebView webView;

    WebRefreshHandler(final UIRefreshWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the inner webView instead of the content view passed in, so a pull only begins
        // once the page is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, webView.webView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (webView.refreshListener != null) {
            webView.refreshListener.onRefresh(frame);
        }
    }
}
