/*
 * Renders each order as a list row whose header, product or demand area and bottom action bar
 * depend on the order's status and on the orderType given at construction. createHolder makes an
 * OrderListAdapterItem; its bindViews attaches the views and the picture grid adapter, and
 * bindData fills the row and picks one of two state binders from orderType. Those binders choose
 * which bottom text and buttons are visible and attach click listeners that either post the row
 * position over RxBus or open a screen for the order. Listeners reach the adapter context through
 * getContext.
 */
package com.raldelin.peipei.adapters.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.DateFormatter;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.nineGridView.NineGridAdapter;
import com.raldelin.peipei.widget.nineGridView.NineGridImageView;
import com.raldelin.peipei.widget.ui.UIForceClickImageView;
import com.raldelin.peipei.widget.ui.UILinearButton;

import java.util.List;

/**
 * 订单状态
 * 1、init 订单创建，待支付
 * 2、pay 已支付，待发货
 * 3、send 已发货，待收货
 * 4、receive 已收货，待评价
 * 5、complete  已完成
 * 6、cancel 已作废
 * 7、close 已关闭
 * <p/>
 * 【orderType 为 buy】
 * 1、订单创建，待支付状态，取消订单、去支付按钮
 * 2、已支付，待发货状态，文案（等待发货）
 * 3、已发货，待收货状态，确认收货按钮
 * 4、已收货，待评价状态，去评价按钮
 * 5、已完成状态，无操作
 * 6、已作废状态，无操作
 * 7、已关闭状态，无操作
 * <p/>
 * 【其他 orderType】
 * 1、订单创建，待支付状态，等待付款文案、关闭
 * 2、已支付，待发货状态，确认发货
 * 3、已发货，待收货状态，等待收货
 * 4、已收货，待评价状态，等待评价
 * 5、已完成状态，无操作
 * 6、已作废状态，无操作
 * 7、已关闭状态，无操作
 * objType 为 product 时显示商品信息（图片），否则显示配件需求信息（名称）
 */
public class OrderListAdapter extends BaseListAdapter<OrderSubmitBean> {

    /**
     * The constructor overwrites this default every time; in bindData a value equal to "buy"
     * selects bindSaleState, and any other value selects bindBuyState.
     */
    private String orderType = "buy";

    public OrderListAdapter(Context context, List<OrderSubmitBean> list, String orderType) {
        super(context, list);
        this.orderType = orderType;
    }

    @Override
    public ItemHolder<OrderSubmitBean> createHolder(Object featureTag) {
        // The feature tag is ignored, so every row uses the same holder type and layout.
        return new OrderListAdapterItem();
    }

    /**
     * Holds one row's views; the listeners it creates keep a reference to this holder so they can
     * reach the adapter context.
     */
    class OrderListAdapterItem implements ItemHolder<OrderSubmitBean> {

        @Bind(R.id.order_list_item_time_tv)
        BaseTextView timeTv;
        @Bind(R.id.order_list_item_no_tv)
        BaseTextView noTv;
        @Bind(R.id.order_list_item_name_label_tv)
        BaseTextView nameLabelTv;
        @Bind(R.id.order_list_item_name_tv)
        BaseTextView nameTv;
        @Bind(R.id.order_list_item_demand_tv)
        BaseTextView demandTv;
        @Bind(R.id.order_list_item_demand_layout)
        LinearLayout demandLayout;

        @Bind(R.id.order_list_item_product_label_tv)
        BaseTextView productLabelTv;
        @Bind(R.id.order_list_item_img_iv)
        NineGridImageView productImgIv;
        @Bind(R.id.order_list_item_product_layout)
        LinearLayout productLayout;

        @Bind(R.id.order_list_item_bottom_total_price_tv)
        BaseTextView bottomTotalPriceTv;
        @Bind(R.id.order_list_item_bottom_left_tv)
        BaseTextView bottomLeftTv;
        @Bind(R.id.order_list_item_bottom_left_btn)
        UILinearButton bottomLeftBtn;
        @Bind(R.id.order_list_item_bottom_right_btn)
        UILinearButton bottomRightBtn;
        @Bind(R.id.order_list_item_bottom_layout)
        LinearLayout bottomLayout;


