/*
 * Links the frame's UI callbacks for the web view to its refreshListener, so the listener learns
 * when a refresh has finished.
 */
package com.raldelin.peipei.widget;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

class WebRefreshListener implements PtrUIHandler {
    private final UIRefreshWebView webView;

    WebRefreshListener(final UIRefreshWebView webView) {
        this.webView = webView;
    }

    /**
     * Only onUIRefreshComplete is forwarded; the other callbacks are no-ops here.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) { }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) { }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) { }

    /**
     * Runs when the refresh is finished and calls onRefreshComplete on the web view's
     * refreshListener, if one is set.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (webView.refreshListener != null) {
            webView.refreshListener.onRefreshComplete(frame);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isHeader, byte status, PtrIndicator indicator) { }
}
