/*
 * Shows an order for confirmation and submits it. initLogic reads the order type from the launch
 * intent and asks OrderPresenter to fetch the order; the presenter answers through the
 * OrderDetailView callbacks, and showOrder fills the address, coupon, price and product views and
 * records the address id. Address and coupon choices come back as RxBus events or an activity
 * result, update addressId or couponId, and trigger a fresh fetch with the current type, address
 * and coupon. Submitting needs an address id, shows a tip and creates the order; success posts two
 * bus events and opens the payment choice screen. The back key and the title bar's left image only
 * show a quit confirmation.
 */
package com.raldelin.peipei.ui.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.order.OrderProductAdapter;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.beans.order.OrderBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.order.presenter.OrderPresenter;
import com.raldelin.peipei.order.view.OrderDetailView;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.address.AddressListActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.coupon.CouponListActivity;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UIMultiEditTextHorizontal;
import com.raldelin.peipei.widget.ui.UINoScrollListView;
import com.raldelin.peipei.widget.ui.UITitleBar;

/**
 * 订单确认
 */
public class OrderConfirmActivity extends AbstractBaseActivity implements View.OnClickListener, OrderDetailView {

    @Bind(R.id.order_confirm_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.order_confirm_bottom_btn_layout)
    LinearLayout bottomLayoutBtn;
    @Bind(R.id.order_confirm_bottom_price_total_tv)
    BaseTextView bottomPriceTotalTv;
    @Bind(R.id.order_confirm_bottom_price_real_tv)
    BaseTextView bottomPriceRealTv;

    @Bind(R.id.order_confirm_address_layout)
    RelativeLayout addressLayout;
    @Bind(R.id.order_confirm_address_shop_name_tv)
    BaseTextView addressShopNameTv;
    @Bind(R.id.order_confirm_address_tv)
    BaseTextView addressTv;
    @Bind(R.id.order_confirm_address_phone_tv)
    BaseTextView addressPhoneTv;
    @Bind(R.id.order_confirm_address_real_name_tv)
    BaseTextView addressRealNameTv;

    @Bind(R.id.order_product_list_view)
    UINoScrollListView productListView;
    /**
     * Rebuilt from the product list on every showOrder, so each reload replaces the previous
     * adapter.
     */
    private OrderProductAdapter productAdapter;

    @Bind(R.id.order_coupon_root_layout)
    RelativeLayout couponLayout;
    @Bind(R.id.order_coupon_tv)
    BaseTextView couponTv;

    @Bind(R.id.order_confirm_note_tv)
    UIMultiEditTextHorizontal noteTv;

    /**
     * Created in initLogic with this activity as its view; stays null when the order type is
     * missing.
     */
    private OrderPresenter presenter;

