/*
 * Exercises the buyer's cart tab and one shop's own cart against cart lines seeded through cart.
 * Rows are tapped through views that the list's own adapter builds, and results are read back from
 * the bottom total text, the server's cart array and the cart badges. The totals below imply these
 * prices: product 2001 costs 199, 2002 costs 69 and 2005 costs 260. editMode switches between
 * checking lines for purchase and choosing them for deletion.
 */
package com.raldelin.peipei.ui.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.order.OrderConfirmActivity;
import com.raldelin.peipei.widget.ui.UIShopCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the cart tab and a shop's own cart: check, quantity, delete, badge, checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopAreaTest {

    /**
     * Logs on, opens the cart tab and waits until the total text is filled in, which shows that
     * the cart has loaded.
     */
    static MainActivity cartTab() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        waitUntil(() -> total(main).length() > 0);
        return main;
    }

    static String total(FragmentActivity host) {
        return ((TextView) host.findViewById(R.id.shop_car_bottom_total_tv)).getText().toString();
    }

    /** Clicks a view of a product row, made by the list's own adapter. */
    static void onProduct(FragmentActivity host, int group, int child, int id) {
        // getChildView with a null convertView builds a fresh row view for that group and child,
        // so the click reaches the adapter's own listener for that line.
        ExpandableListView list = (ExpandableListView) host.findViewById(R.id.shop_car_list_view);
        list.getExpandableListAdapter().getChildView(group, child, false, null, list).findViewById(id).performClick();
        step(0);
    }

    static String number(String line) {
        // Looks the line up by id in the server's cart and returns its number as text, or null
        // once the line has been deleted.
        for (int i = 0; i < server.data().getAsJsonArray("cart").size(); i++) {
            if (server.data().getAsJsonArray("cart").get(i).getAsJsonObject().get("id").getAsString().equals(line)) {
                return server.data().getAsJsonArray("cart").get(i).getAsJsonObject().get("number").getAsString();
            }
        }
        return null;
    }

    static void editMode(FragmentActivity host, boolean on) {
        // The title bar's right text toggles edit mode; the wait ends when the delete bar's shown
        // state matches on.
        host.findViewById(R.id.ui_title_bar_right_text).performClick();
        waitUntil(() -> host.findViewById(R.id.shop_car_bottom_delete_layout).isShown() == on);
    }

    @Test
    public void cartListsShopsTotalsTheCheckedAndChecksOut() {
        cart("9001 2001 1 1", "9002 2002 1 0", "9003 2005 2 1");
        MainActivity main = cartTab();
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.shop_car_list_view);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("￥719.00", total(main));
        View badge = main.findViewById(R.id.main_tab_menu_shopping_car_num_tv);
        // The tab badge must be fully scaled, laid out and given a background before the list is
        // touched.
        waitUntil(() -> badge.getScaleX() == 1f && badge.getWidth() > 0 && badge.getBackground() != null);
        onProduct(main, 0, 1, R.id.shop_car_item_content_cb);
        waitUntil(() -> total(main).equals("￥788.00"));
        onProduct(main, 0, 0, R.id.shop_car_item_content_cb);
        waitUntil(() -> total(main).equals("￥589.00"));
        click(main, R.id.shop_car_bottom_total_btn);
        next(main, OrderConfirmActivity.class);
    }

    @Test
    public void quantityStepsWithinItsLimits() {
        cart("9001 2001 1 1");
        MainActivity main = cartTab();
        // The first minus at quantity 1 changes nothing, so the plus brings the line to 2 (398),
        // on the server too; the last minus, again at 1, leaves the number at 1.
        onProduct(main, 0, 0, R.id.number_input_minus);
        onProduct(main, 0, 0, R.id.number_input_plus);
        waitUntil(() -> total(main).equals("￥398.00"));
        assertEquals("2", number("9001"));
        onProduct(main, 0, 0, R.id.number_input_minus);
        waitUntil(() -> total(main).equals("￥199.00"));
        onProduct(main, 0, 0, R.id.number_input_minus);
        assertEquals("1", number("9001"));
    }

    @Test
    public void deleteNeedsAChoiceAndRemovesOnlyTheChosen() {
        cart("9001 2001 1 1", "9003 2005 2 1");
        MainActivity main = cartTab();
        // Both lines are checked for purchase, yet delete is refused until a line is chosen in
        // edit mode.
        editMode(main, true);
        click(main, R.id.shop_car_bottom_delete_btn);
        assertEquals(main.getString(R.string.shop_car_delete_not_allow), toast());
        onProduct(main, 1, 0, R.id.shop_car_item_content_cb);
        click(main, R.id.shop_car_bottom_delete_btn);
        clickInDialog(main.getString(R.string.confirm));
        // Only 9003 is removed; once edit mode is left, the total is 9001's 199 alone.
        waitUntil(() -> number("9003") == null);
        assertEquals("1", number("9001"));
        editMode(main, false);
        assertEquals("￥199.00", total(main));
    }

    @Test
    public void emptyCartRefusesCheckout() {
        // With an empty cart the checkout button only shows a toast.
        cart();
        MainActivity main = cartTab();
        click(main, R.id.shop_car_bottom_total_btn);
        assertEquals(main.getString(R.string.shop_car_to_order_num_not_allow_null), toast());
    }

    @Test
    public void shopsOwnCartHoldsItsLinesAndSetsItsBadge() {
        cart("9001 2001 1 1", "9002 2002 3 1", "9003 2005 2 1");
        logOn();
        ShopDetailActivityV2 shop = Robolectric.buildActivity(ShopDetailActivityV2.class,
                new Intent().putExtra("_id", "1002")).setup().get();
        UIShopCar badge = (UIShopCar) shop.findViewById(R.id.shop_detail_shop_car_tv);
        // Shop 1002's badge counts its own units, 1 of 2001 plus 3 of 2002; its own cart totals
        // 199 + 3 × 69 = 406 in a single group.
        waitUntil(() -> badge.getCount() == 4);
        badge.performClick();
        ShopOwnCarActivity own = next(shop, ShopOwnCarActivity.class);
        waitUntil(() -> total(own).equals("￥406.00"));
        ExpandableListView list = (ExpandableListView) own.findViewById(R.id.shop_car_list_view);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        editMode(own, true);
        // Deleting child 1, the line with 3 units, leaves the shop page's badge at 1.
        onProduct(own, 0, 1, R.id.shop_car_item_content_cb);
        click(own, R.id.shop_car_bottom_delete_btn);
        clickInDialog(own.getString(R.string.confirm));
        waitUntil(() -> badge.getCount() == 1);
    }
}
