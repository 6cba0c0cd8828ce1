/*
 * Entry point for sharing a ShareBean to one of six targets. Each share method shows a preparing
 * toast naming the target, then runs a one-item RxJava pipeline. A platform mapper builds a
 * ShareAction on the io scheduler, and a matching consumer calls share() on the main thread. The
 * instance's shareListener is attached to every action, so outcomes from all six routes reach the
 * same ShareResultListener. Platform keys are registered once, in a static initializer, when the
 * class first loads.
 */
package com.raldelin.peipei.sharesdk;

import android.app.Activity;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.share.ShareBean;
import com.raldelin.peipei.util.ToastUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareListener;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareUtil {

    /**
     * Each instance gets its own listener holding a back-reference to this. Field initialization
     * sets it before any share method can run, so mappers never read it unset.
     */
    UMShareListener shareListener = new ShareResultListener(this);

    static {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    /**
     * Injectable no-arg constructor; ShareUtil_Factory and ShareView also create instances
     * directly with new.
     */
    @Inject
    @Singleton
    public ShareUtil() {

    }

    /**
     * 微信分享
     */
    public void shareWeixin(Activity activity, ShareBean shareBean) {
        // The share_prepare format string takes the localized target name as its argument. The
        // toast is shown before any work is scheduled.
        ToastUtils.show(activity.getString(R.string.share_prepare, activity.getString(R.string.icon_socialize_wechat)));
        // Observable.just emits the bean once and then completes. subscribeOn moves the map step
        // onto the io scheduler, and observeOn switches back so share() runs on the main thread.
        // Only an onNext action is subscribed, so an exception thrown in a mapper never reaches
        // shareListener.
        Observable.just(shareBean)
                .subscribeOn(Schedulers.io())
                .map(new WeixinShareMapper(this, activity, shareBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeixinShareConsumer(this));
    }

    /**
     * 微信朋友圈分享
     */
    public void shareWeixinCircle(Activity activity, ShareBean shareBean) {
        ToastUtils.show(activity.getString(R.string.share_prepare, activity.getString(R.string.icon_socialize_wechat_circle)));
        Observable.just(shareBean)
                .subscribeOn(Schedulers.io())
                .map(new WeixinCircleShareMapper(this, activity, shareBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeixinCircleShareConsumer(this));
    }

    /**
     * QQ分享
     */
    public void shareQq(Activity activity, ShareBean shareBean) {
        ToastUtils.show(activity.getString(R.string.share_prepare, activity.getString(R.string.icon_socialize_qq)));
        Observable.just(shareBean)
                .subscribeOn(Schedulers.io())
                .map(new QqShareMapper(this, activity, shareBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QqShareConsumer(this));
    }

    /**
     * QQ空间分享
     */
    public void shareQzone(Activity activity, ShareBean shareBean) {
        ToastUtils.show(activity.getString(R.string.share_prepare, activity.getString(R.string.icon_socialize_qzone)));
        Observable.just(shareBean)
                .subscribeOn(Schedulers.io())
                .map(new QzoneShareMapper(this, activity, shareBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QzoneShareConsumer(this));
    }

    /**
     * 微博分享
     */
    public void shareWeibo(Activity activity, ShareBean shareBean) {
        ToastUtils.show(activity.getString(R.string.share_prepare, activity.getString(R.string.icon_socialize_weibo)));
        Observable.just(shareBean)
                .subscribeOn(Schedulers.io())
                .map(new WeiboShareMapper(this, activity, shareBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiboShareConsumer(this));
    }

    /**
     * 短信分享
     */
    public void shareSms(Activity activity, ShareBean shareBean){
        ToastUtils.show(activity.getString(R.string.share_prepare, activity.getString(R.string.icon_socialize_sms)));
        // The SMS route differs from the others only in its mapper, which may append the url to
        // the message text.
        Observable.just(shareBean)
                .subscribeOn(Schedulers.io())
                .map(new SmsShareMapper(this, activity, shareBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsShareConsumer(this));
    }
}
