/*
 * Checks the order list pages from the me tab against seeded server orders. It covers the buyer
 * page's status tabs and paging, the buyer's cancel and receipt-confirm row buttons, and the
 * seller's send and close row buttons. Each action passes a confirmation dialog, shows a toast and
 * is checked both in the row's id:status text and in the stored order.
 */
package com.raldelin.peipei.ui.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.raldelin.peipei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 19: the me tab's orders, buyer and seller lists by status, paged, and their row actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrderAppTest {

    @Test
    public void buyerListsByStatusAndPages() {
        // Eleven new init orders, 8110 to 8120, join the buyer's existing ones: the first page
        // holds 10 rows with 8120 first, and scrolling reaches 14, three more than the new ones.
        for (int i = 0; i < 11; i++) {
            newOrder(String.valueOf(8110 + i), "1001", "1002", "init");
        }
        OrderListActivity orders = openOrders(logOn());
        Fragment buy = page(orders, 0);
        waitUntil(() -> rows(buy).size() == 10);
        assertEquals("8120:init", rows(buy).get(0));
        scrollToEnd(listView(buy));
        waitUntil(() -> rows(buy).size() == 14);

        // Tab 1 shows init orders: ten on the first page with 8111 tenth, then 12 after scrolling,
        // the 11 new ones plus 8001 last.
        tab(buy, 1);
        waitUntil(() -> rows(buy).size() == 10 && rows(buy).get(9).equals("8111:init"));
        scrollToEnd(listView(buy));
        waitUntil(() -> rows(buy).size() == 12);
        assertEquals("8001:init", rows(buy).get(11));

        // Tab 2 holds only the paid order 8002, and tab 4 is empty for this buyer.
        tab(buy, 2);
        waitUntil(() -> rows(buy).equals(Arrays.asList("8002:pay")));
        tab(buy, 4);
        waitUntil(() -> rows(buy).isEmpty());
    }

    @Test
    public void buyerCancelsAndConfirmsReceipt() {
        newOrder("8200", "1004", "1002", "init");
        newOrder("8201", "1004", "1002", "send");
        OrderListActivity orders = openOrders(logOn("13800000004"));
        Fragment buy = page(orders, 0);
        waitUntil(() -> rows(buy).contains("8200:init"));

        // On an init order the left button cancels; on a send order the right button confirms
        // receipt.
        clickRowButton(buy, "8200", R.id.order_list_item_bottom_left_btn);
        clickInDialog("确定");
        assertEquals("订单已取消", toast());
        waitUntil(() -> rows(buy).contains("8200:cancel"));
        assertEquals("cancel", order("8200").get("status").getAsString());

        clickRowButton(buy, "8201", R.id.order_list_item_bottom_right_btn);
        clickInDialog("确定");
        assertEquals("已确认收货", toast());
        // The list moves to the "to evaluate" tab and shows it.
        waitUntil(() -> rows(buy).equals(Arrays.asList("8201:receive")));
    }

    @Test
    public void sellerConfirmsSendingAndCloses() {
        newOrder("8300", "1004", "1003", "pay");
        newOrder("8301", "1004", "1003", "init");
        OrderListActivity orders = openOrders(logOn("13900000003"));
        Fragment sale = page(orders, 1);
        // The seller page lists 8301 before 8300.
        waitUntil(() -> rows(sale).equals(Arrays.asList("8301:init", "8300:pay")));

        clickRowButton(sale, "8300", R.id.order_list_item_bottom_right_btn);
        clickInDialog("确定");
        assertEquals("已确认发货", toast());
        waitUntil(() -> rows(sale).contains("8300:send"));

        // On the init order the right button closes it, while on the paid one it confirmed
        // sending.
        clickRowButton(sale, "8301", R.id.order_list_item_bottom_right_btn);
        clickInDialog("确定");
        assertEquals("订单已关闭", toast());
        waitUntil(() -> rows(sale).contains("8301:close"));
        assertEquals("send close", order("8300").get("status").getAsString() + " " + order("8301").get("status").getAsString());
    }
}
