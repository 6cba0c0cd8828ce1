/*
 * Walks the shop browsing screens: product sorting and paging, the shop list, a shop's page and
 * its filtered product list, the category picker, and a shop's collect and call actions. Lists are
 * read through rows, which counts only the wrapped adapter's items, and through firstId. Tests
 * that need other data change the server's JSON tables before the screen loads. Every check polls
 * with waitUntil because each screen loads its data after it starts.
 */
package com.raldelin.peipei.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.search.SearchActivity;
import com.raldelin.peipei.ui.shop.fragments.ProductListFragment;
import com.raldelin.peipei.web.WebBridgeHandler;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UIShopCar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Job 14: product and shop lists, the category picker, a shop's page and its product list. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ShopAreaTest {

    /**
     * Builds the product and shop list straight from a keyWord extra, without going through the
     * search screen.
     */
    static ProductTypeListActivity list(String keyWord) {
        return Robolectric.buildActivity(ProductTypeListActivity.class,
                new Intent().putExtra("keyWord", keyWord)).setup().get();
    }

    /**
     * Adapter position 0 is the list's header row, so item 1 is the first product.
     */
    static String firstId(UIRefreshListView list) {
        return ((ProductBean) list.getListView().getAdapter().getItem(1)).id;
    }

    @Test
    public void searchSortsThenOpensAShopAndFiltersItsProducts() {
        // One seeded cart line makes the shop product list's cart badge start at 1, so a single
        // add brings it to 2.
        cart("9001 2001 1 1");
        MainActivity main = logOn();
        click(main, R.id.main_top_title_bar_search_layout);
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.search_title_bar_et, "轮胎");
        click(search, R.id.search_title_bar_right_text);
        ProductTypeListActivity list = next(search, ProductTypeListActivity.class);
        UIRefreshListView products = (UIRefreshListView) list.findViewById(R.id.product_list_refresh_list_view);
        // Searching for this keyword returns two products, with 2003 first in the default order.
        waitUntil(() -> rows(products) == 2 && firstId(products).equals("2003"));
        // Toasts are cleared first, so any toast seen after the sort tab must come from it; the
        // third tab then puts 2006 first.
        ShadowToast.reset();
        ((ViewGroup) list.findViewById(R.id.product_list_tab_layout)).getChildAt(2).performClick();
        waitUntil(() -> firstId(products).equals("2006"));
        // the tab also pulls the list down: the fake clock must let that scroll end
        PtrFrameLayout pull = (PtrFrameLayout) products.findViewById(R.id.ui_refresh_list_view_ptr_frame);
        // The refresh that the tab starts is over only when auto refresh is off and the content
        // view is back at top 0.
        waitUntil(() -> !pull.isAutoRefresh() && pull.getContentView().getTop() == 0);
        assertNull("a sort tab is no error", ShadowToast.getLatestToast());

        ((ViewPager) list.findViewById(R.id.product_type_list_view_pager)).setCurrentItem(1);
        // Page 1 of the pager is the shop list; clicking position 1, the first shop below the
        // header, opens that shop's page.
        UIRefreshListView shops = (UIRefreshListView) list.findViewById(R.id.shop_list_list_view);
        waitUntil(() -> rows(shops) == 2);
        shops.getListView().performItemClick(null, 1, 0);
        ShopDetailActivityV2 shop = next(list, ShopDetailActivityV2.class);
        // The shop page is ready once its shop is loaded and its product list shows two rows; its
        // total product count reads 4.
        waitUntil(() -> shop.shop != null && rows(shop.mListView) == 2);
        assertEquals("郑州汽配批发", shop.nameText.getText().toString());
        assertEquals("4", shop.allProductCountText.getText().toString());

        click(shop, R.id.shop_detail_product_all_layout);
        ShopProductListActivityV2 all = next(shop, ShopProductListActivityV2.class);
        // All four products load first; picking the car type at position 1 narrows them to two and
        // sets carBrandId to k1.
        waitUntil(() -> all.products.size() == 4);
        ((ListView) all.findViewById(R.id.shop_product_car_type_lv)).performItemClick(null, 1, 0);
        waitUntil(() -> all.products.size() == 2 && all.carBrandId.equals("k1"));
        UIShopCar badge = (UIShopCar) all.findViewById(R.id.shop_product_list_v2_shop_car_tv);
        ListView rows = ((UIRefreshListView) all.findViewById(R.id.shop_product_products_lv)).getListView();
        // The row view comes from the adapter itself with no convertView, and tapping its cart
        // icon adds that product to the cart.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.shop_detail_content_product_shop_car_iv).performClick();
        waitUntil(() -> badge.getCount() == 2);
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        // Twelve copies of product 4 are appended, each parsed afresh from its JSON text so that
        // setting one copy's fields leaves the others and the source row untouched; ids run from
        // 2101 to 2112 and names end in 1 to 12.
        JsonArray table = server.data().getAsJsonArray("products");
        for (int i = 1; i <= 12; i++) {
            JsonObject p = new JsonParser().parse(table.get(4).toString()).getAsJsonObject();
            p.addProperty("id", String.valueOf(2100 + i));
            p.addProperty("name", "火花塞试装" + i);
            table.add(p);
        }
        ProductTypeListActivity list = list("火花塞试装");
        UIRefreshListView products = (UIRefreshListView) list.findViewById(R.id.product_list_refresh_list_view);
        // The first page shows 10 of the 12 matches; onLoadMore on each product list fragment
        // fetches the rest and appends them, giving 12 rows.
        waitUntil(() -> rows(products) == 10);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductListFragment) {
                ((ProductListFragment) f).onLoadMore(null);
            }
        }
        waitUntil(() -> rows(products) == 12);
    }

    @Test
    public void emptyResultOffersTheCategoryPicker() {
        ProductTypeListActivity list = list("没有这种配件");
        UIRefreshListView products = (UIRefreshListView) list.findViewById(R.id.product_list_refresh_list_view);
        // The empty list's button shares its text with the demand title, so the test finds the
        // button by that text and waits until it is shown; clicking it opens ProductTypeActivity.
        String text = list.getString(R.string.shop_list_empty_btn_text);
        assertEquals(list.getString(R.string.lay_title_demand_add), text); // it leads to the demand publisher
        waitUntil(() -> withText(products, text) != null && withText(products, text).isShown());
        withText(products, text).performClick();
        next(list, ProductTypeActivity.class);
    }

    @Test
    public void categoryPickerOpensListsAndBannerTargets() {
        MainActivity main = logOn();
        // The web bridge's goKeywordMenu with index 0 opens the picker on the first top type,
        // which has three second-level types.
        new WebBridgeHandler(main, null).goKeywordMenu(Collections.singletonMap("index", "0"));
        ProductTypeActivity types = next(main, ProductTypeActivity.class);
        GridView grid = (GridView) types.findViewById(R.id.product_type_gv);
        waitUntil(() -> types.secondLevelTypes.size() == 3);
        // Position numColumns + 1 is the second cell of the grid's second row; it must start a
        // list for type 312 with the keyword 刹车片.
        grid.performItemClick(null, grid.getNumColumns() + 1, 0);
        Intent intent = shadowOf(types).getNextStartedActivity();
        assertEquals("312", intent.getStringExtra("_id"));
        assertEquals("刹车片", intent.getStringExtra("keyWord"));
        // The first type's banner opens a list for 机油 at tab index 0, while the banner of type
        // 302, picked at list position 1, opens a shop page.
        types.bannerImage.performClick();
        Intent banner = shadowOf(types).getNextStartedActivity();
        assertEquals("机油", banner.getStringExtra("keyWord"));
        assertEquals(0, banner.getIntExtra("index", -1));

        ((ListView) types.findViewById(R.id.product_type_lv)).performItemClick(null, 1, 0);
        waitUntil(() -> types.selectedType.ID.equals("302") && types.secondLevelTypes.size() > 0);
        types.bannerImage.performClick();
        assertEquals(ShopDetailActivityV2.class.getName(),
                shadowOf(types).getNextStartedActivity().getComponent().getClassName());

        // A page may ask for a type past the two that the server has: the first one opens.
        new WebBridgeHandler(main, null).goKeywordMenu(Collections.singletonMap("index", "5"));
        ProductTypeActivity past = next(main, ProductTypeActivity.class);
        // selectedType starts out null, so it is checked for null before its ID is compared.
        waitUntil(() -> past.selectedType != null && past.selectedType.ID.equals("301") && past.secondLevelTypes.size() == 3);
    }

    @Test
    public void shopPageCollectsAndRecordsACall() {
        logOn();
        // The shop page is built directly for shop 1003 after logOn, so the collect and call
        // requests go out as the buyer.
        ShopDetailActivityV2 shop = Robolectric.buildActivity(ShopDetailActivityV2.class,
                new Intent().putExtra("_id", "1003")).setup().get();
        waitUntil(() -> shop.shop != null);
        // The right title action collects the shop: IsCollect becomes "1" and the server's
        // collections list then holds 3 entries.
        shop.onRightClick();
        waitUntil(() -> "1".equals(shop.shop.IsCollect));
        assertEquals(3, server.data().getAsJsonArray("collections").size());
        // Calling asks for confirmation, then dials the shop's phone and records the call against
        // shop 1003 on the server.
        shop.phoneIcon.performClick();
        clickInDialog(shop.getString(R.string.confirm));
        assertEquals("tel:13900000003", shadowOf(shop).getNextStartedActivity().getDataString());
        waitUntil(() -> server.data().getAsJsonArray("callRecords").size() == 1);
        JsonObject call = server.data().getAsJsonArray("callRecords").get(0).getAsJsonObject();
        assertEquals("1003", call.get("shopUserId").getAsString());
    }
}
