/*
 * Checks the demand tab against the test server: the all and own lists, publishing a demand with
 * an image, quoting on another shop's demand, buying a quote and resolving a demand, and the all
 * list following a city switch and paging. demandTab() logs on, opens the tab and waits for at
 * least two rows in the all list before a test starts. The public static helpers (rows, tapRow,
 * loadMore, titleRight, pickImage, row, rowText) work on any refresh list or title bar, and
 * AlbumTest reuses them. Tests seed extra demands or quotes into server.data() before opening the
 * screens, then read the same JSON after each action.
 */
package com.raldelin.peipei.ui.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.image.choose.MultiImageSelectorActivity;
import com.raldelin.peipei.ui.CitySwitchActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.demand.fragments.DemandAllFragment;
import com.raldelin.peipei.ui.demand.fragments.DemandSelfFragment;
import com.raldelin.peipei.ui.fragments.DemandFragment;
import com.raldelin.peipei.ui.order.OrderConfirmActivity;
import com.raldelin.peipei.ui.shop.ProductTypeActivity;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;

/** Job 21: the demand tab's lists, publishing, a demand's detail with its quotes, quoting, resolving. */
@RunWith(RobolectricTestRunner.class)
public class DemandTest extends AppTest {

    /** The rows of a refresh list, without its header and the load-more footer. */
    public static int rows(UIRefreshListView v) {
        ListView l = v.getListView();
        // For example, 12 list positions with one header and one footer give 10 rows.
        return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    public static void tapRow(UIRefreshListView v, int row) {
        ListView l = v.getListView();
        // Rows are counted from 0 after the headers, so the header count is added to get the list
        // position.
        int at = row + l.getHeaderViewsCount();
        // getChildAt takes an index among the visible children, hence the first visible position
        // is subtracted; a row off screen gives a null view, which performItemClick still accepts.
        l.performItemClick(l.getChildAt(at - l.getFirstVisiblePosition()), at, 0);
        step(0);
    }

    /** Clicks the load-more footer, as a user does when the list stops. */
    public static void loadMore(UIRefreshListView v) {
        ListView l = v.getListView();
        atRest(l);
        // The footer is the adapter's last position, and a fresh view for it is built and clicked
        // instead of the one on screen.
        l.getAdapter().getView(l.getCount() - 1, null, l).performClick();
        step(0);
    }

    public static void titleRight(Activity a, int titleBarId) {
        // Looking the button up inside the given title bar picks that bar's button even if another
        // view on the screen uses the same id.
        a.findViewById(titleBarId).findViewById(R.id.ui_title_bar_right_text).performClick();
        step(0);
    }

    /** Taps the chooser grid's add cell and answers the chooser with one small image file. */
    public static void pickImage(Activity a, int gridId, int requestCode) throws Exception {
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId).findViewById(R.id.ui_image_choose_grid_view_image_grid);
        // The last cell of the chooser grid is the add cell.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        // The chooser is also taken off the plain started-activity queue, so a later next() or
        // getNextStartedActivity does not pick it up.
        shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The request code is checked per caller: 902 for demands and quotes, 903 for album
        // photos.
        assertEquals(requestCode, chooser.requestCode);
        // nanoTime in the name gives each pick its own file in the cache directory.
        File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The chooser's answer is delivered as an RESULT_OK result whose "select_result" extra
        // lists the single file path.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        step(0);
    }