    /**
     * 跳转
     */
    public static void launch(AbstractBaseActivity activity, String orderType) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("orderType", orderType);
        // The order type is passed under the key "orderType", which initLogic reads back.
        startActivity(activity, intent);
    }

    /**
     * 跳转
     */
    public static void launchForResult(AbstractBaseActivity activity, boolean finish, String orderType) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("orderType", orderType);
        // Uses the same extra as launch; the finish flag is passed on to startActivityMaybeFinish.
        startActivityMaybeFinish(activity, intent, finish);
    }

    // 订单类型
    private String orderType = "product";

    // 地址id
    private String addressId = null;
    // 优惠券id，可选
    private String couponId = null;

    @Override
    public int getLayoutId() {
        return R.layout.order_confirm;
    }

    @Override
    public void initListeners() {
        // Clicks on the title bar are routed to this activity.
        this.titleBar.setViewClickListener(this);

        this.bottomLayoutBtn.setOnClickListener(this);
        this.addressLayout.setOnClickListener(this);
        this.couponLayout.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        // The "product" default is overwritten here by the intent extra, so a launch without the
        // extra yields null.
        this.orderType = getIntent().getStringExtra("orderType");
        if (StringUtils.isEmpty(this.orderType)) {
            showErrorDialog(getString(R.string.load_error));
            // Stops before the presenter is created, so no order is fetched.
            return;
        }

        this.presenter = new OrderPresenter(this);
        this.loadOrderData();
    }

    /**
     * 加载数据
     */
    private void loadOrderData() {
        // Sends the current type, address id and coupon id; both ids are null on the first load,
        // and later calls follow an address choice, a deletion of the address in use, or a coupon
        // result.
        this.addSubscription(this.presenter.fetchOrder(this.orderType, this.addressId, this.couponId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_confirm_bottom_btn_layout: {
                // 提交订单
                if (StringUtils.isEmpty(this.addressId)) {
                    // addressId is set only by showOrder when the response has an address, or by
                    // an address choice event; until then submitting is refused with this toast.
                    this.showToast(R.string.order_confirm_address_not_null);
                    return;
                }

                KeyboardUtils.hideKeyboardDelay(this.noteTv);
                // This tip is hidden again in showSubmitResult or showCancelResult.
                this.showTip(R.string.operation_ing); // 在提交订单
                // The note field's text is sent as entered, together with the current address and
                // coupon ids.
                this.addSubscription(this.presenter.createOrder(this.orderType, this.noteTv.getText().toString(), this.addressId, this.couponId));
                return;
            }
            case R.id.order_confirm_address_layout: {
                // The current address id, possibly null, is handed to the address list.
                AddressListActivity.start(this, this.addressId);
                return;
            }
            case R.id.order_coupon_root_layout: {
                // 选择优惠券
                if (StringUtils.equals("product", this.orderType)) {
                    // Only the type "product" opens the product coupon list; any other type opens
                    // the demand list. Both calls pass an empty string.
                    CouponListActivity.startForProduct(this, "");
                } else {
                    CouponListActivity.startForDemand(this, "");
                }
                return;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void showOrder(OrderBean orderBean) {
        if (orderBean != null) {
            // 处理地址
            OrderAddressBean addressBean = orderBean.address;
            if (addressBean != null) {
                // Each address field falls back to an empty string, so text left from an earlier
                // load is cleared.
                this.addressShopNameTv.setText(StringUtils.isNotEmpty(addressBean.shopName) ? addressBean.shopName : "");
                this.addressRealNameTv.setText(StringUtils.isNotEmpty(addressBean.realName) ? addressBean.realName : "");
                this.addressTv.setText(StringUtils.isNotEmpty(addressBean.address) ? addressBean.address : "");
                this.addressPhoneTv.setText(StringUtils.isNotEmpty(addressBean.mobile) ? addressBean.mobile : "");

                // addressId is only updated when an address is present; a response without one
                // keeps the previous id.
                this.addressId = addressBean.id;
            }

            // 显示优惠券信息，默认不使用优惠券
            this.couponTv.setText(StringUtils.isNotEmpty(orderBean.couponamount) ? orderBean.couponamount : "");

            // 显示全部价格
            this.bottomPriceTotalTv.setText(StringUtils.isNotEmpty(orderBean.originalpricestr) ? orderBean.originalpricestr : "");
            // Unlike the other fields, the real price falls back to a fixed text rather than an
            // empty string when currentprice is empty.
            this.bottomPriceRealTv.setText(StringUtils.isNotEmpty(orderBean.currentprice) ? orderBean.currentprice : "\uffe50");

            // 加载产品信息
            this.productAdapter = new OrderProductAdapter(this, orderBean.products);
            this.productListView.setAdapter(this.productAdapter);
        }
    }

    @Override
    public void showOrderError(String message) {
        // An empty server message is replaced by the generic load error text.
        this.showErrorDialog(StringUtils.isNotEmpty(message) ? message : getString(R.string.order_confirm_load_error));
    }

    @Override
    public void showSubmitResult(OrderSubmitBean orderSubmitBean) {
        // 刷新购物车，因为数据已经提交了
        RxBus.get().post("TAG_SHOP_CAR_RELOAD", "success");
        // 添加成功
        RxBus.get().post("TAG_ORDER_SUBMIT", "success");

        // Hides the tip shown when the order was submitted in onClick, after the two bus events
        // are posted.
        this.hideLoading();

        // 下单成功跳入到订单支付方式界面
        OrderPayChooseActivity.start(this, orderSubmitBean);
    }

    @Override
    public void showCancelResult(String message) {
        // A failed submit ends here: the tip is hidden and the server message, or a default submit
        // error, is toasted.
        this.hideLoading();

        this.showToast(StringUtils.isNotEmpty(message) ? message : getString(R.string.order_confirm_submit_order_error));
    }

    @Override
    public void showError(Throwable e) {
        // The throwable itself is not shown; every failure reaching here gets the same load error
        // dialog.
        this.showErrorDialog(getString(R.string.order_confirm_load_error));
    }

    @Override
    public boolean useEventBus() {
        // Returns true; the two @Subscribe handlers below take address events on the main thread.
        return true;
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ADDRESS_CHOOSE")
            }
    )
    public void onAddressChoose(String id) {
        // A null id means no address came back; the current address and order stay as they are.
        if (id == null) {
            this.showToast(R.string.address_add_address_choose_failure);
        } else {
            // Storing the id before reloading makes the fetch use the chosen address.
            this.addressId = id;
            this.loadOrderData();
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ADDRESS_DELETE")
            }
    )
    public void onAddressDelete(String id) {
        // Reloads only when the deleted address is the one in use; the fetch still sends that id,
        // and showOrder replaces it only if the response carries an address.
        if (StringUtils.equals(this.addressId, id)) {
            // 重新加载数据
            this.loadOrderData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3000: {
                    // Request code 3000 carries a CouponBean under "_data"; a null bean means no
                    // coupon is used.
                    CouponBean couponBean = data.getParcelableExtra("_data");
                    if (couponBean != null) {
                        // 使用了优惠券
                        this.couponId = couponBean.id;
                        // The coupon text turns red while a coupon is applied and back to the
                        // content color when removed; the amount itself comes from the reload.
                        this.couponTv.setTextColor(ResourceUtils.getColor(this, R.color.color_main_red));
                    } else {
                        // 没有使用优惠券
                        this.couponId = null;
                        this.couponTv.setTextColor(ResourceUtils.getColor(this, R.color.color_main_content));
                    }

                    // 计算刷新一下
                    this.loadOrderData();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Shows the same quit confirmation as the back key.
     */
    @Override
    public void onLeftImageClick() {
        // 点击返回，提示用户是否放弃付款提交
        this.showQuitConfirm();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回，提示用户是否放弃付款提交
            this.showQuitConfirm();
            // Returning false without calling super skips the default back handling, so the
            // activity stays open behind the dialog.
            return false;
        }

        // Other keys keep their default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    private void showQuitConfirm() {
        // The dialog's answer is handled by OrderConfirmDialogListener, which is given this
        // activity.
        this.showConfirmDialog(getString(R.string.order_confirm_quit_confirm_text), new OrderConfirmDialogListener(this));
    }
}
