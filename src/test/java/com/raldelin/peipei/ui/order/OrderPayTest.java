/*
 * Tests the cashier screen against the test server's payment answers. Alipay and WeChat
 * submissions end unpaid, and a UnionPay page's success report counts only after the server marks
 * the order paid. An empty list of pay ways makes submit ask for a way, and an order closed
 * meanwhile is refused with the server's message. openCashier and cashierFromList reach the
 * cashier from the order list's to-pay button; loading reports whether the latest dialog is still
 * up, which shows whether a failed submission ended its wait.
 */
package com.raldelin.peipei.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;
import com.raldelin.peipei.widget.ui.webview.JavaScriptInterface;
import com.raldelin.peipei.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: the cashier. Alipay and WeChat answer unpaid; only the server's paid state shows success. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest extends OrderAppTest {

    /** Me tab -> orders -> the row's "to pay" button -> the cashier. */
    static OrderPayChooseActivity openCashier(String orderId) {
        // The buy page must show the order as init before its right button, the to-pay action, is
        // clicked.
        OrderListActivity orders = openOrders(logOn());
        Fragment buy = page(orders, 0);
        waitUntil(() -> rows(buy).contains(orderId + ":init"));
        clickRowButton(buy, orderId, R.id.order_list_item_bottom_right_btn);
        return next(orders, OrderPayChooseActivity.class);
    }

    /** The cashier, once it shows the server's three ways. */
    static OrderPayChooseActivity cashierFromList(String orderId) {
        OrderPayChooseActivity cashier = openCashier(orderId);
        // The third way being shown means the server's three ways have arrived; tests that check a
        // way wait for this first.
        waitUntil(() -> cashier.payWayThree.isShown());
        return cashier;
    }

    static boolean loading() {
        // True only while the most recent dialog is showing; with no dialog at all it is false.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** From the order's detail; the cashier shows the ways and the price, and nothing gets paid. */
    @Test
    public void alipayAndWeChatAnswerUnpaid() {
        OrderListActivity orders = openOrders(logOn());
        Fragment buy = page(orders, 0);
        waitUntil(() -> rows(buy).contains("8001:init"));
        OrderDetailActivity detail = openRow(orders, buy, "8001");
        click(detail, R.id.order_detail_operation_btn);
        OrderPayChooseActivity cashier = next(detail, OrderPayChooseActivity.class);
        waitUntil(() -> cashier.payWayThree.isShown());
        // The three ways appear with the price of order 8001, ￥138.00.
        assertEquals("支付宝 微信支付 银联支付 ￥138.00", text(cashier.payWayOne) + " " + text(cashier.payWayTwo) + " "
                + text(cashier.payWayThree) + " " + text(cashier.moneyTv));

        // The test checks no way here, so the first one, Alipay, is used, and it answers with the
        // cancel message.
        click(cashier, R.id.order_pat_choose_submit_btn); // Alipay, checked first
        assertEquals(cashier.getString(R.string.order_pay_choose_result_cancel), toast());

        cashier.payWayGroup.check(R.id.order_pay_choose_pay_way_two);
        click(cashier, R.id.order_pat_choose_submit_btn);
        // WeChat goes through WXPayEntryActivity, which also reports cancel; the order stays init
        // once the loading dialog closes.
        next(cashier, WXPayEntryActivity.class);
        assertEquals(cashier.getString(R.string.order_pay_choose_result_cancel), toast());
        waitUntil(() -> !loading());
        assertEquals("init", order("8001").get("status").getAsString());
    }

    /** UnionPay's page reports success through the bridge; the cashier believes the server only. */
    @Test
    public void unionPayPageThenServerPaidShowsSuccess() {
        newOrder("8100", "1001", "1002", "init");
        OrderPayChooseActivity cashier = cashierFromList("8100");
        cashier.payWayGroup.check(R.id.order_pay_choose_pay_way_three);
        click(cashier, R.id.order_pat_choose_submit_btn);
        WebViewActivity web = next(cashier, WebViewActivity.class);
        UIWebView page = (UIWebView) web.findViewById(R.id.web_view_webview);
        // The page URL loads after the screen starts, so the test waits for it before checking
        // orderId 8100 in it.
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://api.store.example/payment/unionPayPage?orderId=8100", shadowOf(page).getLastLoadedUrl());
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android");

        // The first paySuccess comes while the server still has init: the cashier shows 订单未支付 and
        // starts nothing.
        bridge.paySuccess("");
        assertEquals("订单未支付", toast());
        assertEquals(null, shadowOf(cashier).getNextStartedActivity());

        // After markPaid the same bridge call opens PaySuccessActivity, whose button leads to the
        // order detail with _id 8100.
        server.markPaid("8100");
        bridge.paySuccess("");
        PaySuccessActivity success = next(cashier, PaySuccessActivity.class);
        click(success, R.id.pay_success_btn);
        assertEquals("8100", next(success, OrderDetailActivity.class).getIntent().getStringExtra("_id"));
    }

    /** The server offers no way to pay: nothing is checked, and submit asks for a way. */
    @Test
    public void noPayWayOfferedAsksForOne() {
        newOrder("8102", "1001", "1002", "init");
        // The server's payWays are removed and replaced by an empty array; the finally block puts
        // the original back even when an assertion fails.
        JsonElement ways = server.data().remove("payWays");
        server.data().add("payWays", new JsonArray());
        try {
            OrderPayChooseActivity cashier = openCashier("8102");
            // Submit is clicked right after opening, since with no ways there is nothing to wait
            // for.
            click(cashier, R.id.order_pat_choose_submit_btn);
            assertEquals(cashier.getString(R.string.order_pay_choose_pay_way_not_choose), toast());
        } finally {
            server.data().add("payWays", ways);
        }
    }

    /** The order was closed while the cashier was open: the server's answer shows, the wait ends. */
    @Test
    public void closedOrderAnswersWithServerMessage() {
        newOrder("8101", "1001", "1002", "init");
        OrderPayChooseActivity cashier = cashierFromList("8101");
        // Closing the order on the server after the cashier has loaded makes the WeChat and
        // UnionPay submissions get the same refusal, and neither leaves a loading dialog up.
        order("8101").addProperty("status", "close");
        cashier.payWayGroup.check(R.id.order_pay_choose_pay_way_two);
        click(cashier, R.id.order_pat_choose_submit_btn);
        assertEquals("订单不是待付款状态", toast());
        assertFalse(loading());

        cashier.payWayGroup.check(R.id.order_pay_choose_pay_way_three);
        click(cashier, R.id.order_pat_choose_submit_btn);
        assertEquals("订单不是待付款状态", toast());
        assertFalse(loading());
    }
}
