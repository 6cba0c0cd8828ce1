/*
 * Turns the share SDK's outcome callbacks into toast messages. Each ShareUtil holds one instance
 * and attaches it to every ShareAction its mappers build, so every share route reports through it.
 */
package com.raldelin.peipei.sharesdk;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.widget.TipToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

    final ShareUtil shareUtil;

    ShareResultListener(ShareUtil shareUtil) {
        this.shareUtil = shareUtil;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        TipToast.showSuccessAsync(R.string.share_success);
    }

    /**
     * The throwable is logged with a fixed message before the toast, so its cause is kept while
     * the user sees only a string resource.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Logger.logError("分享失败", t);
        TipToast.showSuccessAsync(R.string.share_failure);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        TipToast.showSuccessAsync(R.string.share_cancel);
    }
}
