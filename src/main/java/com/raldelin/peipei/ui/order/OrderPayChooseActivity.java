/*
 * Cashier screen that shows the amount due for an order and lists up to three payment methods
 * loaded through OrderPayPresenter. It starts a WeChat, Alipay or bank web-page payment for the
 * chosen method. initLogic reads the order, list position and close option from the intent, loads
 * the pay ways and at once checks the order's payment state. Results come back through presenter
 * callbacks and through RxBus events, and WeChat and bank success events lead to checkPayResult.
 * showPayRequest and showBalancePay post the position under TAG_ORDER_PAY_SUCCESS and open
 * PaySuccessActivity. Back and the left title icon both ask for confirmation.
 */
package com.raldelin.peipei.ui.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.beans.order.PayWay;
import com.raldelin.peipei.beans.order.PayWayWeChatBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.pay.alipay.AliPayInfo;
import com.raldelin.peipei.order.presenter.OrderPayPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.order.view.PayView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.pay.UIPayRadioButton;
import com.raldelin.peipei.widget.pay.UIPayRadioGroup;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import rx.Subscription;

/**
 * 收银台支付页面
 */
public class OrderPayChooseActivity extends AbstractBaseActivity implements View.OnClickListener, PayView, UIPayRadioGroup.OnCheckedChangeListener {

    @Bind(R.id.order_pat_choose_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.order_pat_choose_submit_btn)
    UILinearButton submitBtn;
    @Bind(R.id.order_pay_choose_money_tv)
    BaseTextView moneyTv;
    @Bind(R.id.order_pay_choose_pay_way_one)//第一个支付方式
    UIPayRadioButton payWayOne;
    @Bind(R.id.order_pay_choose_pay_way_two)//第二个支付方式
    UIPayRadioButton payWayTwo;
    @Bind(R.id.order_pay_choose_pay_way_three)//第三个支付方式
    UIPayRadioButton payWayThree;
    @Bind(R.id.order_pay_choose_pay_way_group)
    UIPayRadioGroup payWayGroup;
    OrderPayPresenter presenter;

    OrderSubmitBean order;

    /**
     * Created in submitPayment only when a WeChat method is chosen, and used later by
     * showWeChatPay.
     */
    IWXAPI wxApi = null;

    /**
     * Read from the intent, with -1 when absent, and boxed into the TAG_ORDER_PAY_SUCCESS event.
     */
    Integer position = null;//列表下标
    private List<PayWay> payWays;
    /**
     * Set in submitPayment from the chosen method and handed to PaySuccessActivity.
     */
    private String payWayTitle = "";//支付方式名称

    boolean isOpenOrderDetailWhenClose = true;
    /**
     * 启动收银台页面
     */
    public static void start(AbstractBaseActivity activity, OrderSubmitBean order) {
        Intent intent = new Intent(activity,OrderPayChooseActivity.class);
        intent.putExtra("_data",order);
        // Passes no position or close option, so initLogic falls back to -1 and true. The calling
        // activity is finished.
        startActivityAndFinish(activity,intent);
    }