        /**
         * One grid adapter per row holder, attached in bindViews; each picture URL handed to the
         * grid is loaded through ImageLoader.loadDefault, and the change callback does nothing.
         */
        private NineGridAdapter<String> imageAdapter = new NineGridAdapter<String>() {
            @Override
            protected void onImagesChanged(Context context, int imageCount, List<String> imageData) {

            }

            @Override
            protected void loadImage(Context context, UIForceClickImageView imageView, String url) {
                ImageLoader.loadDefault(context, imageView, url);
            }

            @Override
            protected UIForceClickImageView createImageView(Context context) {
                return super.createImageView(context);
            }
        };

        /**
         * 供点击监听使用的适配器 Context
         */
        Context getContext() {
            // The pay and evaluation listeners cast this to AbstractBaseActivity, so the adapter
            // must be built with such an activity.
            return context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_list_fragment_item;
        }

        @Override
        public void bindViews(View root) {
            // The fields must be bound first, since productImgIv stays null until ButterKnife.bind
            // fills it.
            ButterKnife.bind(this, root);
            productImgIv.setAdapter(imageAdapter);
        }

        @Override
        public void onViewCreated() {
        }

        @Override
        public void bindData(OrderSubmitBean bean, int position) {
            // A null bean leaves the whole row, its listeners included, as an earlier binding left
            // it.
            if (null == bean) return;

            // Any result that StringUtils.isNotEmpty rejects is shown as an empty string.
            String time = DateFormatter.formatDate(bean.createTime);
            timeTv.setText(StringUtils.isNotEmpty(time) ? time : "");

            String orderNo = StringUtils.isNotEmpty(bean.id) ? bean.id : "";
            noTv.setText(orderNo);

            // With "buy", the row shows the selling shop and offers cancel, pay, confirm-receive
            // and evaluate actions; any other value shows the buying shop, with close and
            // confirm-send actions.
            if (StringUtils.isEqual(orderType, "buy")) {
                bindSaleState(bean, position);
            } else {
                bindBuyState(bean, position);
            }

            // Example: a totalPriceStr of "￥120" is inserted into the total-price string; an empty
            // value becomes "￥0" first.
            String totalPrice = StringUtils.isNotEmpty(bean.totalPriceStr) ? bean.totalPriceStr : "￥0";
            bottomTotalPriceTv.setText(context.getString(R.string.order_list_item_total_price_text, totalPrice));
        }

