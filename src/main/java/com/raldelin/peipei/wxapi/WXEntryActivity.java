/*
 * Adds nothing to WXCallbackActivity, so that Umeng base class handles every WeChat callback.
 */
package com.raldelin.peipei.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