    static UIRefreshListView list(MainActivity main, Class<? extends Fragment> page) {
        // The demand tab's fragment is found by its class name, and its pages are searched among
        // its child fragments.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(DemandFragment.class.getName());
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // The page found must already have a view, or getView() is null here.
                return (UIRefreshListView) f.getView().findViewById(R.id.demand_list_view);
            }
        }
        // Failing with AssertionError makes a missing page fail the test with the page's name.
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The row of the demand with that id. */
    static int rowOf(UIRefreshListView v, String id) {
        ListView l = v.getListView();
        for (int i = 0; i < rows(v); i++) {
            // Items are read at list positions shifted by the headers, and each must be a
            // DemandBean.
            if (id.equals(((DemandBean) l.getItemAtPosition(i + l.getHeaderViewsCount())).ID)) {
                return i;
            }
        }
        throw new AssertionError("no demand " + id);
    }

    /** The row's view as its adapter makes it. */
    public static View row(UIRefreshListView v, int row) {
        ListView l = v.getListView();
        // The view is built with no convertView, so it works for rows that are not on screen.
        return l.getAdapter().getView(row + l.getHeaderViewsCount(), null, l);
    }

    public static String rowText(UIRefreshListView v, int row, int id) {
        return ((TextView) row(v, row).findViewById(id)).getText().toString();
    }

    static MainActivity demandTab() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_demand_layout);
        UIRefreshListView all = list(main, DemandAllFragment.class);
        // At least two rows means the seeded demands have loaded.
        waitUntil(() -> rows(all) >= 2);
        return main;
    }

    /**
     * Builds a server demand record with no pictures and IsResolve 0, titled "求购" followed by the
     * id.
     */
    static JsonObject demand(String id, String user, String city) {
        JsonObject d = new JsonObject();
        d.addProperty("ID", id);
        d.addProperty("ShopUserId", user);
        d.addProperty("cityId", city);
        d.addProperty("Title", "求购" + id);
        d.addProperty("Contents", "-");
        d.addProperty("IsResolve", 0);
        // The time's seconds come from the id after its first two characters, so "8015" gives 15
        // and each demand built here gets its own time.
        d.addProperty("FormatTime", "2016-06-01 10:00:" + id.substring(2));
        d.add("Pictures", new JsonArray());
        return d;
    }

    @Test
    public void publishedDemandShowsInOwnList() throws Exception {
        MainActivity main = demandTab();
        ((LazyViewPager) main.findViewById(R.id.demand_view_pager)).setCurrentItem(1);
        UIRefreshListView own = list(main, DemandSelfFragment.class);
        waitUntil(() -> rows(own) > 0);
        int before = rows(own);

        titleRight(main, R.id.demand_title_bar);
        ProductTypeActivity types = next(main, ProductTypeActivity.class);
        AdapterView<?> gv = (AdapterView<?>) types.findViewById(R.id.product_type_gv);
        waitUntil(() -> ((WrapperListAdapter) gv.getAdapter()).getWrappedAdapter().getCount() > 0);
        // the grid's first cells are its header row
        gv.performItemClick(null, gv.getCount() - ((WrapperListAdapter) gv.getAdapter()).getWrappedAdapter().getCount(), 0);
        DemandAddActivity add = next(types, DemandAddActivity.class);
        titleRight(add, R.id.demand_add_title_bar);
        // Publishing with empty content is refused first.
        assertEquals(add.getString(R.string.demand_add_content_not_null), toast());
        type(add, R.id.demand_add_content_et, "要10套");
        pickImage(add, R.id.demand_add_img_iv, 902);
        titleRight(add, R.id.demand_add_title_bar);
        waitUntil(add::isFinishing);

        JsonArray demands = server.data().getAsJsonArray("demands");
        // The newly published demand is the last entry of the server's demands.
        JsonObject d = demands.get(demands.size() - 1).getAsJsonObject();
        assertEquals("410000", d.get("cityId").getAsString());
        assertEquals(1, d.getAsJsonArray("Pictures").size());
        waitUntil(() -> rows(own) == before + 1);
        // The new demand must appear as row 0 of the own list.
        assertEquals(d.get("Title").getAsString(), rowText(own, 0, R.id.demand_list_item_title_tv));
    }

    @Test
    public void quoteOnAnothersDemand() throws Exception {
        MainActivity main = demandTab();
        UIRefreshListView all = list(main, DemandAllFragment.class);
        tapRow(all, rowOf(all, "7002"));
        DemandDetailActivity detail = next(main, DemandDetailActivity.class);
        TextView bottom = (TextView) detail.findViewById(R.id.demand_detail_bottom_btn).findViewById(R.id.ui_linear_button_text_tv);
        // The bottom button shows the quote text only once the detail has loaded.
        waitUntil(() -> detail.getString(R.string.demand_detail_quotes_btn_text).contentEquals(bottom.getText()));
        UIRefreshListView quotes = (UIRefreshListView) detail.findViewById(R.id.ui_demand_list_view);
        assertEquals(1, rows(quotes));

        click(detail, R.id.demand_detail_bottom_btn);
        DemandQuoteActivity quote = next(detail, DemandQuoteActivity.class);
        type(quote, R.id.demand_quote_content_tv, "原厂件");
        titleRight(quote, R.id.demand_quote_title_bar);
        // An empty price is refused, and then a zero price is refused by the text that follows.
        assertEquals(quote.getString(R.string.demand_quote_price_not_null), toast());
        type(quote, R.id.demand_quote_price_tv, "0");
        titleRight(quote, R.id.demand_quote_title_bar);
        assertEquals("报价金额不正确", toast());
        type(quote, R.id.demand_quote_price_tv, "260");
        pickImage(quote, R.id.demand_quote_img_gv, 902);
        titleRight(quote, R.id.demand_quote_title_bar);
        waitUntil(quote::isFinishing);
        JsonArray sent = server.data().getAsJsonArray("quotes");
        // The latest quote on the server must carry the one picked image.
        assertEquals(1, sent.get(sent.size() - 1).getAsJsonObject().getAsJsonArray("Pictures").size());

        waitUntil(() -> rows(quotes) == 2);
        // After quoting, the button switches to the quoted text and is disabled, so the same shop
        // cannot quote again.
        assertEquals(detail.getString(R.string.demand_detail_quotes_btn_quoted), bottom.getText().toString());
        assertFalse(detail.findViewById(R.id.demand_detail_bottom_btn).isEnabled());
        // The new quote is row 1, with its price formatted through money_mark as "260.00".
        assertEquals(detail.getString(R.string.money_mark, "260.00"), rowText(quotes, 1, R.id.demand_detail_item_price_tv));
    }

    @Test
    public void ownerBuysAQuoteAndResolvesTheDemand() {
        // Adds quote 7102 from user 1003 to demand 7001; together with the quotes the server
        // already holds for 7001, the detail must reach three rows.
        JsonObject second = new JsonObject();
        for (String[] kv : new String[][] {{"ID", "7102"}, {"demandId", "7001"}, {"DemandInfoUserId", "1003"},
                {"Price", "3600.00"}, {"Contents", "-"}, {"FormatTime", "2016-05-05 11:00:00"}, {"IsBid", "0"}}) {
            second.addProperty(kv[0], kv[1]);
        }
        second.add("Pictures", new JsonArray());
        server.data().getAsJsonArray("quotes").add(second);
        MainActivity main = demandTab();
        UIRefreshListView all = list(main, DemandAllFragment.class);
        tapRow(all, rowOf(all, "7001"));
        DemandDetailActivity detail = next(main, DemandDetailActivity.class);
        UIRefreshListView quotes = (UIRefreshListView) detail.findViewById(R.id.ui_demand_list_view);
        waitUntil(() -> rows(quotes) == 3);

        // The buy button of the third quote must be visible to the owner, and buying opens the
        // order confirmation with orderType "demand".
        View buy = row(quotes, 2).findViewById(R.id.demand_detail_item_buy_btn);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        assertEquals("demand", next(detail, OrderConfirmActivity.class).getIntent().getStringExtra("orderType"));

        // The bottom button resolves the demand after the dialog is confirmed; the button is then
        // disabled and shows the closed text.
        click(detail, R.id.demand_detail_bottom_btn);
        clickInDialog(detail.getString(R.string.confirm));
        TextView bottom = (TextView) detail.findViewById(R.id.demand_detail_bottom_btn).findViewById(R.id.ui_linear_button_text_tv);
        waitUntil(() -> !detail.findViewById(R.id.demand_detail_bottom_btn).isEnabled());
        assertEquals(detail.getString(R.string.demand_detail_quotes_btn_closed), bottom.getText().toString());
        // The first server demand is taken to be 7001.
        assertEquals(1, server.data().getAsJsonArray("demands").get(0).getAsJsonObject().get("IsResolve").getAsInt());
        // The all list behind the detail must show the resolved status on 7001's row.
        waitUntil(() -> detail.getString(R.string.demand_list_item_resolve_ok).equals(rowText(all, rowOf(all, "7001"), R.id.demand_list_item_status_tv)));
    }

    @Test
    public void allListFollowsCitySwitchAndPages() {
        // Adds demands 8010 to 8020 from user 1004 in city 410300: eleven demands, one more than
        // the first page holds.
        for (int i = 10; i < 21; i++) {
            server.data().getAsJsonArray("demands").add(demand("80" + i, "1004", "410300"));
        }
        MainActivity main = demandTab();
        click(main, R.id.main_tab_search_layout);
        click(main, R.id.main_top_title_bar_left_layout);
        CitySwitchActivity cities = next(main, CitySwitchActivity.class);
        ListView cityList = (ListView) cities.findViewById(R.id.city_switch_list_view);
        waitUntil(() -> cityList.getCount() == 3);
        // Picks the third of the three cities, after which the all list shows only that city's
        // demands.
        cityList.performItemClick(null, 2, 0);

        click(main, R.id.main_tab_demand_layout);
        UIRefreshListView all = list(main, DemandAllFragment.class);
        waitUntil(() -> rows(all) == 10);
        // 8020, which has the latest time, must head the first page of ten rows, and load-more
        // must bring the eleventh.
        assertEquals("求购8020", rowText(all, 0, R.id.demand_list_item_title_tv));
        loadMore(all);
        waitUntil(() -> rows(all) == 11);
    }
}
