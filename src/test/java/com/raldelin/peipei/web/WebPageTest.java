/*
 * Tests the message box web page, opened from the home tab's title bar, and the calls its script
 * makes through the bridge object named "Android". The shadow web view exposes both the loaded URL
 * and the registered JavaScript interface, so each test calls the bridge directly, as page script
 * would. The calls checked open a product page, post a pay success on the RxBus and close the
 * page, and show a share sheet limited to the platforms the page names.
 */
package com.raldelin.peipei.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;
import com.raldelin.peipei.widget.ui.webview.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 24: the home tab's message box opens its web page, whose script bridge drives the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    /**
     * Collects every string posted on the RxBus tag TAG_UNION_PAY_SUCCESS, delivered on the main
     * thread; it hears events only while it is registered.
     */
    public static class PayListener {
        final List<String> got = new ArrayList<>();

        @Subscribe(tags = {@Tag("TAG_UNION_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
        public void paid(String s) {
            got.add(s);
        }
    }

    /**
     * Opens the message box from the main screen and waits for the web view to load; the loaded
     * page must be the messageBox page on the test API host.
     */
    static WebViewActivity openMessageBox() {
        MainActivity main = logOn();
        click(main, R.id.main_top_title_bar_right_layout);
        WebViewActivity web = next(main, WebViewActivity.class);
        UIWebView view = (UIWebView) web.findViewById(R.id.web_view_webview);
        waitUntil(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals("http://api.shop.example/h5/messageBox", shadowOf(view).getLastLoadedUrl());
        return web;
    }

    /** The page's "Android" object. */
    static JavaScriptInterface bridge(WebViewActivity web) {
        return (JavaScriptInterface) shadowOf((UIWebView) web.findViewById(R.id.web_view_webview)).getJavascriptInterface("Android");
    }

    @Test
    public void messageBoxPageOpensProductFromItsScript() {
        WebViewActivity web = openMessageBox();
        assertEquals(web.getString(R.string.top_message_title), ((TextView) web.findViewById(R.id.ui_title_bar_middle_text)).getText().toString());
        bridge(web).goProductDetail("id=2001");
        assertEquals("2001", next(web, ProductDetailActivity.class).getIntent().getStringExtra("_id"));
    }

    @Test
    public void paySuccessReachesTheBusAndClosesThePage() {
        WebViewActivity web = openMessageBox();
        PayListener listener = new PayListener();
        RxBus.get().register(listener);
        try {
            // RxBus.get() returns a shared bus, so the listener is unregistered in finally and
            // cannot catch events from later tests.
            bridge(web).paySuccess("");
            waitUntil(web::isFinishing);
            assertEquals("[success]", listener.got.toString());
        } finally {
            RxBus.get().unregister(listener);
        }
    }

    @Test
    public void pageShareOffersOnlyThePlatformsItNames() {
        WebViewActivity web = openMessageBox();
        // onUrl passes the page's share data as JSON, and the title bar's share icon appears once
        // that data is taken.
        bridge(web).onUrl("{\"Title\":\"t\",\"Contents\":\"c\",\"Url\":\"http://api.shop.example/h5/messageBox\"}");
        View shareIcon = web.findViewById(R.id.ui_title_bar_right_iv_1);
        waitUntil(() -> shareIcon.getVisibility() == View.VISIBLE);

        // The query is URL-encoded: share is {"Title":"t"} and snsNames is ["qq","sms"], so the
        // sheet's grid must offer exactly two platforms.
        bridge(web).shareWebView("share=%7B%22Title%22%3A%22t%22%7D&snsNames=%5B%22qq%22%2C%22sms%22%5D");
        BottomSheetLayout sheet = (BottomSheetLayout) web.findViewById(R.id.bottom_sheet_layout);
        waitUntil(sheet::isSheetShowing);
        ShareView shareView = null;
        // The sheet's children are scanned for the ShareView it holds; if there are several, the
        // last one found is kept.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (sheet.getChildAt(i) instanceof ShareView) {
                shareView = (ShareView) sheet.getChildAt(i);
            }
        }
        assertEquals(2, ((GridView) shareView.findViewById(R.id.sheet_grid)).getAdapter().getCount());
        assertTrue(shareView.isShown());
    }
}
