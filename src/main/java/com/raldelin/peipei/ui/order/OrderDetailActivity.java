/*
 * Shows a single order either from the buyer's side (orderBelongType "buy") or from the other
 * side, which is any other value. The order either arrives as a parcelable OrderSubmitBean in the
 * intent or is fetched by id through OrderDetailPresenter. In both cases it ends up in
 * showSubmitPayment, which fills the views, and then in updateOperationButton, which picks an
 * action button or a status label from the order's status string. Callbacks from the status
 * presenter and RxBus events update orderSubmitBean.status and the bottom bar in place. Each posts
 * or matches the order's list position so that a list screen and this screen stay in step.
 */
package com.raldelin.peipei.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.order.OrderDetailProductAdapter;
import com.raldelin.peipei.beans.order.OrderCouponInfoBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.order.presenter.OrderDetailPresenter;
import com.raldelin.peipei.order.presenter.OrderStatusPresenter;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.order.view.OrderStatusView;
import com.raldelin.peipei.order.view.OrderSubmitView;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UINoScrollListView;
import com.raldelin.peipei.widget.ui.UISettingItem;
import com.raldelin.peipei.widget.ui.UITextDisplay;
import com.raldelin.peipei.widget.ui.UITitleBar;

/**
 * Serves as the OrderSubmitView for loading the order and as the OrderStatusView for confirm-send
 * and confirm-receive results, and handles clicks on its own views.
 */
