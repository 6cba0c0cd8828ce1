package com.raldelin.peipei.beans.logon;

/**
 * The launch ad shown on the splash screen.
 */
public class SplashAdBean {
    public String launchImgUrl;
}
