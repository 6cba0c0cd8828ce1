/*
 * Declares splash ad and login callbacks, with separate failure messages for the ad and for login.
 */
package com.raldelin.peipei.view;

import com.raldelin.peipei.beans.logon.SplashAdBean;

public interface SplashAdView extends ErrorView
{
    void showSplashAd(SplashAdBean bean);

    void showLoginSuccess();

    void showLoginFailure(String message);

    void showSplashAdFailure(String message);
}
