/*
 * Subscriber for the share stream that has no menu list. Each ShareInfoArray it receives becomes a
 * ShareView on the host's activity and bottom sheet, gets the host's item listener when there is
 * one, and has its items built. A stream error shows the share-failure toast, and completion does
 * nothing.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.ShareInfoArray;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.sharesdk.ShareView;

import rx.Subscriber;

class ShareInfoSubscriber extends Subscriber {
    final WebBridgeHandler host;

    ShareInfoSubscriber(WebBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(R.string.share_failure);
    }

    @Override
    public void onNext(Object o) {
        showShareView((ShareInfoArray) o);
    }

    public void showShareView(ShareInfoArray shareInfo){
        // Reads the host's package-private fields directly. bottomSheet is non-null here because
        // shareWebView returns early without one.
        ShareView shareView = new ShareView(host.activity, host.bottomSheet, shareInfo.toShareBean());
        if (host.shareListener != null) shareView.setOnItemClickListener(host.shareListener);
        shareView.rebuildItems();
    }
}
