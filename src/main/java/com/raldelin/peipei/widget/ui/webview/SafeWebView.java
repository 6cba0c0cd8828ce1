package com.raldelin.peipei.widget.ui.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView without the script objects that Android 4.1 and older add on their own
 * (searchBoxJavaBridge_, accessibility, accessibilityTraversal), which let any page's script
 * reach Java. Its client classes are the bases of a subclass's clients.
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    public static class SafeWebViewClient extends WebViewClient {
    }

    public static class SafeChromeClient extends WebChromeClient {
    }
}
