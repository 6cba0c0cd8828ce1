/*
 * Splash screen that animates the logo and either leaves the user to log on or register, or, when
 * stored credentials exist, logs in automatically and then loads a splash advertisement on the way
 * to the main screen. The overridden hooks beforeInit, getLayoutId, initListeners and initLogic
 * create the presenter, supply the layout, wire the clicks and start the login or the animation.
 * The SplashAdView methods showLoginSuccess, showLoginFailure, showSplashAd, showSplashAdFailure
 * and showError decide where the user goes next. Rx work is registered through addSubscription,
 * and helper classes built with this activity use its package-private members such as
 * startBottomAnimation and startAdCountdown.
 */
package com.raldelin.peipei.ui;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.logon.SplashAdBean;
import com.raldelin.peipei.view.SplashAdView;
import com.raldelin.peipei.presenter.LogonPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.logon.RegisterActivity;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UILinearButton;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends AbstractBaseActivity implements View.OnClickListener,SplashAdView {

    @Bind(R.id.splash_root_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.splash_logo)
    BaseImageView logoIv;
    @Bind(R.id.splash_ad_iv)
    BaseImageView adIv;
    @Bind(R.id.splash_ad_timeout_tv)
    BaseTextView adTimeoutTv;
    @Bind(R.id.splash_ad_layout)
    RelativeLayout adLayout;
    @Bind(R.id.splash_slogan_tv)
    BaseTextView sloganTv;
    @Bind(R.id.splash_name_tv)
    BaseTextView nameTv;
    @Bind(R.id.splash_btn_layout)
    LinearLayout btnLayout;
    @Bind(R.id.splash_anim_bottom_layout)
    RelativeLayout animBottomLayout;
    @Bind(R.id.splash_register_btn)
    UILinearButton registerBtn;
    @Bind(R.id.splash_logon_btn)
    UILinearButton logonBtn;

    /**
     * Created in beforeInit with this activity as its view; login and loadSplashAd both return
     * subscriptions.
     */
    LogonPresenter loginPresenter;

    /**
     * True only after initLogic has started a login with stored credentials; onKeyDown reads it to
     * let the back key close the splash.
     */
    boolean autoLoginPending = false;

    Subscription launchDelaySubscription;
    Subscription loginSubscription;
    /**
     * Kept in a field so that tapping the countdown text in onClick can cancel the countdown.
     */
    private Subscription adCountdownSubscription;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void beforeInit() {
        loginPresenter = new LogonPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    public void initListeners() {
        // Hides the navigation bar on the root layout while the splash is shown.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        logonBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        // The countdown text also acts as a skip control, handled in onClick.
        adTimeoutTv.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        // Reset on every initLogic call so a login started earlier does not leave the back key
        // able to finish this screen.
        autoLoginPending = false;
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.splash_logo);
        // setFillAfter keeps the logo in the animation's end state once it finishes.
        animation.setFillAfter(true);
        // Session values are read first; the peipei preferences file is used only when the session
        // has no account name, and then both username and password come from it, replacing the
        // session password.
        String username = UserSession.getString("accountName");
        String password = UserSession.getString("password");
        if(StringUtils.isEmpty(username)){
            SharedPreferences preferences = getSharedPreferences("peipei",MODE_PRIVATE);
            username = preferences.getString("username",null);
            password = preferences.getString("password",null);
        }
        // Example: a username but an empty password starts no login and gives the animation
        // SplashAnimationListener; with both present the login starts and the animation runs with
        // no listener attached.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            animation.setAnimationListener(new SplashAnimationListener(this));
        }else{
            autoLoginPending = true;
            addSubscription(loginPresenter.login(username,password));
        }
        // Runs in both branches, so the logo animates whether or not a login is under way.
        logoIv.startAnimation(animation);
        initPushNotification();
    }

    /**
     * Installs one builder both as the default and under builder id 1, with the notification icon
     * and FLAG_AUTO_CANCEL so a notification is removed once the user taps it.
     */
    private void initPushNotification(){
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.jpush_notification_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * Moves animBottomLayout up from its resting position by the logon button dimension scaled by
     * DimenUtil, over 1000 ms; the negative value makes the motion upward. SplashAnimatorListener
     * receives the start and end events and SplashAlphaUpdateListener each frame update.
     */
    final void startBottomAnimation(){
        //按钮上下浮动动画
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(animBottomLayout, "translationY",
                0f, DimenUtil.scaleSize(this, -getResources().getDimensionPixelSize(R.dimen.logon_btn_anim_y)));
        translationAnim.setDuration(1000);
        translationAnim.addListener(new SplashAnimatorListener(this));
        translationAnim.addUpdateListener(new SplashAlphaUpdateListener(this));
        translationAnim.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches the superclass handler: during an auto-login it closes the
        // splash with the finish animation, and otherwise nothing else is done here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(autoLoginPending){
                finishWithAnimation();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoginSuccess() {
        // The ad request and the launch timer start together, and both subscriptions are stored in
        // fields as well as passed to addSubscription.
        loginSubscription = loginPresenter.loadSplashAd();
        addSubscription(loginSubscription);
        Logger.logDebug("当前时间为1:"+System.currentTimeMillis());
        // After 2000 ms the tick is mapped by SplashTimerUnsubscribeFunc on the computation
        // scheduler, then delivered to SplashTimerAction on the main thread, with errors going to
        // SplashNavigateErrorAction.
        launchDelaySubscription = Observable.timer(2000l, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                .map(new SplashTimerUnsubscribeFunc(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashTimerAction(this), new SplashNavigateErrorAction(this));
        addSubscription(launchDelaySubscription);
        Logger.logDebug("当前时间为4:"+System.currentTimeMillis());
    }

    @Override
    public void showLoginFailure(String message) {
        // A failed auto-login opens the logon screen with the same arguments the logon button
        // uses.
        LogonActivity.start(this, true, "splash");
    }

    @Override
    public void showSplashAd(SplashAdBean splashAdBean) {
        //Do not navigate to main page right now if there is splash ad // 暂不跳转至启动后的主页，显示广告
        if(splashAdBean == null || isFinishing() || !StringUtils.isNotEmpty(splashAdBean.launchImgUrl)){
            MainActivity.launch(this);
            return;
        }

        // Otherwise the image URL is mapped by AdImageDownloadFunc on the io scheduler, and the
        // result reaches SplashAdLoadAction on the main thread, with failures going to
        // SplashAdErrorAction.
        addSubscription(Observable.just(splashAdBean.launchImgUrl).subscribeOn(Schedulers.io())
                .map(new AdImageDownloadFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashAdLoadAction(this), new SplashAdErrorAction(this)));
    }

    final void startAdCountdown(){
        // The length comes from the integer resource splash_ad_time_out and is handed to
        // SplashCountdownSubscriber, which gets one tick per second on the main thread, the first
        // one second after subscribing.
        int timeout = getResources().getInteger(R.integer.splash_ad_time_out);
        adCountdownSubscription = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new SplashCountdownSubscriber(this, timeout));
        addSubscription(adCountdownSubscription);
    }

    @Override
    public void showSplashAdFailure(String message) {
        // An ad failure still ends at the main screen, so it does not keep the user on the splash.
        MainActivity.launch(this);
    }

    @Override
    public void showError(Throwable throwable) {
        //如果出现异常，跳转至主页
        MainActivity.launch(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the logo animation before the base class tears the activity down.
        logoIv.clearAnimation();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_logon_btn:
                LogonActivity.start(this, true, "splash");
                break;
            case R.id.splash_register_btn:
                RegisterActivity.start(this,true);
                break;
            case R.id.splash_ad_timeout_tv:
                //結束倒計時函數
                if(adCountdownSubscription != null && !adCountdownSubscription.isUnsubscribed()){
                    adCountdownSubscription.unsubscribe();
                }
                MainActivity.launch(this);
                break;
        }
    }





}
