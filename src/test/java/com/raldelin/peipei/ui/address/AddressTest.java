/*
 * Checks the address list opened from the order confirmation: adding an address, choosing, editing
 * and deleting. confirm logs on and checks out the cart, addresses opens the list and waits until
 * its rows match the buyer's count on the server, and addSecondAddress puts a second record on the
 * server before logon. The other helpers are package-level so that other tests can reuse them.
 * Results are checked both on the confirmation screen and in the fake server's addresses array.
 */
package com.raldelin.peipei.ui.address;

import static com.raldelin.peipei.ui.demand.DemandTest.row;
import static com.raldelin.peipei.ui.demand.DemandTest.rowText;
import static com.raldelin.peipei.ui.demand.DemandTest.rows;
import static com.raldelin.peipei.ui.demand.DemandTest.tapRow;
import static com.raldelin.peipei.ui.demand.DemandTest.titleRight;
import static org.junit.Assert.assertEquals;

import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.order.OrderConfirmActivity;
import com.raldelin.peipei.widget.UIRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Job 22: the address list that the order confirmation opens, adding, editing, deleting, choosing. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    /** Logs on, checks out the cart and opens the order's address list. */
    static OrderConfirmActivity confirm() {
        // The cart total must include 199 before checkout, and the confirmation's address must
        // have loaded before it is returned.
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_total_tv) != null
                && ((TextView) main.findViewById(R.id.shop_car_bottom_total_tv)).getText().toString().contains("199"));
        click(main, R.id.shop_car_bottom_total_btn);
        OrderConfirmActivity confirm = next(main, OrderConfirmActivity.class);
        waitUntil(() -> ((TextView) confirm.findViewById(R.id.order_confirm_address_tv)).getText().length() > 0);
        return confirm;
    }

    static String shownAddress(OrderConfirmActivity confirm) {
        return ((TextView) confirm.findViewById(R.id.order_confirm_address_tv)).getText().toString();
    }

    /** The buyer's addresses on the server. */
    static int saved() {
        // Counts the addresses whose userId is 1001.
        int n = 0;
        for (int i = 0; i < server.data().getAsJsonArray("addresses").size(); i++) {
            n += "1001".equals(server.data().getAsJsonArray("addresses").get(i).getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    static AddressListActivity addresses(OrderConfirmActivity confirm) {
        click(confirm, R.id.order_confirm_address_layout);
        AddressListActivity list = next(confirm, AddressListActivity.class);
        // The list is ready once its row count equals the buyer's count on the server.
        waitUntil(() -> rows(list.mListView) == saved());
        return list;
    }

    /**
     * Adds a non-default address for user 1001 to the server, so that the list has two rows to
     * choose between.
     */
    static void addSecondAddress() {
        JsonObject a = new JsonObject();
        for (String[] kv : new String[][] {{"userId", "1001"}, {"isDefault", "0"}, {"shopName", "二店"},
                {"realName", "王五"}, {"mobile", "13800000009"}, {"address", "解放路9号"}, {"areaName", "河南 郑州 中原区"},
                {"provinceId", "410000"}, {"cityId", "410100"}, {"districtId", "410102"}}) {
            a.addProperty(kv[0], kv[1]);
        }
        // nanoTime gives the record an id that another call is unlikely to repeat.
        a.addProperty("id", String.valueOf(System.nanoTime()));
        server.data().getAsJsonArray("addresses").add(a);
    }

    @Test
    public void addedAddressIsUsedForTheOrder() {
        addSecondAddress();
        OrderConfirmActivity confirm = confirm();
        AddressListActivity list = addresses(confirm);
        click(list, R.id.address_list_add_btn);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        // An empty form is refused first for the name, then for the city, in that order.
        click(add, R.id.address_add_add_btn);
        assertEquals(add.getString(R.string.address_add_name_not_null), toast());
        type(add, R.id.address_add_name_tv, "三店");
        click(add, R.id.address_add_add_btn);
        assertEquals(add.getString(R.string.address_add_city_not_null), toast());

        // The area picked here must save as 410000, 410300 and 410302 with the name 河南 洛阳 老城区,
        // which is checked below.
        pickArea(add, R.id.address_add_city_tv);
        type(add, R.id.address_add_address_detail_tv, "中州路3号");
        type(add, R.id.address_add_real_name_tv, "赵六");
        type(add, R.id.address_add_cellphone_tv, "13800000007");
        click(add, R.id.address_add_add_btn);
        assertEquals("地址已保存", toast());
        // Saving closes both the form and the list, returning to the confirmation.
        waitUntil(() -> add.isFinishing() && list.isFinishing());

        JsonArray all = server.data().getAsJsonArray("addresses");
        // The new address is appended, so it is the last entry in the array.
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("410000 410300 410302 河南 洛阳 老城区", saved.get("provinceId").getAsString() + " " + saved.get("cityId").getAsString()
                + " " + saved.get("districtId").getAsString() + " " + saved.get("areaName").getAsString());
        waitUntil(() -> shownAddress(confirm).contains("中州路3号"));
    }

    @Test
    public void addressesAreChosenEditedAndDeleted() {
        addSecondAddress();
        OrderConfirmActivity confirm = confirm();
        AddressListActivity list = addresses(confirm);
        // Picks the row that is not the shown address: if row 0 matches, row 1 is used, and
        // otherwise row 0.
        int other = rowText(list.mListView, 0, R.id.order_confirm_address_tv).equals(shownAddress(confirm)) ? 1 : 0;
        String chosen = rowText(list.mListView, other, R.id.order_confirm_address_tv);
        tapRow(list.mListView, other);
        waitUntil(list::isFinishing);
        waitUntil(() -> shownAddress(confirm).equals(chosen));

        list = addresses(confirm);
        row(list.mListView, other).findViewById(R.id.order_confirm_address_edit_tv).performClick();
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        TextView detail = (TextView) edit.findViewById(R.id.address_add_address_detail_tv).findViewById(R.id.multi_edit_text);
        // The edit form is filled in with the chosen address before it is changed.
        waitUntil(() -> chosen.contentEquals(detail.getText()));
        detail.setText(chosen + "后院");
        click(edit, R.id.address_add_add_btn);
        assertEquals("地址已修改", toast());
        waitUntil(() -> shownAddress(confirm).equals(chosen + "后院"));

        AddressListActivity last = addresses(confirm);
        // unused is the index of the row that was not chosen, which the delete targets.
        int count = saved(), unused = other == 0 ? 1 : 0;
        // the long-press menu's delete item on that row
        last.onContextItemSelected(new RoboMenuItem(R.id.menu_address_list_delete) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, unused, 0);
            }
        });
        // The delete must be confirmed; then the list and the server each hold one address fewer.
        clickInDialog(last.getString(R.string.confirm));
        waitUntil(() -> rows(last.mListView) == count - 1);
        assertEquals(count - 1, saved());
    }
}
