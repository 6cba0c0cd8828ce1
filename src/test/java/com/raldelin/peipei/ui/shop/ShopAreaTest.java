package com.raldelin.peipei.ui.shop;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.widget.UIRefreshListView;

/** Helpers of the browse, product page and cart tests. */
abstract class ShopAreaTest extends AppTest {

    /** The rows of a refresh list's own adapter, its header and load-more footer left out. */
    static int rows(UIRefreshListView list) {
        ListAdapter adapter = list.getListView().getAdapter();
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /** Gives the seeded buyer a cart of these lines, each "lineId product number checkStatus". */
    static void cart(String... lines) {
        JsonArray cart = new JsonArray();
        for (String line : lines) {
            String[] f = line.split(" ");
            JsonObject o = new JsonObject();
            o.addProperty("id", f[0]);
            o.addProperty("userId", "1001");
            o.addProperty("objId", f[1]);
            o.addProperty("number", f[2]);
            o.addProperty("checkStatus", f[3]);
            cart.add(o);
        }
        server.data().add("cart", cart);
    }
}