public class OrderDetailActivity extends AbstractBaseActivity implements View.OnClickListener, OrderStatusView, OrderSubmitView {
    @Bind(R.id.order_detail_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.order_detail_bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    @Bind(R.id.order_detail_operation_btn)
    UILinearButton operationBtn;

    @Bind(R.id.order_detail_operation_status_tv)
    BaseTextView operationStatusTv;

    @Bind(R.id.order_detail_bottom_layout)
    LinearLayout bottomLayout;

    @Bind(R.id.order_detail_order_no_tv)
    UITextDisplay orderNoTv;

    @Bind(R.id.order_detail_receive_name_tv)
    UITextDisplay receiveNameTv;

    @Bind(R.id.order_detail_receive_buyer_name_tv)
    UISettingItem buyerNameTv;

    @Bind(R.id.order_detail_cellphone_tv)
    UITextDisplay cellphoneTv;

    @Bind(R.id.order_detail_address_tv)
    UITextDisplay addressTv;

    @Bind(R.id.order_detail_content_tv)
    UITextDisplay contentTv;

    @Bind(R.id.order_detail_saler_layout)
    RelativeLayout salerLayout;

    @Bind(R.id.order_detail_show_when_saler_hidden_view)
    View dividerView;

    @Bind(R.id.order_detail_shop_name_tv)
    BaseTextView shopNameTv;

    @Bind(R.id.order_detail_product_lv)
    UINoScrollListView productLv;

    @Bind(R.id.order_detail_price_total_tv)
    UITextDisplay priceTotalTv;

    @Bind(R.id.order_detail_price_coupon_tv)
    UITextDisplay priceCouponTv;

    @Bind(R.id.order_detail_price_real_pay_tv)
    BaseTextView priceRealPayTv;

    @Bind(R.id.order_detail_price_real_pay_label_tv)
    BaseTextView priceRealPayNotPayedTv;

    @Bind(R.id.order_detail_order_time_tv)
    UITextDisplay orderTimeTv;

    @Bind(R.id.order_detail_red_envelop_iv)
    BaseImageView redEnvelopIv;

    /**
     * Only the exact value "buy" selects the buyer layout and buyer actions; "sale", and any other
     * value, take the other branch.
     */
    private String orderBelongType = "";
    /**
     * Read from the "_id" extra and passed to OrderRedEnvelopActivity when a coupon has a web
     * link.
     */
    private String orderId = null;
    private OrderDetailPresenter orderLoader;
    private OrderDetailProductAdapter productAdapter = null;
    OrderStatusPresenter orderOperator;
    /**
     * The order being displayed. It is null until the intent or the presenter supplies it, and
     * updateOperationButton and the status callbacks dereference it.
     */
    OrderSubmitBean orderSubmitBean = null;
    /**
     * Row of this order in the caller's list, read from the "_data" extra with a default of -1. It
     * tags every RxBus post from this screen and is compared against incoming event positions.
     */
    Integer listPosition = null;

    /**
     * Opens the detail screen so that it loads the order by id. The Integer position goes into the
     * extras as an object, so a null position reads back as -1 through getIntExtra.
     */
    public static void startOrderDetail(AbstractBaseActivity activity, boolean finish, String orderId, String orderBelongType, Integer position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("_id", orderId);
        intent.putExtra("_data", position);
        intent.putExtra("orderBelongType", orderBelongType);
        intent.putExtra("isSell", false);
        intent.putExtra("show", true);

        if (finish) {
            startActivityAndFinish(activity, intent);
        } else {
            startActivity(activity, intent);
        }
    }

    /**
     * Like startOrderDetail, but it also passes an already-built bean so the screen renders at
     * once without a load. With CLEAR_TOP, the activities above an existing instance are removed;
     * when that instance receives the intent, the extras are read in onNewIntent.
     */
    public static void startOrderDetailWithBean(AbstractBaseActivity activity, boolean finish, String orderId, String orderBelongType, Integer position, OrderSubmitBean bean) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("_id", orderId);
        intent.putExtra("_data", position);
        intent.putExtra("orderBelongType", orderBelongType);
        intent.putExtra("isSell", false);
        intent.putExtra("orderSubmitBean", bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (finish) {
            startActivityAndFinish(activity, intent);
        } else {
            startActivity(activity, intent);
        }
    }

    /**
     * Builds an intent without starting it. "_data" is -1 because there is no list row, so RxBus
     * posts from the opened screen carry -1.
     */
    public static Intent createOrderDetailIntent(Context context, String orderId, String orderBelongType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("_id", orderId);
        intent.putExtra("_data", -1);
        intent.putExtra("orderBelongType", orderBelongType);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        buyerNameTv.setOnClickListener(this);
        cellphoneTv.setOnClickListener(this);
        salerLayout.setOnClickListener(this);

        // Product rows get their own listener object, built with this activity, instead of going
        // through onClick.
        productLv.setOnItemClickListener(new OrderItemClickListener(this));
    }

    /**
     * Reads the extras and chooses a source for the order. It shows an error when both the id and
     * the bean are missing. A supplied bean wins over the id and is rendered directly. Otherwise
     * the progress indicator is shown and a load is started. The presenters are created only on
     * the valid path.
     */
    @Override
    public void initLogic() {
        Intent intent = getIntent();
        orderBelongType = intent.getStringExtra("orderBelongType");
        orderSubmitBean = intent.getParcelableExtra("orderSubmitBean");
        orderId = intent.getStringExtra("_id");
        // The default -1 keeps listPosition non-null, which the new Integer(listPosition) calls in
        // the status callbacks rely on.
        listPosition = intent.getIntExtra("_data", -1);

        if (StringUtils.isEmpty(orderId) && orderSubmitBean == null) {
            showErrorDialog(getString(R.string.order_detail_load_error));
        } else {
            orderLoader = new OrderDetailPresenter(this);
            orderOperator = new OrderStatusPresenter(this);

            if (orderSubmitBean != null) {
                // isRefresh is false because orderSubmitBean is already set from the intent, so
                // the bean is not reassigned and no progress needs hiding.
                showSubmitPayment(orderSubmitBean, null, false);
            } else {
                titleBar.showProgress();
                // Registering the load with addSubscription ties it to this activity's
                // subscription handling; the progress shown above is hidden in showSubmitPayment
                // (refresh path) or showSubmitError.
                this.addSubscription(orderLoader.loadDetail(orderId, orderBelongType));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        this.orderBelongType = intent.getStringExtra("orderBelongType");
        this.orderSubmitBean = intent.getParcelableExtra("orderSubmitBean");
        this.orderId = intent.getStringExtra("_id");
        this.listPosition = intent.getIntExtra("_data", -1);

        if (StringUtils.isEmpty(orderId) && orderSubmitBean == null) {
            showErrorDialog(getString(R.string.order_detail_load_error));
        } else {
            if (orderSubmitBean != null) {
                showSubmitPayment(orderSubmitBean, null, false);
            } else {
                titleBar.showProgress();
                this.addSubscription(orderLoader.loadDetail(orderId, orderBelongType));
            }
        }
    }

    @Override
    public void showSubmitPayment(OrderSubmitBean bean, String orderId, boolean isRefresh) {
        if (bean != null) {
            if (isRefresh) {
                titleBar.hideProgress();
                this.orderSubmitBean = bean;
            }

            orderNoTv.setText(StringUtils.isNotEmpty(bean.id) ? bean.id : "");
            // Buyer view: shows the receiver name, the seller's shop row and the full price
            // breakdown, and hides the buyer-name row and the divider.
            if (StringUtils.isEqual("buy", orderBelongType)) {
                receiveNameTv.setVisibility(View.VISIBLE);
                buyerNameTv.setVisibility(View.GONE);

                receiveNameTv.setText(StringUtils.isNotEmpty(bean.buyShopRealName) ? bean.buyShopRealName : "");
                salerLayout.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);

                shopNameTv.setVisibility(View.VISIBLE);
                shopNameTv.setText(StringUtils.isNotEmpty(bean.saleShopName) ? bean.saleShopName : "");

                priceTotalTv.setVisibility(View.VISIBLE);
                priceCouponTv.setVisibility(View.VISIBLE);

                priceTotalTv.setText(StringUtils.isNotEmpty(bean.totalPriceStr) ? bean.totalPriceStr : "");
                priceCouponTv.setText(StringUtils.isNotEmpty(bean.couponStr) ? bean.couponStr : "");
                // The amount actually paid comes from payPriceStr here, while the other side shows
                // totalPriceStr in the same view.
                priceRealPayTv.setText(StringUtils.isNotEmpty(bean.payPriceStr) ? bean.payPriceStr : getString(R.string.order_detail_price_default_text));
                // The label is reset to the paid form; updateOperationButton replaces it with the
                // not-paid form when the status is "init".
                priceRealPayNotPayedTv.setText(R.string.order_detail_price_real_pay_label);

                // The red envelope image is shown, and made clickable for sharing, only when the
                // coupon has an image URL. A non-empty web URL opens OrderRedEnvelopActivity
                // immediately, on every call that renders a bean with such a coupon.
                if (bean.couponInfo != null) {
                    OrderCouponInfoBean couponBean = bean.couponInfo;
                    if (StringUtils.isNotEmpty(couponBean.imgUrl)) {
                        ImageLoader.loadWithPlaceholder(this, redEnvelopIv, couponBean.imgUrl, false, R.drawable.order_detail_red_envelop);
                        redEnvelopIv.setVisibility(View.VISIBLE);
                        redEnvelopIv.setOnClickListener(this);
                    } else {
                        redEnvelopIv.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(couponBean.webUrl)) {
                        OrderRedEnvelopActivity.start(this, this.orderId, couponBean);
                    }
                } else {
                    redEnvelopIv.setVisibility(View.GONE);
                }
            } else {
                // Non-buyer view: shows the buyer's name through a formatted string, hides the
                // shop row and the total and coupon lines, and shows the divider in place of the
                // seller layout.
                receiveNameTv.setVisibility(View.GONE);
                buyerNameTv.setVisibility(View.VISIBLE);

                String buyerName = getString(R.string.order_detail_buyer_name_text, StringUtils.isNotEmpty(bean.buyShopRealName) ? bean.buyShopRealName : "");
                buyerNameTv.setText(buyerName);
                shopNameTv.setVisibility(View.GONE);
                priceTotalTv.setVisibility(View.GONE);
                priceCouponTv.setVisibility(View.GONE);
                salerLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);

                priceRealPayTv.setText(StringUtils.isNotEmpty(bean.totalPriceStr) ? bean.totalPriceStr : getString(R.string.order_detail_price_default_text));
                priceRealPayNotPayedTv.setText(R.string.order_detail_price_real_pay_label);
            }

            cellphoneTv.setText(StringUtils.isNotEmpty(bean.buyShopMobile) ? bean.buyShopMobile : "");
            // The area and street parts are joined with no separator and each is skipped when
            // empty. For example, area "A" and address "B" give "AB", and with only an address the
            // text is just "B".
            StringBuffer sb = new StringBuffer();
            if (StringUtils.isNotEmpty(bean.buyShopAreaName))
                sb.append(bean.buyShopAreaName);
            if (StringUtils.isNotEmpty(bean.buyShopAddress))
                sb.append(bean.buyShopAddress);
            addressTv.setText(sb.toString());

            contentTv.setText(StringUtils.isNotEmpty(bean.buyNote) ? bean.buyNote : "");
            orderTimeTv.setText(StringUtils.isNotEmpty(bean.extendStr) ? bean.extendStr : "");

            // The adapter is rebuilt from the bean's items; when items is null, the list keeps
            // whatever adapter it had.
            if (bean.items != null) {
                productAdapter = new OrderDetailProductAdapter(this, bean.items);
                productLv.setAdapter(productAdapter);
            }

            updateOperationButton();
        }
    }

    /**
     * Maps the side and orderSubmitBean.status to the bottom bar. On the buyer side, "init",
     * "send" and "receive" show an action button (pay, confirm receipt, evaluate). On the other
     * side, only "pay" shows a button (confirm send). Every other known status shows a text label
     * instead. A status outside the seven handled values leaves both views as they were.
     */
    private void updateOperationButton() {
        if (StringUtils.isEqual("buy", orderBelongType)) {
            // Example: a buyer order with status "init" gets the pay button and the price label
            // switched to its not-paid wording.
            if (StringUtils.isEqual("init", orderSubmitBean.status)) {
                // 如果没支付，显示“支付”按钮
                operationBtn.setVisibility(View.VISIBLE);
                operationStatusTv.setVisibility(View.GONE);
                operationBtn.setText(R.string.order_list_item_bottom_operation_to_pay);
                operationBtn.setOnClickListener(new OrderPayClickListener(this));

                priceRealPayNotPayedTv.setText(R.string.order_detail_price_real_pay_label_not_payed);
            } else if (StringUtils.isEqual("pay", orderSubmitBean.status)) {
                // 如果已经支付，显示“待发货”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_wait_for_send);
            } else if (StringUtils.isEqual("send", orderSubmitBean.status)) {
                // 如果已经发货，显示"确认收货"按钮
                operationBtn.setVisibility(View.VISIBLE);
                operationStatusTv.setVisibility(View.GONE);
                operationBtn.setText(R.string.order_list_item_bottom_operation_confirm_receive);
                operationBtn.setOnClickListener(new ConfirmReceiveClickListener(this));
            } else if (StringUtils.isEqual("receive", orderSubmitBean.status)) {
                // 如果已经收货，显示"去评价"按钮
                operationBtn.setVisibility(View.VISIBLE);
                operationStatusTv.setVisibility(View.GONE);
                operationBtn.setText(R.string.order_list_item_bottom_operation_to_evluation);
                operationBtn.setOnClickListener(new EvaluationClickListener(this));
            } else if (StringUtils.isEqual("complete", orderSubmitBean.status)) {
                // 如果已经完成，显示“已完成”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_complete);
            } else if (StringUtils.isEqual("cancel", orderSubmitBean.status)) {
                // 如果已经取消，显示“已取消”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_has_canceled);
            } else if (StringUtils.isEqual("close", orderSubmitBean.status)) {
                // 如果已经关闭，显示“已关闭”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_has_closed);
            }
        } else {
            // The other side mirrors the buyer's flow. Its only action is confirming shipment once
            // the buyer has paid, and every other state just shows a waiting or final label.
            if (StringUtils.isEqual("init", orderSubmitBean.status)) {
                // 如果对方没支付，显示“待付款”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_wait_for_pay);
                priceRealPayNotPayedTv.setText(R.string.order_detail_price_real_pay_label_not_payed);
            } else if (StringUtils.isEqual("pay", orderSubmitBean.status)) {
                // 如果对方已经支付，显示“确认发货”按钮
                operationBtn.setVisibility(View.VISIBLE);
                operationStatusTv.setVisibility(View.GONE);
                operationBtn.setText(R.string.order_list_item_bottom_operation_confirm_send);
                operationBtn.setOnClickListener(new ConfirmSendClickListener(this));
            } else if (StringUtils.isEqual("send", orderSubmitBean.status)) {
                // 如果对方已经发货，显示“待收货”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_wait_for_receive);
            } else if (StringUtils.isEqual("receive", orderSubmitBean.status)) {
                // 如果对方已经收货，显示“待评价”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_wait_for_evluation);
            } else if (StringUtils.isEqual("complete", orderSubmitBean.status)) {
                // 如果对方已经评价，显示“已完成”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_complete);
            } else if (StringUtils.isEqual("cancel", orderSubmitBean.status)) {
                // 如果已取消，显示“已取消”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_has_canceled);
            } else if (StringUtils.isEqual("close", orderSubmitBean.status)) {
                // 如果已关闭，显示“已关闭”
                operationBtn.setVisibility(View.GONE);
                operationStatusTv.setVisibility(View.VISIBLE);
                operationStatusTv.setText(R.string.order_list_item_bottom_operation_has_closed);
            }
        }
    }

    @Override
    public void showSubmitError(String error) {
        titleBar.hideProgress();

        showErrorDialog(!StringUtils.isNotEmpty(error) ? getString(R.string.order_detail_load_error) : error);
    }

    @Override
    public void showError(Throwable error) {
        showToast(R.string.order_detail_load_error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_receive_buyer_name_tv:
                if (StringUtils.isEqual("sale", orderBelongType) && orderSubmitBean != null) {
                    ShopDetailActivityV2.start(this, orderSubmitBean.buyShopId);
                }
                break;
            case R.id.order_detail_cellphone_tv:
                // Asks for confirmation only when there is a phone number to use; the dialog text
                // names the buyer.
                if (orderSubmitBean != null && StringUtils.isEqual("sale", orderBelongType) && StringUtils.isNotEmpty(orderSubmitBean.buyShopMobile)) {
                    showConfirmDialog(getString(R.string.call_content, orderSubmitBean.buyShopRealName), new ContactSellerDialogListener(this));
                }
                break;
            case R.id.order_detail_saler_layout:
                if (StringUtils.isEqual("buy", orderBelongType) && orderSubmitBean != null) {
                    ShopDetailActivityV2.start(this, orderSubmitBean.saleShopId);
                }
                break;
            case R.id.order_detail_red_envelop_iv:
                // The image's click listener is attached only when the coupon has an image, so
                // this case is reached only for such coupons.
                if (orderSubmitBean != null && orderSubmitBean.couponInfo != null) {
                    shareCoupon(orderSubmitBean.couponInfo);
                }
                break;
        }
    }

    /**
     * Does nothing when the coupon carries no share data. Otherwise it builds a ShareView that
     * shows the share-menu items inside bottomSheetLayout and calls rebuildItems to display them.
     */
    private void shareCoupon(OrderCouponInfoBean bean) {
        if (bean.share != null) {
            ShareView shareView = new ShareView(this, R.menu.menu_share_wechat, bottomSheetLayout, bean.share.toShareBean());
            shareView.rebuildItems();
        }
    }

    @Override
    public void showStatusUpdate(String result, int resultCode) {
        operationBtn.setVisibility(View.GONE);
        operationStatusTv.setVisibility(View.VISIBLE);
        operationStatusTv.setText(R.string.order_list_item_bottom_operation_wait_for_receive);
        orderSubmitBean.status = "send";

        RxBus.get().post("TAG_ORDER_LIST_SEND_SUCCESS", new Integer(listPosition));

        hideLoading();
        showToast(!StringUtils.isNotEmpty(result) ? getString(R.string.order_operation_confirm_send_success) : result);
    }

    @Override
    public void showStatusError(String error) {
        // Failure of confirm-send: the loading state is cleared, and an empty message falls back
        // to the default failure text.
        hideLoading();
        showToast(!StringUtils.isNotEmpty(error) ? getString(R.string.order_operation_confirm_send_failure) : error);
    }

    @Override
    public void showCountUpdate(String result, int resultCode) {
        operationBtn.setVisibility(View.VISIBLE);
        operationStatusTv.setVisibility(View.GONE);
        operationBtn.setText(R.string.order_list_item_bottom_operation_to_evluation);
        operationBtn.setOnClickListener(new EvaluationWithQuantityClickListener(this));

        RxBus.get().post("TAG_ORDER_LIST_RECEIVE_SUCCESS", new Integer(listPosition));

        hideLoading();
        showToast(!StringUtils.isNotEmpty(result) ? getString(R.string.order_operation_confirm_receive_success) : result);
    }

    @Override
    public void showRefundResult(String error) {
        hideLoading();
        showToast(!StringUtils.isNotEmpty(error) ? getString(R.string.order_operation_confirm_receive_failure) : error);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    // RxBus event
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ORDER_EVALUATION")
            }
    )
    public void evaluationSuccess(Integer listPosition) {
        // Only an evaluation event for this order's row marks this screen complete. The parameter
        // hides the listPosition field.
        if (!isThisRow(listPosition)) {
            return;
        }
        // Recording "complete" keeps the bean consistent with the label set below, in case the bar
        // is redrawn later.
        orderSubmitBean.status = "complete";
        operationBtn.setVisibility(View.GONE);
        operationStatusTv.setVisibility(View.VISIBLE);
        operationStatusTv.setText(R.string.order_list_item_bottom_operation_complete);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ORDER_PAY_SUCCESS")
            }
    )
    public void paySuccess(Integer listPosition) {
        // Only a pay-success event for this order's row moves this screen to waiting for shipment.
        if (!isThisRow(listPosition)) {
            return;
        }
        // Status becomes "pay" so a later updateOperationButton shows the same
        // waiting-for-shipment label set here.
        orderSubmitBean.status = "pay";
        operationBtn.setVisibility(View.GONE);
        operationStatusTv.setVisibility(View.VISIBLE);
        operationStatusTv.setText(R.string.order_list_item_bottom_operation_wait_for_send);
    }

    /**
     * Whether an event's list position is this loaded order's row.
     */
    private boolean isThisRow(Integer position) {
        // An event matches only when an order is loaded and the positions are equal by value. For
        // example, listPosition 3 matches an event carrying 3 but not one carrying 4. A screen
        // opened through createOrderDetailIntent has -1, so only events posted with -1 reach it.
        // The null check on the bean also keeps the subscribers from writing to a missing order.
        return orderSubmitBean != null && listPosition != null && listPosition.equals(position);
    }
}
