/*
 * Error callback for the share-menu stream. It casts the delivered object to Throwable and shows
 * the share-failure toast without using the error's details.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ToastUtils;

import rx.functions.Action1;

class ShareErrorSubscriber implements Action1 {
    final WebBridgeHandler host;

    ShareErrorSubscriber(WebBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void call(Object o) {
        showShareError((Throwable) o);
    }

    public void showShareError(Throwable throwable){
        ToastUtils.show(R.string.share_failure);
    }
}
