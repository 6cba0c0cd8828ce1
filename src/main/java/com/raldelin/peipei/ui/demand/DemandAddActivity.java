/*
 * Screen for posting a new demand: the user types a description and picks images, and the demand
 * name comes in through the intent. Submitting shows a loading dialog, validates the text, then
 * hands the name, text and image paths to DemandSubmitPresenter. clearDemand, showDemandError and
 * showError are the view callbacks, and each dismisses that dialog. Leaving by the back key or by
 * the title bar's left image asks for confirmation first. Picked images survive recreation through
 * the saved-state bundle under "img".
 */
package com.raldelin.peipei.ui.demand;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.demand.DemandSubmitPresenter;
import com.raldelin.peipei.view.demand.DemandActionView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.TipToast;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UIImageChooseGridView;
import com.raldelin.peipei.widget.ui.UIMultiEditText;
import com.raldelin.peipei.widget.ui.UITextDisplay;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class DemandAddActivity extends AbstractBaseActivity implements DemandActionView {

    /**
     * Created in initLogic; onRightClick needs it to be set before the user can submit.
     */
    DemandSubmitPresenter presenter;
    @Bind(R.id.demand_add_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.demand_add_title_tv)
    UITextDisplay titleTv;
    @Bind(R.id.demand_add_content_et)
    UIMultiEditText contentEt;
    @Bind(R.id.demand_add_img_iv)
    UIImageChooseGridView imgIv;

    /**
     * Demand name read from the "title" extra in initLogic, and sent unchanged with the
     * submission; it stays null when the extra is absent.
     */
    private String demandTitle = null;

    /**
     * Puts the demand name under "title" and launches through startActivityAndFinish, unlike the
     * plain startActivity used by the other screens here.
     */
    public static void start(AbstractBaseActivity activity, String demandName) {
        Intent intent = new Intent(activity, DemandAddActivity.class);
        intent.putExtra("title", demandName);
        startActivityAndFinish(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_add;
    }


    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        // The presenter is built before any submit can happen, and the name is read before it is
        // shown in the title view.
        presenter = new DemandSubmitPresenter(this);
        demandTitle = getIntent().getStringExtra("title");
        titleTv.setText(demandTitle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current image paths so that onRestoreInstanceState can refill the grid after
        // the activity is recreated.
        outState.putStringArrayList("img", imgIv.getImages());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            List<String> items = savedInstanceState.getStringArrayList("img");
            // An absent or empty list is skipped, so the grid is not replaced with nothing.
            if (items != null && items.size() > 0) {
                imgIv.updateImages(items, true);
            }
        }
    }

    /**
     * Returns false and shows a toast when the description is empty. The text is checked as
     * entered, without trimming, unlike the quote screen.
     */
    public boolean validateContent() {
        boolean flag = true;
        String desc = contentEt.getText().toString();
        if (StringUtils.isEmpty(desc)) {
            flag = false;
            ToastUtils.show(R.string.demand_add_content_not_null);
        }
        return flag;
    }

    @Override
    public void onLeftImageClick() {
        // Uses the same confirmation text as the back key; DemandAddConfirmListener finishes the
        // screen on confirm.
        showConfirmDialog(getString(R.string.demand_add_quit_confirm_text), new DemandAddConfirmListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog(getString(R.string.demand_add_quit_confirm_text), new DemandAddBackKeyListener(this));
            // Skipping super for the back key keeps the default back handling from closing the
            // screen; only the dialog's confirm finishes it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRightClick() {
        // 这里在验证数据前加个Loading显示
        LoadingDialogs.show(this, R.string.operation_ing, false);
        // The loading dialog is shown before validation, so a failed check has to dismiss it here.
        // On the success path it stays up until one of the view callbacks below runs.
        if (!validateContent()) {
            LoadingDialogs.dismiss(this);
        } else {
            KeyboardUtils.hideKeyboardDelay(contentEt);
            String content = contentEt.getText().toString();
            // Text is read again after hiding the keyboard, and the title, text and current image
            // list go to the presenter in that order.
            bindSubscription(
                    presenter.submitQuote(demandTitle, content, imgIv.getImages()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 902 is handled; its "select_result" path list
        // is passed to addImages.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 902:
                    // 图片选择结果返回
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    imgIv.addImages(result);
                    break;
            }
        }
    }

    @Override
    public void clearDemand() {
        // Success path: close the loading dialog, show the tip, post "TAG_DEMAND_ADD_SUCCESS" on
        // RxBus for any subscribers, and then finish.
        LoadingDialogs.dismiss(this);
        TipToast.showSuccessAsync(R.string.demand_add_save_ok);
        //  通知需求发布成功
        RxBus.get().post("TAG_DEMAND_ADD_SUCCESS", "success");
        finishWithAnimation();
    }

    @Override
    public void showDemandError(String error) {
        LoadingDialogs.dismiss(this);
        showToast(error);
    }

    @Override
    public void showError(Throwable e) {
        // Unlike showDemandError, a thrown failure shows a fixed save-failure alert rather than
        // any message from the exception.
        LoadingDialogs.dismiss(this);
        showAlertDialog(getString(R.string.something_wrong_content_on_save), null);
    }
}
