/*
 * Builds the SMS ShareAction for ShareUtil.shareSms from the ShareBean captured at construction,
 * on the io scheduler. Unlike most mappers, it picks the message text from specialContents when
 * that is set, and otherwise from content with the url added.
 */
package com.raldelin.peipei.sharesdk;

import android.app.Activity;

import com.raldelin.peipei.beans.share.ShareBean;
import com.raldelin.peipei.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.functions.Func1;

class SmsShareMapper implements Func1<ShareBean, ShareAction> {

    final ShareUtil shareUtil;
    final Activity activity;
    final ShareBean shareBean;

    SmsShareMapper(ShareUtil shareUtil, Activity activity, ShareBean shareBean) {
        this.shareUtil = shareUtil;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    @Override
    public ShareAction call(ShareBean bean) {
        // When specialContents is blank, the link is appended to content after a space:
        // content "abc" and url "u" give "abc u".
        UMImage image = new UMImage(activity, shareBean.imageUrl);
        // A non-blank specialContents such as "see u" is sent as is, and no url is added to the
        // text. With a blank specialContents and null content, string concatenation gives "null
        // u".
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.SMS)
                .setCallback(shareUtil.shareListener)
                .withText(StringUtils.isBlank(shareBean.specialContents) ? shareBean.content + " " + shareBean.url : shareBean.specialContents)
                .withTitle(shareBean.title)
                .withTargetUrl(shareBean.url)
                .withMedia(image);
        return action;
    }
}
