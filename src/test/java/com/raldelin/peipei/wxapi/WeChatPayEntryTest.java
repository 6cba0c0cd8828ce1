/*
 * Drives the pay-choice screen for an unpaid order through WeChat pay and checks that an unpaid
 * answer comes back as a cancel. After logging on, the test switches the pay way, listens on the
 * shared RxBus and submits. It then expects the entry screen to post a cancel, show the cancel
 * toast and finish, while the pay screen stays open and the order keeps status "init". The
 * listener is unregistered in a finally block so it never outlives the test.
 */
package com.raldelin.peipei.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.ui.order.OrderPayChooseActivity;
import com.raldelin.peipei.widget.pay.UIPayRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 29: WeChat's answer to a pay request reaches WXPayEntryActivity, which posts it on the bus. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayEntryTest extends AppTest {

    /**
     * Records the WeChat pay tags in arrival order, so one list comparison shows both which event
     * came and how many.
     */
    public static class PayResults {
        final List<String> tags = new ArrayList<>();

        @Subscribe(tags = {@Tag("TAG_WECHAT_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
        public void paid(String s) {
            tags.add("SUCCESS");
        }

        @Subscribe(tags = {@Tag("TAG_WECHAT_PAY_CANCEL")}, thread = EventThread.MAIN_THREAD)
        public void cancelled(String s) {
            tags.add("CANCEL");
        }

        @Subscribe(tags = {@Tag("TAG_WECHAT_PAY_FAILURE")}, thread = EventThread.MAIN_THREAD)
        public void failed(String s) {
            tags.add("FAILURE");
        }
    }

    @Test
    public void weChatPayAnswersNotPaidThroughTheEntryScreen() {
        logOn();
        OrderSubmitBean order = new Gson().fromJson("{\"id\":\"8001\"}", OrderSubmitBean.class); // the seeded unpaid order
        OrderPayChooseActivity pay = Robolectric.buildActivity(OrderPayChooseActivity.class,
                new Intent().putExtra("_data", order)).setup().get();
        UIPayRadioGroup ways = (UIPayRadioGroup) pay.findViewById(R.id.order_pay_choose_pay_way_group);
        // Waits until way one is checked, so the switch below starts from the screen's settled
        // default.
        waitUntil(() -> ways.getCheckedId() == R.id.order_pay_choose_pay_way_one);
        ways.check(R.id.order_pay_choose_pay_way_two); // 微信支付
        PayResults results = new PayResults();
        // Registered before submitting, so no answer the entry screen posts is missed.
        RxBus.get().register(results);
        try {
            click(pay, R.id.order_pat_choose_submit_btn);
            WXPayEntryActivity entry = next(pay, WXPayEntryActivity.class);
            // "[CANCEL]" means exactly one event arrived; a success or failure post would add a
            // second entry.
            assertEquals("[CANCEL]", results.tags.toString());
            assertEquals(pay.getString(R.string.order_pay_choose_result_cancel), toast());
            waitUntil(entry::isFinishing);
            assertFalse(pay.isFinishing());
            // The first order still has status "init", so nothing marked it paid.
            assertEquals("init", server.data().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        } finally {
            RxBus.get().unregister(results);
        }
    }
}
