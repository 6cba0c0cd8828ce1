/*
 * Exercises the order detail screen for both sides of a trade against the test server. A buyer
 * confirms receipt and writes an evaluation with a picture. A seller dials the buyer, opens a
 * product and confirms sending. One confirmation is refused after the server's status has moved
 * on, and a paid order opens its red envelope page and share sheet. Orders are seeded before
 * logging on, and each status change is checked on the detail, in the list's buy and sale rows and
 * in the stored server data. newOrders fills the other page, so a change that reached the wrong
 * page would break its equality check.
 */
package com.raldelin.peipei.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.RatingBar;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.webview.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 19: an order's detail, for the buyer and the seller, and its evaluation and red envelope. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrderAppTest {

    /**
     * Writes an 8x8 PNG into the cache dir as evaluation.png and returns its path, giving the
     * picture chooser's result a real file; try-with-resources closes the stream before the path
     * is handed out.
     */
    static String picture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "evaluation.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Puts as many new orders on the server as it holds, ids from first up, so that their page has
     * a row at any position that another list may post; returns their rows, newest first.
     */
    static List<String> newOrders(int first, String buyer, String seller, String status) {
        // The count is read from the server's orders array once, before any newOrder call. With n
        // orders there it creates ids first+n down to first+1: for example, first 8600 with 3
        // orders gives 8603, 8602 and 8601, in that order.
        List<String> rows = new ArrayList<>();
        for (int i = server.data().getAsJsonArray("orders").size(); i > 0; i--) {
            newOrder(String.valueOf(first + i), buyer, seller, status);
            // Each entry uses the id:status form that rows() is compared against.
            rows.add(first + i + ":" + status);
        }
        return rows;
    }

    @Test
    public void buyerConfirmsReceiptAndEvaluates() throws Exception {
        // Orders where user 1001 is the seller fill the sale page; that whole list must still
        // equal sales after the buyer's actions.
        List<String> sales = newOrders(8600, "1004", "1001", "send");
        OrderListActivity orders = openOrders(logOn());
        Fragment buy = page(orders, 0), sale = page(orders, 1);
        // Both pages must have loaded before the row is opened, so the later equality on the sale
        // page compares against a settled list.
        waitUntil(() -> rows(buy).contains("8003:send") && rows(sale).equals(sales));
        OrderDetailActivity detail = openRow(orders, buy, "8003");
        assertEquals("确认收货", text(detail.operationBtn));
        click(detail, R.id.order_detail_operation_btn);
        // Confirming receipt goes through a dialog; afterwards the same button reads 去评价 and the
        // list row moves to receive.
        clickInDialog("确定");
        assertEquals("已确认收货", toast());
        assertEquals("去评价", text(detail.operationBtn));
        waitUntil(() -> rows(buy).contains("8003:receive"));

        click(detail, R.id.order_detail_operation_btn);
        OrderEvaluationActivity evaluation = next(detail, OrderEvaluationActivity.class);
        // Submitting before any content is entered is refused with the content-not-null message.
        evaluation.onRightClick();
        assertEquals(evaluation.getString(R.string.order_evaluation_content_not_null), toast());
        ((RatingBar) evaluation.findViewById(R.id.order_evaluation_rating_bar)).setRating(4);
        type(evaluation, R.id.order_evaluation_content_tv, "货真价实");
        GridView pictures = (GridView) evaluation.findViewById(R.id.ui_image_choose_grid_view_image_grid);
        // Clicking grid cell 0 starts the picture picker; its result is fed back with one path
        // under select_result, so the stored comment has one picture.
        pictures.performItemClick(null, 0, 0);
        Intent pick = started(evaluation);
        shadowOf(evaluation).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture(evaluation)))));
        evaluation.onRightClick();
        assertEquals("评价成功", toast());
        // The evaluation screen finishes itself after success; the detail then shows 交易完成 and the
        // buy row reaches complete.
        waitUntil(evaluation::isFinishing);
        assertEquals("交易完成", text(detail.operationStatusTv));
        waitUntil(() -> rows(buy).contains("8003:complete"));
        assertEquals(sales, rows(sale)); // the buyer's events leave the sale page alone
        JsonObject comment = null;
        // The loop keeps the last entry of the comments array, the one this evaluation added.
        for (JsonElement e : server.data().getAsJsonArray("comments")) {
            comment = e.getAsJsonObject();
        }
        assertEquals("货真价实 4 1", comment.get("Contents").getAsString() + " " + comment.get("Score").getAsString()
                + " " + comment.getAsJsonArray("Pictures").size());
    }

    @Test
    public void sellerConfirmsSendingAndContactsBuyer() {
        // Orders where 1002 is the buyer are seeded for the buy page; they must be unchanged at
        // the end.
        List<String> purchases = newOrders(8700, "1002", "1003", "pay");
        OrderListActivity orders = openOrders(logOn("13900000002"));
        Fragment sale = page(orders, 1), buy = page(orders, 0);
        waitUntil(() -> rows(sale).contains("8002:pay") && rows(buy).equals(purchases));
        OrderDetailActivity detail = openRow(orders, sale, "8002");

        // Tapping the phone number asks first; only after 确定 does an ACTION_DIAL intent start with
        // the buyer's tel: URI.
        click(detail, R.id.order_detail_cellphone_tv);
        clickInDialog("确定");
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getData());

        // Product row 0 opens ProductDetailActivity with the product id 2004 in _id.
        detail.productLv.performItemClick(null, 0, 0);
        Intent product = started(detail);
        assertEquals(ProductDetailActivity.class.getName() + " 2004", product.getComponent().getClassName() + " "
                + product.getStringExtra("_id"));

        // Confirming sending turns the status text to 待收货 and the stored status to send.
        assertEquals("确认发货", text(detail.operationBtn));
        click(detail, R.id.order_detail_operation_btn);
        clickInDialog("确定");
        assertEquals("已确认发货", toast());
        assertEquals("待收货", text(detail.operationStatusTv));
        waitUntil(() -> rows(sale).contains("8002:send"));
        assertEquals("send", order("8002").get("status").getAsString());
        assertEquals(purchases, rows(buy)); // the owner's own purchases stay
    }

    /** The order moved on elsewhere: the server's refusal is shown and the screen keeps its action. */
    @Test
    public void refusedConfirmationShowsServerMessage() {
        newOrder("8400", "1001", "1002", "send");
        logOn();
        Intent intent = OrderDetailActivity.createOrderDetailIntent(Robolectric.setupActivity(Activity.class), "8400", "buy");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order must have loaded before the server copy changes, so the detail keeps its stale
        // send state and offers 确认收货.
        waitUntil(() -> detail.orderSubmitBean != null);
        // Changing status and statusStr on the server behind the screen makes the confirmation
        // fail; the toast carries statusStr and the button stays as it was.
        order("8400").addProperty("status", "receive");
        order("8400").addProperty("statusStr", "待评价");
        click(detail, R.id.order_detail_operation_btn);
        clickInDialog("确定");
        assertEquals("订单状态不正确: 待评价", toast());
        assertEquals("确认收货", text(detail.operationBtn));
    }

    /** The paid order's red envelope, from the server: its page opens, its picture offers the share. */
    @Test
    public void redEnvelopPageAndShare() {
        newOrder("8500", "1001", "1002", "init");
        // markPaid moves the order from init to pay on the server, so the row shows pay and
        // opening the detail also opens the red envelope screen.
        server.markPaid("8500");
        OrderListActivity orders = openOrders(logOn());
        Fragment buy = page(orders, 0);
        waitUntil(() -> rows(buy).contains("8500:pay"));
        OrderDetailActivity detail = openRow(orders, buy, "8500");
        OrderRedEnvelopActivity envelope = next(detail, OrderRedEnvelopActivity.class);
        UIWebView page = (UIWebView) envelope.findViewById(R.id.order_red_envelop_webview);
        // The envelope page's URL carries the order id as orderId.
        assertEquals("http://api.shop.example/h5/redEnvelop?orderId=8500", shadowOf(page).getLastLoadedUrl());
        // the envelope stands as the placeholder until the loaded picture fades in over it
        waitUntil(() -> detail.redEnvelopIv.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) detail.redEnvelopIv.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android")).dismissWebView("");
        // Calling dismissWebView on the Android bridge, as the page's script would, finishes the
        // envelope screen.
        waitUntil(envelope::isFinishing);

        // Tapping the red envelope picture opens the bottom sheet, which the test waits to show.
        click(detail, R.id.order_detail_red_envelop_iv);
        BottomSheetLayout sheet = (BottomSheetLayout) detail.findViewById(R.id.order_detail_bottom_sheet_layout);
        waitUntil(sheet::isSheetShowing);
    }
}
