/*
 * Drives a logged-on user from the shopping-cart tab through order confirmation. The cart's total
 * button opens the confirmation, where the test changes the address through the address list,
 * applies a coupon picked from the coupon list, adds a remark and submits to the cashier. The
 * first test checks each screen's text, then the server's stored order and the emptied cart. The
 * second test builds a demand-type confirmation directly and checks only the intent its coupon row
 * starts for a result.
 */
package com.raldelin.peipei.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.address.AddressListActivity;
import com.raldelin.peipei.ui.coupon.CouponListActivity;
import com.raldelin.peipei.widget.UIRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 17: the cart's checkout opens the order confirmation: address, coupon, remark, submit. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest extends OrderAppTest {

    /**
     * Reads the current text of the TextView with that id on the confirmation screen; the cast
     * fails if the id names another kind of view.
     */
    static String text(OrderConfirmActivity confirm, int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    @Test
    public void checkoutWithAddressCouponAndRemarkOpensCashier() {
        // A second, non-default address for user 1001 goes into the server data before logging on,
        // so the address list has at least two rows and can offer 建设路2号 in place of the default
        // 中原路1号.
        JsonObject second = new JsonParser().parse("{\"id\":\"5002\",\"userId\":\"1001\",\"isDefault\":\"0\",\"shopName\":\"二店\","
                + "\"realName\":\"李四\",\"mobile\":\"13800000009\",\"address\":\"建设路2号\",\"areaName\":\"河南 郑州 中原区\"}").getAsJsonObject();
        server.data().getAsJsonArray("addresses").add(second);
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        // Waits for the cart total to contain 199, the amount the confirmation later shows as
        // ￥199.00, so checkout is not pressed before the cart has loaded.
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_total_tv) != null
                && ((TextView) main.findViewById(R.id.shop_car_bottom_total_tv)).getText().toString().contains("199"));
        click(main, R.id.shop_car_bottom_total_btn);
        OrderConfirmActivity confirm = next(main, OrderConfirmActivity.class);
        // The default address fills in after the screen opens, so the price is checked only once
        // the address shows.
        waitUntil(() -> text(confirm, R.id.order_confirm_address_tv).equals("中原路1号"));
        assertEquals("￥199.00", text(confirm, R.id.order_confirm_bottom_price_real_tv));

        click(confirm, R.id.order_confirm_address_layout);
        AddressListActivity addresses = next(confirm, AddressListActivity.class);
        ListView addressList = ((UIRefreshListView) addresses.findViewById(R.id.address_list_list_view)).getListView();
        waitUntil(() -> addressList.getAdapter() != null && addressList.getAdapter().getCount() >= 2);
        // Picking row 1 returns to the confirmation; the test sees the pick only through the
        // address text changing to the second address.
        addressList.performItemClick(null, 1, 1);
        waitUntil(() -> text(confirm, R.id.order_confirm_address_tv).equals("建设路2号"));

        click(confirm, R.id.order_coupon_root_layout);
        CouponListActivity coupons = next(confirm, CouponListActivity.class);
        ListView couponList = ((UIRefreshListView) coupons.findViewById(R.id.coupong_list_list_view)).getListView();
        // Row 0 is not read as a coupon; the check waits until row 1 holds a CouponBean, then
        // expects coupon 4001 there and three adapter items in all.
        waitUntil(() -> couponList.getAdapter().getItem(1) instanceof CouponBean);
        assertEquals("4001 3", ((CouponBean) couponList.getAdapter().getItem(1)).id + " " + couponList.getAdapter().getCount());
        couponList.performItemClick(null, 1, 1);
        // Hands the coupon list's result back to the confirmation; the ￥10.00 discount then shows
        // in the real price as 199.00 - 10.00 = 189.00.
        returnResult(confirm, coupons);
        waitUntil(() -> text(confirm, R.id.order_confirm_bottom_price_real_tv).equals("￥189.00"));
        assertEquals("-￥10.00", text(confirm, R.id.order_coupon_tv));

        type(confirm, R.id.order_confirm_note_tv, "请下午送");
        // Submitting creates the order on the server: the cashier shows the discounted 189.00, the
        // stored order carries the remark, the chosen address and status init, and the cart array
        // is emptied.
        click(confirm, R.id.order_confirm_bottom_btn_layout);
        OrderPayChooseActivity cashier = next(confirm, OrderPayChooseActivity.class);
        assertEquals("￥189.00", text(cashier.moneyTv));
        JsonObject o = order(cashier.order.id);
        assertEquals("请下午送 建设路2号 init", o.get("buyNote").getAsString() + " " + o.get("buyShopAddress").getAsString()
                + " " + o.get("status").getAsString());
        assertEquals(0, server.data().getAsJsonArray("cart").size());
    }

    /** A demand order's coupon pick comes back to the confirmation too (request 3000). */
    @Test
    public void demandCouponPickIsForResult() {
        logOn();
        // The only extra is orderType demand, so the confirmation is built directly rather than
        // reached from the cart.
        Intent intent = new Intent().putExtra("orderType", "demand");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        click(confirm, R.id.order_coupon_root_layout);
        // Captures the start without running the coupon list; its intent must carry _data demand
        // and request code 3000.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(CouponListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("demand 3000", pick.intent.getStringExtra("_data") + " " + pick.requestCode);
    }
}
