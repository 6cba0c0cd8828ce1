/*
 * Lets the user rate an order with stars, write review text and attach images, then sends all of
 * it through OrderListPresenter. start passes the order id and list position as extras. initLogic
 * reads them and creates the presenter only when the id is present. The title bar's right click
 * checks the text and submits it. On success the stored position is posted on RxBus under
 * TAG_ORDER_EVALUATION before the screen closes. Back and the left title icon ask for confirmation
 * only when text has been typed.
 */
package com.raldelin.peipei.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.KeyEvent;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.order.presenter.OrderListPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.order.view.OrderReviewView;
import com.raldelin.peipei.widget.ui.UIImageChooseGridView;
import com.raldelin.peipei.widget.ui.UIMultiEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;

/**
 * des：评价页面
 */
public class OrderEvaluationActivity extends AbstractBaseActivity implements OrderReviewView {

    @Bind(R.id.order_evaluation_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.order_evaluation_rating_bar)
    AppCompatRatingBar evaluationRr;//星级
    @Bind(R.id.order_evaluation_content_tv)
    UIMultiEditText contentTv;//评价内容
    @Bind(R.id.order_evaluation_img_iv)
    UIImageChooseGridView imgGridView;

    /**
     * Created in initLogic, and only when a non-empty order id arrived in the intent.
     */
    OrderListPresenter presenter;

    private String orderId = null;//订单id
    /**
     * Posted on RxBus after a successful review; stays null until initLogic reads it.
     */
    private Integer position = null;//下标
    /**
     * 启动评价页面
     */
    public static void start(AbstractBaseActivity activity, String orderId, Integer position) {
        Intent intent = new Intent(activity, OrderEvaluationActivity.class);
        intent.putExtra("_id", orderId);
        intent.putExtra("_data", position);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_evaluation;
    }

    @Override
    public void initListeners() {
       titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        orderId = getIntent().getStringExtra("_id");
        if (StringUtils.isEmpty(orderId)) {
            showErrorDialog(getString(R.string.order_evaluation_load_error));
        } else {
            // Becomes -1 when no position extra was put into the intent.
            position = getIntent().getIntExtra("_data",-1);
            presenter = new OrderListPresenter(this);
        }
    }
    @Override
    public void onRightClick() {
         String content = contentTv.getText().toString();
        if(StringUtils.isEmpty(content)){
            showToast(R.string.order_evaluation_content_not_null);
        }else{
            KeyboardUtils.hideKeyboardDelay(contentTv);
            // The star rating goes to the presenter as text, together with the chosen images, the
            // content and the order id. The progress tip shown next is hidden again by the
            // presenter callbacks.
            String rating = StringUtils.valueOf(evaluationRr.getRating());//评价星级
            showTip(R.string.operation_ing);
            addSubscription(presenter.loadList(imgGridView.getImages(),content,rating,orderId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                // Only results for request code 902 are handled. The chosen image paths arrive
                // under "select_result" and are appended to the grid.
                case 902:
                    ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
                    imgGridView.addImages(imgs);//添加图片
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 评价成功
     */
    @Override
    public void showReviewError(String msg) {
        // Posted before the screen finishes, so subscribers receive the position of the reviewed
        // order.
        RxBus.get().post("TAG_ORDER_EVALUATION",position);
        // An empty msg falls back to the default success text; otherwise the returned message is
        // shown.
        showToast(!StringUtils.isNotEmpty(msg)?getString(R.string.order_evaluation_add_success):msg);
        hideLoading();
        finishWithAnimation();
    }
    /**
     * 显示结果
     */
    @Override
    public void showReviewResult(String msg) {
        // The screen stays open after a failed review, so the user can submit again.
        showToast(!StringUtils.isNotEmpty(msg)?getString(R.string.order_evaluation_add_failure):msg);
        hideLoading();
    }
    /**
     * 统一的错误提示
     */
    @Override
    public void showError(Throwable e) {
        showToast(getString(R.string.order_evaluation_add_failure));
        hideLoading();
    }

    /**
     * 点击左关闭事件
     */
    @Override
    public void onLeftImageClick() {
        confirmExit();
    }
    /**
     * 推出提示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed by returning true, so the screen never closes directly; confirmExit
        // decides whether to close.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            confirmExit();
            result = true;
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    private void confirmExit() {
        // With typed text, leaving is handed to the dialog listener. An empty review closes at
        // once.
        if(StringUtils.isNotEmpty(contentTv.getText().toString())){
            showConfirmDialog(getString(R.string.order_evaluation_quit_confirm),
                    new EvaluationDialogListener(this));
        }else{
            //退出页面
            finishWithAnimation();
        }
    }
}
