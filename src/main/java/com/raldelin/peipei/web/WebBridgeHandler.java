/*
 * Receives calls from pages in UIWebView and turns each one into app navigation or a share sheet,
 * reading its arguments from a string map. Most methods open an activity from the stored host
 * activity; paySuccess and closeWebView finish that activity instead. shareWebView decodes JSON on
 * a computation thread and shows the result on the main thread. The mapper and subscriber classes
 * it uses read this object's package-private activity, bottomSheet and shareListener fields.
 */
package com.raldelin.peipei.web;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.order.OrderDetailActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.ui.shop.ProductTypeActivity;
import com.raldelin.peipei.ui.shop.ShopCommentListActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;
import com.raldelin.peipei.ui.shop.ShopProductListActivityV2;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebBridgeHandler implements UIWebView.JsInterfaceListener {
    /**
     * Package-private so the share subscribers can read them. bottomSheet and shareListener stay
     * null with the shorter constructors.
     */
    AbstractBaseActivity activity;
    BottomSheetLayout bottomSheet;
    ShareView.ItemClickListener shareListener;

    public WebBridgeHandler(AbstractBaseActivity activity) {
        this.activity = activity;
    }

    public WebBridgeHandler(AbstractBaseActivity activity, BottomSheetLayout bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    public WebBridgeHandler(AbstractBaseActivity activity, BottomSheetLayout bottomSheet, ShareView.ItemClickListener listener) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.shareListener = listener;
    }

    @Override
    public void goProductDetail(Map<String, String> params) {
        Logger.logDebug("--:" + params);
        ProductDetailActivity.start(activity, params.get("id"));
    }

    @Override
    public void goWebView(Map<String, String> params) {
        WebViewActivity.openUrl(activity, false, params.get("url"));
    }

    @Override
    public void goKeywordMenu(Map<String, String> params) {
        // Null params default to index 0. Otherwise the index entry must be present and is parsed
        // as a decimal integer, so "3" becomes 3.
        int index = params != null ? Integer.valueOf(params.get("index")) : 0;
        ProductTypeActivity.start(activity, 2, false, true, index);
    }

    @Override
    public void goShopDetail(Map<String, String> params) {
        // Null params fall back to the shop id "-1".
        String shopId = params != null ? params.get("id") : "-1";
        ShopDetailActivityV2.start(activity, shopId);
    }

    @Override
    public void goSellerOrderDetail(Map<String, String> params) {
        String id = params.get("id");
        // An empty or missing id opens nothing. The order type passed here is "sale", while
        // goOrderDetail passes "buy".
        if (StringUtils.isNotEmpty(id)) {
            OrderDetailActivity.startOrderDetail(activity, false, id, "sale", -1);
        }
    }

    @Override
    public void goOrderDetail(Map<String, String> params) {
        String id = params.get("id");
        if (StringUtils.isNotEmpty(id)) {
            OrderDetailActivity.startOrderDetail(activity, false, id, "buy", -1);
        }
    }

    @Override
    public void goProductCommentList(Map<String, String> params) {
        ShopCommentListActivity.start(activity, params.get("id"), false);
    }

    @Override
    public void paySuccess(Map<String, String> params) {
        // The event is posted on this tag before the activity finishes, so its listeners hear of
        // the payment while the activity closes.
        RxBus.get().post("TAG_UNION_PAY_SUCCESS", "success");
        activity.finishWithAnimation();

    }

    @Override
    public void closeWebView(Map<String, String> params) {
        activity.finishWithAnimation();
    }

    @Override
    public void dismissWebView(Map<String, String> params) {

    }

    @Override
    public void shareWebView(Map<String, String> params) {
        // Without a bottom sheet there is nowhere to show a share sheet, so the call is ignored.
        // Nothing happens either when the share entry is empty.
        if (bottomSheet == null) return;
        String shareInfoJson = params.get("share");
        String menusJson = params.get("snsNames");
        if (StringUtils.isNotEmpty(shareInfoJson)) {
            // With a menu list, ShareMenuMapper and ShareMenuSubscriber show only the named
            // entries, and errors get a toast. Without one, ShareInfoMapper feeds
            // ShareInfoSubscriber, whose onError shows the toast.
            if (StringUtils.isNotEmpty(menusJson)) {
                Subscription subscription = Observable.just(params)
                        .subscribeOn(Schedulers.computation())
                        .map(new ShareMenuMapper(this, shareInfoJson, menusJson))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ShareMenuSubscriber(this), new ShareErrorSubscriber(this));
                // Each share request adds one subscription to the activity through
                // bindSubscription.
                activity.bindSubscription(subscription);
            } else {
                Subscription subscription = Observable.just(params)
                        .subscribeOn(Schedulers.computation())
                        .map(new ShareInfoMapper(this, shareInfoJson))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ShareInfoSubscriber(this));
                activity.bindSubscription(subscription);
            }
        }

    }

    @Override
    public void goShopProductList(Map<String, String> params) {
        String productType = params.get("type");
        String shopId = params.get("shopId");
        // Both type and shopId must be non-empty, otherwise no screen opens. The last argument is
        // always null.
        if (StringUtils.isNotEmpty(productType) && StringUtils.isNotEmpty(shopId))
            ShopProductListActivityV2.start(activity, productType, shopId, null);
    }


}