    public static void startWithOptions(AbstractBaseActivity activity,boolean finishCurrent,
                                        OrderSubmitBean order,Integer position,boolean isOpenOrderDetailWhenClose){
        Intent intent = new Intent(activity,OrderPayChooseActivity.class);
        intent.putExtra("_data",order);
        intent.putExtra("position",position);
        intent.putExtra("isOpenOrderDetailWhenClose",isOpenOrderDetailWhenClose);
        // finishCurrent picks whether the caller closes or stays on the back stack under the
        // cashier.
        if(finishCurrent){
            startActivityAndFinish(activity, intent);
        }else{
            startActivity(activity,intent);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.order_pay_choose;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        payWayGroup.setOnCheckedChangeListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        order = getIntent().getParcelableExtra("_data");
        if (order == null) {
            showErrorDialog(getString(R.string.order_pay_choose_order_null));
        } else {
            position = getIntent().getIntExtra("position", -1);
            isOpenOrderDetailWhenClose = getIntent().getBooleanExtra("isOpenOrderDetailWhenClose",true);
            presenter = new OrderPayPresenter(this);
            addSubscription(presenter.loadPayWays());
            moneyTv.setText(order.payPriceStr);
            // This first check passes false as the showError flag; the checks after WeChat, bank
            // or Alipay success pass true.
            checkPayResult(false);
        }
    }
    /**
     * 显示支付方式
     */
    @Override
    public void showPayWays(List<PayWay> pays) {
        if(pays!= null){
            this.payWays = pays;
            // Only the first three entries get a button. Buttons are made visible one by one, so
            // with two methods the third button is left as the layout defined it.
            for(int i=0;i<pays.size();i++){
                PayWay pay = pays.get(i);
                switch (i){
                    case 0:
                        payWayOne.setVisibility(View.VISIBLE);
                        payWayOne.setTextTitle(pay.Title);
                        ImageLoader.loadDefault(this,payWayOne.getIconView(),pay.Icon);
                        break;
                    case 1:
                        payWayTwo.setVisibility(View.VISIBLE);
                        payWayTwo.setTextTitle(pay.Title);
                        ImageLoader.loadDefault(this,payWayTwo.getIconView(),pay.Icon);
                        break;
                    case 2:
                        payWayThree.setVisibility(View.VISIBLE);
                        payWayThree.setTextTitle(pay.Title);
                        ImageLoader.loadDefault(this,payWayThree.getIconView(),pay.Icon);
                        break;
                    default:break;
                }
            }
            if(!pays.isEmpty()){
                // The first method is preselected whenever at least one is returned, so the user
                // can submit without picking.
                payWayGroup.check(payWayOne.getId());//默认选中第一个支付方式
            }
        }
    }

    @Override
    public void showPayError(String msg) {
        showErrorDialog(!StringUtils.isNotEmpty(msg)?getString(R.string.order_pay_choose_pay_way_load_error):msg);
    }

    /**
     * 微信支付结果
     */
    @Override
    public void showWeChatPay(PayWayWeChatBean payWayWeChat) {

        if(payWayWeChat!= null){
            PayReq req = new PayReq();
            req.appId	= payWayWeChat.appid;
            req.partnerId = payWayWeChat.partnerid;
            req.prepayId = payWayWeChat.prepayid;
            // The WeChat SDK expects this fixed package value for app payments; the other fields
            // come from the server's prepay response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payWayWeChat.noncestr;
            req.timeStamp = payWayWeChat.timestamp;
            req.sign = payWayWeChat.sign;
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            wxApi.sendReq(req);
        }else {
            showToast(R.string.order_pay_choose_wechat_pay_error);
        }
        // The tip is hidden on both branches. The WeChat outcome arrives later through the RxBus
        // handlers below.
        hideLoading();
    }

    /**
     * 微信支付失败提示
     */
    @Override
    public void showBalanceError(String msg) {

        hideLoading();
        showToast(!StringUtils.isNotEmpty(msg)?getString(R.string.order_pay_choose_wechat_pay_error):msg);
    }

    @Override
    public void showPayResult(AliPayInfo payInfo) {

        hideLoading();
        String resultStatus = payInfo.getResultStatus();
        // Status 9000 shows success and starts a server check. 8000 shows the in-progress text,
        // 6001 the cancel text, and any other status the failure text.
        if (StringUtils.isEqual("9000", resultStatus)) {
            showToast(R.string.order_pay_choose_result_success);
            checkPayResult(true);//支付成功
        } else if(StringUtils.isEqual("8000", resultStatus)){
            showToast(R.string.order_pay_choose_result_operating);
        }else if(StringUtils.isEqual("6001",resultStatus)){
            showToast(R.string.order_pay_choose_result_cancel);
        }else{
            showToast(R.string.order_pay_choose_result_failure);
        }
    }

    @Override
    public void showPayCancel(String msg) {
        // msg is ignored; the fixed Alipay error text is shown every time.
        hideLoading();
        showToast(getString(R.string.order_pay_choose_alipay_pay_error));
    }

    @Override
    public void showRefreshResult(String url) {

        hideLoading();
        // Opens the returned url in WebViewActivity under the bank payment title.
        WebViewActivity.openUrlWithTitle(this,false,
                getString(R.string.order_pay_choose_union_pay_title),url);
    }

    @Override
    public void showPayNotice(String msg) {

        hideLoading();
        showToast(!StringUtils.isNotEmpty(msg)?getString(R.string.order_pay_choose_union_pay_error):msg);
    }


    @Override
    public void navigateToPaySuccess() {
        hideLoading();
    }

    /**
     * 支付成功
     */
    @Override
    public void showPayRequest(OrderSubmitBean order,String msg) {

        hideLoading();
        // position is -1 here when the caller passed none.
        RxBus.get().post("TAG_ORDER_PAY_SUCCESS",new Integer(position));
        PaySuccessActivity.start(this,order,payWayTitle,msg);
    }

    /**
     * 查询是否成功
     */
    @Override
    public void showPayStatus(String msg,boolean isFailure) {

        hideLoading();
        if(isFailure){
            // Only a failed check shows a toast. Otherwise the check ends silently with the tip
            // hidden.
            showToast(!StringUtils.isNotEmpty(msg)?getString(R.string.order_pay_choose_check_result):msg);
        }
    }
    /**
     * 余额支付
     */
    @Override
    public void showBalancePay(OrderSubmitBean payOrder, String msg) {

        RxBus.get().post("TAG_ORDER_PAY_SUCCESS",new Integer(position));
        hideLoading();
        PaySuccessActivity.start(this,payOrder,payWayTitle,msg);
    }
    /**
     * 统一的错误提示
     */
    @Override
    public void showError(Throwable e) {

        hideLoading();
        showToast(R.string.operation_failure);
    }

    /**
     * 支付方式的radio选择监听--修改图片的选择状态
     */
    @Override
    public void onCheckedChanged(UIPayRadioGroup group, int checkedId) {

        // Every child is cast to UIPayRadioButton, so the group must hold only those. Each button
        // receives the checked id and updates its own image.
        for(int i =0;i<payWayGroup.getChildCount();i++){
            UIPayRadioButton radioButton = (UIPayRadioButton)payWayGroup.getChildAt(i);
            radioButton.setChangeImg(checkedId);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.order_pat_choose_submit_btn:
                // A negative checked id means no method is selected, for example when no pay way
                // was loaded.
                if(payWayGroup.getCheckedId()<0){
                    showToast(R.string.order_pay_choose_pay_way_not_choose);
                }else{
                    submitPayment();
                }
                break;
            default:break;
        }
    }
    /**
     * 提交支付
     */
    private void submitPayment() {

        Subscription subscription = null;
        showTip(R.string.operation_ing);
        int checkedId = payWayGroup.getCheckedId();
        PayWay pay = null;
        // Maps the checked button back to a list index: one gives 0, two gives 1, three gives 2.
        // payWays must be long enough for that index.
        if(checkedId == R.id.order_pay_choose_pay_way_one){
            pay = payWays.get(0);
        }else if(checkedId == R.id.order_pay_choose_pay_way_two){
            pay = payWays.get(1);
        }else if(checkedId == R.id.order_pay_choose_pay_way_three){
            pay = payWays.get(2);
        }
        payWayTitle = pay.Title;
        // Types are matched ignoring case. An unknown type only hides the tip, and no payment
        // request is made.
        if(StringUtils.equalsIgnoreCase("wechat",pay.Type)){//微信
            // Created here so that showWeChatPay can register the app and send the request once
            // the prepay data arrives.
            wxApi =WXAPIFactory.createWXAPI(this,null);
            subscription = presenter.payWithWeChat(order.id);
        }else if(StringUtils.equalsIgnoreCase("alipay",pay.Type)){//支付宝
            subscription = presenter.payWithAliPay(order.id);
        }else if(StringUtils.equalsIgnoreCase("bank",pay.Type)){//银联
            subscription = presenter.payWithUrl(order.id);
        }else{
            hideLoading();
        }
        addSubscription(subscription);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * 检查支付结果
     */
    private void checkPayResult(boolean showError) {
        // Every check shows the checking tip and asks the presenter about this order's id, passing
        // showError through unchanged.
        showTip(R.string.order_pay_choose_check_ing);
        addSubscription(presenter.submitOrder(order.id,showError));
    }

    /**
     * 微信支付成功
     */
    @Subscribe(tags = {@Tag("TAG_WECHAT_PAY_SUCCESS")},thread = EventThread.MAIN_THREAD)
    public void onWeChatResult(String successId){

        // A WeChat success event leads to a server check and does not open the success page
        // directly.
        checkPayResult(true);
    }
    /**
     * 微信支付取消
     */
    @Subscribe(tags = {@Tag("TAG_WECHAT_PAY_CANCEL")},thread = EventThread.MAIN_THREAD)
    public void onWeChatCancel(String cancelId){

        // Cancel and failure events from WeChat only hide the tip; no message is shown.
        hideLoading();
    }

    /**
     * 微信支付失败
     */
    @Subscribe(tags = {@Tag("TAG_WECHAT_PAY_FAILURE")},thread = EventThread.MAIN_THREAD)
    public void onWeChatFailure(String errorId){

        hideLoading();
    }
    /**
     * 银联支付成功
     */
    @Subscribe(tags = {@Tag("TAG_UNION_PAY_SUCCESS")},thread = EventThread.MAIN_THREAD)
    public void onUnionPayResult(String successId){
        // A bank payment success event also ends in a server check of the order.
        checkPayResult(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back shows the cancel confirmation without calling the superclass, and the dialog
            // listener decides whether to leave.
            showConfirmDialog(getString(R.string.order_pay_choose_cancel_confirm_text),
                    new OrderPayChooseDialogListener(this));
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onLeftImageClick() {
        // Shows the same confirmation text as the back key but hands it to
        // OrderPayChooseDialogSecondListener.
        showConfirmDialog(getString(R.string.order_pay_choose_cancel_confirm_text),
                new OrderPayChooseDialogSecondListener(this));
    }
    @Override
    public boolean useEventBus() {
        // The @Subscribe handlers above depend on this screen being registered with RxBus, and
        // returning true opts in.
        return true;
    }
}
