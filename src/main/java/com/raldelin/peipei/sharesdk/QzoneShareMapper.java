/*
 * Builds the QQ-space ShareAction for ShareUtil.shareQzone from the ShareBean captured at
 * construction. It runs on the io scheduler, and its result goes to QzoneShareConsumer. The
 * shareUtil field supplies the listener that reports the share outcome.
 */
package com.raldelin.peipei.sharesdk;

import android.app.Activity;

import com.raldelin.peipei.beans.share.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.functions.Func1;

class QzoneShareMapper implements Func1<ShareBean, ShareAction> {

    final ShareUtil shareUtil;
    final Activity activity;
    final ShareBean shareBean;

    QzoneShareMapper(ShareUtil shareUtil, Activity activity, ShareBean shareBean) {
        this.shareUtil = shareUtil;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    /**
     * Every value is read from the constructor's shareBean, not from the emitted argument;
     * ShareUtil passes the same bean to both. Only the platform differs from the QQ mapper.
     */
    @Override
    public ShareAction call(ShareBean bean) {
        UMImage image = new UMImage(activity, shareBean.imageUrl);
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareUtil.shareListener)
                .withText(shareBean.content)
                .withTitle(shareBean.title)
                .withTargetUrl(shareBean.url)
                .withMedia(image);
        return action;
    }
}