        /**
         * orderType 为 buy 时：显示卖家店铺及各状态的操作
         */
        private void bindSaleState(OrderSubmitBean bean, int position) {
            nameLabelTv.setText(context.getString(R.string.order_list_item_name_label_sale));
            String nameTvText = StringUtils.isNotEmpty(bean.saleShopName) ? bean.saleShopName : "";
            nameTv.setText(nameTvText);

            // The product area depends only on objType, so both state binders share it.
            bindProductInfo(bean);

            // Each branch sets the visibility of all three bottom views and both button listeners,
            // so a rebound row never keeps a listener from another status; a status matching none
            // of the seven strings changes nothing in the bottom bar.
            if (StringUtils.isEqual("init", bean.status)) {
                // 创建待支付状态
                bottomLeftTv.setVisibility(View.GONE);
                bottomLeftBtn.setVisibility(View.VISIBLE);
                // Only this status shows both buttons: the left posts a cancel event with the
                // position, and the right opens payment with the full bean.
                bottomRightBtn.setVisibility(View.VISIBLE);
                bottomLeftBtn.setText(R.string.order_list_item_bottom_operation_cancel);
                bottomRightBtn.setText(R.string.order_list_item_bottom_operation_to_pay);

                bottomLeftBtn.setOnClickListener(new CancelClickListener(this, position));
                bottomRightBtn.setOnClickListener(new PayClickListener(this, bean, position));
            } else if (StringUtils.isEqual("pay", bean.status)) {
                // 已支付，待发货状态
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                // With both buttons hidden, a waiting-for-shipment text takes their place and both
                // listeners are cleared.
                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_wait_for_send);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("send", bean.status)) {
                // 已发货，待收货状态
                bottomLeftTv.setVisibility(View.GONE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.VISIBLE);

                bottomRightBtn.setText(R.string.order_list_item_bottom_operation_confirm_receive);
                bottomLeftBtn.setOnClickListener(null);
                // Confirm-receive carries only the row position, not the bean.
                bottomRightBtn.setOnClickListener(new ConfirmReceiveClickListener(this, position));
            } else if (StringUtils.isEqual("receive", bean.status)) {
                // 已收货，待评价状态
                bottomLeftTv.setVisibility(View.GONE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.VISIBLE);
                bottomRightBtn.setText(R.string.order_list_item_bottom_operation_to_evluation);

                bottomLeftBtn.setOnClickListener(null);
                // Evaluation opens its screen directly with the order id instead of going through
                // RxBus.
                bottomRightBtn.setOnClickListener(new EvaluationClickListener(this, bean, position));
            } else if (StringUtils.isEqual("complete", bean.status)) {
                // 已完成状态
                bottomLeftTv.setVisibility(View.VISIBLE);
                // Complete, cancel and close differ only in the text shown; all three hide both
                // buttons and clear their listeners.
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_complete);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("cancel", bean.status)) {
                // 已作废
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_has_canceled);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("close", bean.status)) {
                // 已关闭
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_has_closed);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            }
        }

        /**
         * 其他 orderType：显示买家店铺及各状态的操作
         */
        private void bindBuyState(OrderSubmitBean bean, int position) {
            nameLabelTv.setText(context.getString(R.string.order_list_item_name_label_buy));
            String nameTvText = StringUtils.isNotEmpty(bean.buyShopName) ? bean.buyShopName : "";
            nameTv.setText(nameTvText);

            bindProductInfo(bean);
            // The same seven statuses as the other binder, but here the actions are close while
            // unpaid and confirm-send once paid, with waiting texts for the later states; an
            // unmatched status again leaves the bottom bar unchanged.
            if (StringUtils.isEqual("init", bean.status)) {
                // 创建待支付状态
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.VISIBLE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_wait_for_pay);
                bottomRightBtn.setText(R.string.order_list_item_bottom_operation_close);

                bottomLeftBtn.setOnClickListener(null);
                // The left button stays hidden, and the waiting-for-payment text sits in its place
                // beside the close button.
                bottomRightBtn.setOnClickListener(new CloseClickListener(this, position));
            } else if (StringUtils.isEqual("pay", bean.status)) {
                // 已支付，待发货状态
                bottomLeftTv.setVisibility(View.GONE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.VISIBLE);

                bottomRightBtn.setText(R.string.order_list_item_bottom_operation_confirm_send);
                bottomLeftBtn.setOnClickListener(null);
                // Confirm-send is the only action after payment on this side, and it too posts
                // just the position.
                bottomRightBtn.setOnClickListener(new ConfirmSendClickListener(this, position));
            } else if (StringUtils.isEqual("send", bean.status)) {
                // 已发货，待收货状态
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_wait_for_receive);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("receive", bean.status)) {
                // 已收货，待评价状态
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_wait_for_evluation);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("complete", bean.status)) {
                // 已完成状态
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_complete);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("cancel", bean.status)) {
                // 已作废
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_has_canceled);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            } else if (StringUtils.isEqual("close", bean.status)) {
                // 已关闭
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftBtn.setVisibility(View.GONE);
                bottomRightBtn.setVisibility(View.GONE);

                bottomLeftTv.setText(R.string.order_list_item_bottom_operation_has_closed);
                bottomLeftBtn.setOnClickListener(null);
                bottomRightBtn.setOnClickListener(null);
            }
        }

        /**
         * Shows either the picture grid or the demand name and hides the other layout, based only
         * on whether objType equals "product".
         */
        private void bindProductInfo(OrderSubmitBean bean) {
            if (StringUtils.isEqual("product", bean.objType)) {
                // 上拍商品
                demandLayout.setVisibility(View.GONE);
                productLayout.setVisibility(View.VISIBLE);

                // With no items the grid receives null; otherwise getPics builds the picture list
                // from the items.
                if (null != bean.items && bean.items.size() > 0) {
                    List<String> imageData = OrderSubmitBean.getPics(bean.items);
                    productImgIv.setImagesData(imageData);
                } else {
                    productImgIv.setImagesData(null);
                }
            } else {
                // 配件需求
                demandLayout.setVisibility(View.VISIBLE);
                productLayout.setVisibility(View.GONE);

                if (null != bean.items && bean.items.size() > 0) {
                    // Only the first item's name is shown, whatever the item count; for example,
                    // items named "A" and "B" display "A".
                    String demandName = bean.items.get(0).name;
                    demandTv.setText(StringUtils.isNotEmpty(demandName) ? demandName : "");
                } else {
                    demandTv.setText("");
                }
            }
        }
    }
}
