/*
 * Covers the product page, opened from the cart tab or built directly for a product id. The tests
 * check its cart count, add-to-cart, the collect toggle, the share sheet, the evaluation filters,
 * the call flow, an unknown id and the link to comments. Most tests start from open, which builds
 * the page and waits until its product has loaded. Results are read from the page's own fields,
 * its views and the server's JSON data.
 */
package com.raldelin.peipei.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UICartNumText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 15: the product page: details, add to cart, collect, share, evaluations, call, comments. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends ShopAreaTest {

    /**
     * Builds the page for the given product id and polls until its product field is set.
     */
    static ProductDetailActivity open(String productId) {
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("_id", productId)).setup().get();
        waitUntil(() -> page.product != null);
        return page;
    }

    @Test
    public void pageFromTheCartAddsToCartCollectsAndShares() {
        // One cart line of product 2001 makes the page's cart count start at 1.
        cart("9001 2001 1 1");
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        ExpandableListView cart = (ExpandableListView) main.findViewById(R.id.shop_car_list_view);
        waitUntil(() -> cart.getExpandableListAdapter().getGroupCount() == 1);
        // Flat position 1 is the first product under the cart's only shop group.
        cart.performItemClick(null, 1, 0);
        ProductDetailActivity page = next(main, ProductDetailActivity.class);
        waitUntil(() -> page.product != null);
        UICartNumText count = (UICartNumText) page.findViewById(R.id.product_detail_cart_num_tv);
        assertEquals(1, count.count);
        click(page, R.id.product_detail_add_to_car_btn);
        waitUntil(() -> count.count == 2);
        assertEquals("已加入购物车", toast());

        // The seeded product starts out collected: the first right action sets isCollect to "0"
        // and the second sets it back to "1".
        page.onRightClick();
        waitUntil(() -> "0".equals(page.product.isCollect));
        page.onRightClick();
        waitUntil(() -> "1".equals(page.product.isCollect));
        page.onRightImage2Click();
        assertTrue(((BottomSheetLayout) page.findViewById(R.id.bottom_sheet_layout)).isSheetShowing());
    }

    @Test
    public void evaluationFiltersAskForTheirKind() {
        ProductDetailActivity page = open("2001");
        // The lower half of the page must be slid open first; its third tab then loads the
        // evaluations, two in all, one of them good.
        page.slideDetailsLayout.open(false);
        ((ViewGroup) page.findViewById(R.id.product_detail_behind_tab_layout)).getChildAt(2).performClick();
        waitUntil(() -> page.findViewById(R.id.product_detail_behind_evaluation_all_tv) != null
                && ((TextView) page.findViewById(R.id.product_detail_behind_evaluation_all_tv)).getText().toString().equals("2"));
        UIRefreshListView list = (UIRefreshListView) page.findViewById(R.id.product_detail_behind_evaluation_list_lv);
        assertEquals(2, rows(list));
        assertEquals("1", ((TextView) page.findViewById(R.id.product_detail_behind_evaluation_good_tv)).getText().toString());
        // Each filter requests its own kind: good gives 1 row, bad gives 0, and all gives 2 again.
        click(page, R.id.product_detail_behind_evaluation_good_layout);
        waitUntil(() -> rows(list) == 1);
        click(page, R.id.product_detail_behind_evaluation_bad_layout);
        waitUntil(() -> rows(list) == 0);
        click(page, R.id.product_detail_behind_evaluation_all_layout);
        waitUntil(() -> rows(list) == 2);
    }

    @Test
    public void unknownProductShowsTheServersMessage() {
        // The server does not know id 2999, and its message is shown as a toast.
        Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("_id", "2999")).setup();
        assertEquals("商品不存在", toast());
    }

    @Test
    public void callIsRecordedWithTheProduct() {
        ProductDetailActivity page = open("2003");
        // Calling confirms first, then dials the shop's number and records the call with shop 1002
        // and product 2003 as cellPhoneKey.
        click(page, R.id.product_detail_call_phone_layout);
        clickInDialog(page.getString(R.string.confirm));
        assertEquals("tel:13900000002", shadowOf(page).getNextStartedActivity().getDataString());
        waitUntil(() -> server.data().getAsJsonArray("callRecords").size() == 1);
        JsonObject call = server.data().getAsJsonArray("callRecords").get(0).getAsJsonObject();
        assertEquals("1002 2003", call.get("shopUserId").getAsString() + " " + call.get("cellPhoneKey").getAsString());
    }

    @Test
    public void pageLinksToTheProductsComments() {
        ProductDetailActivity page = open("2001");
        // The page's script interface is called the way a web page would call it, with the product
        // id in a map.
        page.mWebView.getJsInterfaceListener().goProductCommentList(Collections.singletonMap("id", "2001"));
        ShopCommentListActivity comments = next(page, ShopCommentListActivity.class);
        UIRefreshListView list = (UIRefreshListView) comments.findViewById(R.id.shop_comment_list_lv);
        waitUntil(() -> rows(list) == 2);
    }
}
