/*
 * Tests the collection screen reached from the me tab, with the server's collections replaced by
 * rows the test builds. One test fills the shop list with two shops and the goods list with eleven
 * products, checks paging through the load-more footer and checks which detail page a row opens.
 * The other test checks the empty view when nothing is collected. rows, shows and expect read the
 * list, the view tree and the next started intent.
 */
package com.raldelin.peipei.ui.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;
import com.raldelin.peipei.widget.UIRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: collected shops and goods, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends AppTest {

    /**
     * Replaces the server's collections array with the given rows, then logs on and opens the
     * collection screen; with no arguments the array is empty.
     */
    private static CollectionActivity open(String... collected) {
        JsonArray rows = new JsonArray();
        for (String row : collected) {
            rows.add(new com.google.gson.JsonParser().parse(row));
        }
        server.data().add("collections", rows);
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_collection_item);
        return next(main, CollectionActivity.class);
    }

    private static String row(String type, String id) {
        // Builds one collection row for user 1001 in single-quoted JSON, which Gson's lenient
        // parser accepts.
        return "{userId: '1001', type: '" + type + "', objId: '" + id + "'}";
    }

    /** The list's rows, without the load-more footer. */
    private static int rows(ListView list) {
        // Counts adapter items minus footers, so the load-more footer is not taken as a row; a
        // list with no adapter counts as zero.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /**
     * Searches the view tree depth first for a shown TextView whose text equals the given text; a
     * view that is not a ViewGroup ends the loop at once.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void expect(CollectionActivity from, Class<?> page, String id) {
        // Checks the next started intent's target class and its _id extra.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("_id"));
    }

    @Test
    public void shopsAndGoodsListPageAndOpenTheirPages() {
        // 13 rows: shops 1002 and 1003, then 11 products whose ids i % 6 + 1 turns into 2003,
        // 2004, 2005, 2006, 2001, 2002 and so on for i from 2 to 12.
        String[] collected = new String[13];
        collected[0] = row("shop", "1002");
        collected[1] = row("shop", "1003");
        for (int i = 2; i < collected.length; i++) {
            collected[i] = row("product", "200" + (i % 6 + 1));
        }
        CollectionActivity collection = open(collected);
        ListView shops = ((UIRefreshListView) collection.findViewById(R.id.collection_shop_list_view)).getListView();
        waitUntil(() -> rows(shops) == 2 && shops.isShown());
        shops.performItemClick(null, 0, 0);
        // Row 0 opens shop 1003, the second shop given.
        expect(collection, ShopDetailActivityV2.class, "1003");

        withText(collection.findViewById(R.id.collection_tab_strip), collection.getString(R.string.collection_good_collection)).performClick();
        waitUntil(() -> collection.findViewById(R.id.collection_good_list_view) != null);
        ListView goods = ((UIRefreshListView) collection.findViewById(R.id.collection_good_list_view)).getListView();
        // The goods page first shows 10 of the 11 products.
        waitUntil(() -> rows(goods) == 10 && goods.isShown());
        // A 480x8000 layout gives room for all ten rows and the footer, so the last laid-out child
        // is the footer, and its click loads the eleventh row.
        goods.measure(480, 8000);
        goods.layout(0, 0, 480, 8000);
        goods.getChildAt(goods.getChildCount() - 1).performClick();
        waitUntil(() -> rows(goods) == 11);
        // Row 0 opens product 2001.
        goods.performItemClick(null, 0, 0);
        expect(collection, ProductDetailActivity.class, "2001");
    }

    @Test
    public void noShopsShowTheEmptyView() {
        UIRefreshListView shops = (UIRefreshListView) open().findViewById(R.id.collection_shop_list_view);
        // With an empty collections array the shop list shows its empty text, and the list view
        // itself is hidden.
        waitUntil(() -> shows(shops, shops.getContext().getString(R.string.empty_text)));
        assertFalse(shops.getListView().isShown());
    }
}
