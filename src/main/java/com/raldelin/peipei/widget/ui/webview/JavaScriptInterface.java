package com.raldelin.peipei.widget.ui.webview;

import android.webkit.JavascriptInterface;

import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.widget.ui.UIWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's "Android" object. Each navigation method takes the same query string an app link
 * carries (for example Android.goProductDetail("id=12")) and passes it, as a map of still encoded
 * values, to the web view's JsInterfaceListener. onUrl hands the page's share data to the
 * UrlCallback. Calls arrive on a script thread and are passed on on the main thread.
 */
public class JavaScriptInterface {

    private final UIWebView webView;
    private final UIWebView.UrlCallback urlCallback;

    public JavaScriptInterface(UIWebView webView) {
        this(webView, null);
    }

    public JavaScriptInterface(UIWebView webView, UIWebView.UrlCallback urlCallback) {
        this.webView = webView;
        this.urlCallback = urlCallback;
    }

    @JavascriptInterface
    public void onUrl(String url) {
        if (urlCallback != null) {
            webView.post(new JsCall(this, null, url));
        }
    }

    @JavascriptInterface
    public void goProductDetail(String query) {
        call("goProductDetail", query);
    }

    @JavascriptInterface
    public void goWebView(String query) {
        call("goWebView", query);
    }

    @JavascriptInterface
    public void goKeywordMenu(String query) {
        call("goKeywordMenu", query);
    }

    @JavascriptInterface
    public void goShopDetail(String query) {
        call("goShopDetail", query);
    }

    @JavascriptInterface
    public void goSellerOrderDetail(String query) {
        call("goSellerOrderDetail", query);
    }

    @JavascriptInterface
    public void goOrderDetail(String query) {
        call("goOrderDetail", query);
    }

    @JavascriptInterface
    public void goProductCommentList(String query) {
        call("goProductCommentList", query);
    }

    @JavascriptInterface
    public void paySuccess(String query) {
        call("paySuccess", query);
    }

    @JavascriptInterface
    public void closeWebView(String query) {
        call("closeWebView", query);
    }

    @JavascriptInterface
    public void dismissWebView(String query) {
        call("dismissWebView", query);
    }

    @JavascriptInterface
    public void shareWebView(String query) {
        call("shareWebView", query);
    }

    @JavascriptInterface
    public void goShopProductList(String query) {
        call("goShopProductList", query);
    }

    private void call(String action, String query) {
        webView.post(new JsCall(this, action, query));
    }

    /**
     * Runs on the main thread: a null action is the share data, any other names the listener
     * method of the same name.
     */
    void dispatch(String action, String value) {
        if (action == null) {
            urlCallback.onUrl(value);
            return;
        }
        UIWebView.JsInterfaceListener listener = webView.getJsInterfaceListener();
        if (listener == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (value != null) {
            for (String param : value.split("&")) {
                int split = param.indexOf('=');
                if (split > 0) {
                    params.put(param.substring(0, split), param.substring(split + 1));
                }
            }
        }
        try {
            UIWebView.JsInterfaceListener.class.getMethod(action, Map.class).invoke(listener, params);
        } catch (Exception e) {
            Logger.logError("js call " + action + " failed", e);
        }
    }

    private static class JsCall implements Runnable {
        private final JavaScriptInterface bridge;
        private final String action;
        private final String value;

        JsCall(JavaScriptInterface bridge, String action, String value) {
            this.bridge = bridge;
            this.action = action;
            this.value = value;
        }

        @Override
        public void run() {
            bridge.dispatch(action, value);
        }
    }
}
