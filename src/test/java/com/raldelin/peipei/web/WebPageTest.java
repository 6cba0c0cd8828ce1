package com.raldelin.peipei.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;
import com.raldelin.peipei.widget.ui.webview.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 24: the message box of the home tab opens its web page, whose script bridge drives the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    public static class PayListener {
        final List<String> got = new ArrayList<>();

        @Subscribe(tags = {@Tag("TAG_UNION_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
        public void paid(String s) {
            got.add(s);
        }
    }

    private WebViewActivity openMessageBox() {
        MainActivity main = logOn();
        click(main, R.id.main_top_title_bar_right_layout);
        WebViewActivity web = next(main, WebViewActivity.class);
        UIWebView view = web.findViewById(R.id.web_view_webview);
        waitUntil(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().endsWith("/h5/messageBox"));
        return web;
    }

    private static JavaScriptInterface bridge(WebViewActivity web) {
        return (JavaScriptInterface) shadowOf((UIWebView) web.findViewById(R.id.web_view_webview)).getJavascriptInterface("Android");
    }

    @Test
    public void messageBoxLoadsItsPageAndBridgeOpensProduct() {
        WebViewActivity web = openMessageBox();
        TextView title = web.findViewById(R.id.ui_title_bar_middle_text);
        System.out.println("title " + (title == null ? null : title.getText()));
        bridge(web).goProductDetail("id=2001");
        ProductDetailActivity product = next(web, ProductDetailActivity.class);
    }

    @Test
    public void paySuccessReachesTheBusAndClosesThePage() {
        WebViewActivity web = openMessageBox();
        PayListener listener = new PayListener();
        RxBus.get().register(listener);
        try {
            bridge(web).paySuccess("");
            waitUntil(() -> web.isFinishing());
            assertEquals("[success]", listener.got.toString());
        } finally {
            RxBus.get().unregister(listener);
        }
    }
}
