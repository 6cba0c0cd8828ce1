package com.raldelin.peipei.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.widget.UIRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the order tests: the order lists as the me tab opens them, and orders on the server. */
public abstract class OrderAppTest extends AppTest {

    /** Me tab -> my orders: "buy" is page 0, "sale" page 1. */
    static OrderListActivity openOrders(MainActivity main) {
        click(main, R.id.main_tab_self_layout);
        waitUntil(() -> main.findViewById(R.id.self_order_item) != null);
        click(main, R.id.self_order_item);
        return next(main, OrderListActivity.class);
    }

    static Fragment page(OrderListActivity orders, int i) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_list_view_pager + ":" + i);
    }

    static ListView listView(Fragment page) {
        return ((UIRefreshListView) page.getView().findViewById(R.id.order_list_fragment_lv)).getListView();
    }

    /** The rows of a list page as "id:status". */
    static List<String> rows(Fragment page) {
        ListAdapter adapter = listView(page).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof OrderSubmitBean) {
                OrderSubmitBean o = (OrderSubmitBean) adapter.getItem(i);
                out.add(o.id + ":" + o.status);
            }
        }
        return out;
    }

    static int indexOf(Fragment page, String id) {
        List<String> rows = rows(page);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(id + ":")) {
                return i;
            }
        }
        throw new AssertionError(id + " not in " + rows);
    }

    /** Clicks the row's bottom button with that id (the row's view as the adapter makes it). */
    static void clickRowButton(Fragment page, String orderId, int buttonId) {
        ListView list = listView(page);
        list.getAdapter().getView(indexOf(page, orderId), null, list).findViewById(buttonId).performClick();
        step(0);
    }

    static OrderDetailActivity openRow(OrderListActivity orders, Fragment page, String orderId) {
        ListView list = listView(page);
        int i = indexOf(page, orderId);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitUntil(() -> detail.orderSubmitBean != null);
        return detail;
    }

    /** Taps a status tab of a list page: 0 all, 1 to pay, 2 to send, 3 to receive, 4 to evaluate. */
    static void tab(Fragment page, int i) {
        atRest(listView(page));
        ((ViewGroup) page.getView().findViewById(R.id.order_list_fragment_tab_layout)).getChildAt(i).performClick();
    }

    /** Scrolls a list to its end, as a finger would, which asks for the next page. */
    static void scrollToEnd(ListView list) {
        atRest(list);
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        int n = list.getAdapter().getCount();
        listener.onScroll(list, 0, n, n);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The first text a view shows (a compound button's label). */
    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        String t = "";
        for (int i = 0; t.isEmpty() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            t = text(((ViewGroup) v).getChildAt(i));
        }
        return t;
    }

    /** The server's order. */
    static JsonObject order(String id) {
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts a copy of seeded order 8001 on the server under a new id, buyer, seller and status. */
    static void newOrder(String id, String buyer, String seller, String status) {
        JsonObject o = new JsonParser().parse(order("8001").toString()).getAsJsonObject();
        o.addProperty("id", id);
        o.addProperty("buyShopId", buyer);
        o.addProperty("saleShopId", seller);
        o.addProperty("status", status);
        server.data().getAsJsonArray("orders").add(o);
    }

    /** Hands the result that callee set back to caller, as the system does when callee finishes. */
    static void returnResult(Activity caller, Activity callee) {
        waitUntil(callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        step(0);
    }

    /** Waits for the intent of the next screen that from starts, without creating it. */
    static Intent started(Activity from) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }
}
