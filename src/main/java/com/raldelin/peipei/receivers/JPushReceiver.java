/*
 * Handles JPush broadcasts. onReceive branches on the intent action and logs registration ids,
 * custom messages, notification arrivals, rich-push callbacks and connection changes. Only a
 * tapped notification leads further, to openNotificationAction. That method reads the JSON in the
 * extras, turns its ContentType string into an internal type code, turns that code into an Intent
 * for a detail, web, list or splash screen, and starts it. buildExtrasText formats every extra for
 * the debug log.
 */
package com.raldelin.peipei.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.ui.SplashActivity;
import com.raldelin.peipei.ui.demand.DemandDetailActivity;
import com.raldelin.peipei.ui.order.OrderDetailActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.ui.shop.ProductTypeListActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // buildExtrasText runs only in debug builds, so its per-key formatting and JSON parsing
        // are skipped otherwise.
        if(AppConfig.DEBUG) Logger.logDebug("推送消息:" + buildExtrasText(bundle));

        // The actions are compared in order and the first match wins; any action not listed falls
        // through to the final log line.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.logDebug("[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.logDebug("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.logDebug("[MyReceiver] 接收到推送下来的通知");

            // The notification id is stored as an int extra, so it is read with getInt rather than
            // getString.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.logDebug("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.logDebug("[MyReceiver] 用户点击打开了通知");

            // This is the only branch that does more than log: it opens a screen chosen from the
            // notification's extra data.
            openNotificationAction(context, bundle); //打开自定义的Activity
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.logDebug("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The connection flag defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.logWarn("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Logger.logDebug("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Maps a tapped notification to a screen in two steps: ContentType string to type code, then
     * type code to Intent. For example, ContentType "5" gives type 3, which opens
     * OrderDetailActivity with "sale" and KeyId. A null bundle does nothing.
     */
    private void openNotificationAction(Context context, Bundle bundle) {
        if(bundle != null) {
            String exteras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject message = new JSONObject(exteras);
                // A missing ContentType becomes "", which reaches the default case and gives type
                // -1.
                String ContentType = message.optString("ContentType", "");
                // KeyId stays null when absent and is handed to the intent factories as is.
                String KeyId = message.optString("KeyId", null);
                int type = -1;  //不支持的消息

                // Only "1", "2" and "4" to "9" are recognised; any other value, including "3",
                // gives -1.
                switch (ContentType) {
                    case "4":
                        type = 2;   //订单详情
                        break;
                    case "5":
                        type = 3;   //订单详情
                        break;
                    case "6":
                        type = 4;   //产品详情
                        break;
                    case "7":
                        type = 5;   //商家详情
                        break;
                    case "8":
                        type = 6;   //产品类型列表
                        break;
                    case "9":
                        type = 7;   //产品类型列表
                        break;
                    case "2":
                        type = 1;   //h5页面
                        break;
                    case "1":
                        type = 0;   //需求详情
                        break;
                    default:
                        type = -1;  //不支持的消息
                        break;
                }

                Intent openIntent;
                // Type 0 (ContentType "1") has no case of its own, so it reaches the default
                // branch and opens DemandDetailActivity. Type -1 opens SplashActivity.
                switch (type) {
                    case 1:
                        openIntent = WebViewActivity.createUrlIntent(context, KeyId);
                        break;
                    case 2:
                        openIntent = OrderDetailActivity.createOrderDetailIntent(context, KeyId, "buy");
                        break;
                    case 3:
                        openIntent = OrderDetailActivity.createOrderDetailIntent(context, KeyId, "sale");
                        break;
                    case 4:
                        openIntent = ProductDetailActivity.createIntent(context, KeyId);
                        break;
                    case 5:
                        openIntent = ShopDetailActivityV2.createIntent(context, KeyId);
                        break;
                    case 6:
                        // ContentType "8" passes 1 here and "9" passes 0 below; both open the same
                        // list screen with KeyId.
                        openIntent = ProductTypeListActivity.createIntent(context, 1, KeyId);
                        break;
                    case 7:
                        openIntent = ProductTypeListActivity.createIntent(context, 0, KeyId);
                        break;
                    case -1:
                        openIntent = new Intent(context, SplashActivity.class);
                        break;
                    default:
                        openIntent = DemandDetailActivity.createIntent(context, KeyId);
                }

                // The receiver's context is not an Activity, so the new-task flag is needed to
                // start an activity from it.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            } catch (JSONException e) {
                // When the extras are not valid JSON, the trace is printed and no screen is
                // opened.
                e.printStackTrace();
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String buildExtrasText(Bundle bundle) {
        // Each bundle key adds one line, except the JSON extra, which adds one line per JSON key.
        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            // The notification id and the connection flag are read with their typed getters; every
            // other key is read as a string.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged at info level and skipped, so no JSON parse is tried on
                // it.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Logger.logInfo("This message has no Extra data");
                    continue;
                }

                try {
                    // For example, the extra {"ContentType":"4","KeyId":"a"} adds two lines, each
                    // prefixed with the bundle key.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad JSON is logged and the loop goes on with the remaining bundle keys.
                    Logger.logError("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
