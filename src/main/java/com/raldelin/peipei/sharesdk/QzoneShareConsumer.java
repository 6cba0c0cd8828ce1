/*
 * Last step of the Qzone route in ShareUtil: it receives the built ShareAction on the main thread
 * and starts the share.
 */
package com.raldelin.peipei.sharesdk;

import com.umeng.socialize.ShareAction;

import rx.functions.Action1;

class QzoneShareConsumer implements Action1 {

    final ShareUtil shareUtil;

    QzoneShareConsumer(ShareUtil shareUtil) {
        this.shareUtil = shareUtil;
    }

    /**
     * Raw Action1 passes an Object; the cast holds because QzoneShareMapper emits a ShareAction.
     */
    @Override
    public void call(Object shareAction) {
        share((ShareAction) shareAction);
    }

    public void share(ShareAction shareAction) {
        shareAction.share();
    }
}
