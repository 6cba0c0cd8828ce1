/*
 * Form for quoting on a demand: a price, a description and optional images, sent with the demand
 * id from the intent. Submit shows a loading dialog, checks both text fields, and passes
 * everything to DemandFormPresenter. onEditSaved, showEditError and showError are the view
 * callbacks, and each calls hideLoading. On success it posts "TAG_DEMAND_PUBLIC_SUCCESS", which
 * DemandDetailActivity listens for to reload. The back key and the left title image both go
 * through one quit confirmation.
 */
package com.raldelin.peipei.ui.demand;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.demand.DemandFormPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.view.demand.DemandEditView;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UIImageChooseGridView;
import com.raldelin.peipei.widget.ui.UIMultiEditText;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class DemandQuoteActivity extends AbstractBaseActivity implements DemandEditView {

    @Bind(R.id.demand_quote_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.demand_quote_price_tv)
    UISingleLineEditText priceTv;
    @Bind(R.id.demand_quote_content_tv)
    UIMultiEditText contentTv;
    @Bind(R.id.demand_quote_img_gv)
    UIImageChooseGridView quoteImgGv;

    private DemandFormPresenter presenter;
    /**
     * Read from the "_id" extra. An empty value raises an error dialog, but initLogic does not
     * return early on it.
     */
    private String demandId;

    public static void start(AbstractBaseActivity aty, String id) {
        Intent intent = new Intent(aty, DemandQuoteActivity.class);
        intent.putExtra("_id", id);
        startActivity(aty, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_quote;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        presenter = new DemandFormPresenter(this);
        demandId = getIntent().getStringExtra("_id");
        if (StringUtils.isEmpty(demandId)) {
            // 无法获取需求id
            showErrorDialog(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the picked image paths under "img" so that onRestoreInstanceState can refill the
        // grid after recreation.
        outState.putStringArrayList("img", quoteImgGv.getImages());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            List<String> items = savedInstanceState.getStringArrayList("img");
            if (items != null && items.size() > 0) {
                quoteImgGv.updateImages(items, true);
            }
        }
    }

    /**
     * Checks the price first and then the description, and shows a toast only for the first
     * failure. Each field is rejected when empty or empty after trim(). The price is not parsed,
     * so any non-blank text passes.
     */
    private boolean validateInput() {
        boolean flag = true;
        String priceText = priceTv.getInputText().toString();
        String desc = contentTv.getText().toString();
        if (StringUtils.isEmpty(priceText) || StringUtils.isEmpty(priceText.trim())) {
            flag = false;
            ToastUtils.show(R.string.demand_quote_price_not_null);
        } else if (StringUtils.isEmpty(desc) || StringUtils.isEmpty(desc.trim())) {
            flag = false;
            ToastUtils.show(R.string.demand_quote_content_not_null);
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 902 is handled; its "select_result" paths go
        // to addImages.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 902:
                    // 选中照片源
                    ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
                    quoteImgGv.addImages(selectPaths);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitConfirm();
            // Skipping super for the back key keeps the screen open until the dialog is confirmed.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showQuitConfirm() {
        // Used by both the back key and the left title image; DemandQuoteQuitListener finishes the
        // screen on confirm.
        showConfirmDialog(null, getString(R.string.demand_quote_quit_message), new DemandQuoteQuitListener(this));
    }

    @Override
    public void onLeftImageClick() {
        showQuitConfirm();
    }

    @Override
    public void onRightClick() {
        // 这里在验证数据前加个Loading显示
        LoadingDialogs.show(this, R.string.operation_ing, false);
        // The loading dialog is shown before validation, so a failed check has to dismiss it. On
        // success it stays up until a view callback runs.
        if (!validateInput()) {
            LoadingDialogs.dismiss(this);
        } else {
            KeyboardUtils.hideKeyboardDelay(priceTv);
            // The values are read again untrimmed, so any spaces around the price or text are sent
            // as typed.
            String priceText = priceTv.getInputText().toString();
            String desc = contentTv.getText().toString();
            ArrayList<String> images = quoteImgGv.getImages();
            bindSubscription(presenter.submitDemandForm(images, priceText, desc, demandId));
        }
    }

    @Override
    public void showError(Throwable e) {
        // A thrown failure shows a fixed failure toast, while showEditError shows the returned
        // message.
        hideLoading();
        ToastUtils.show(R.string.demand_quote_failure);
    }

    @Override
    public void onEditSaved() {
        hideLoading();
        ToastUtils.show(R.string.demand_quote_success);
        // DemandDetailActivity.quoteSuccess receives this post, resets to page 1 and reloads. The
        // post happens before this screen finishes.
        RxBus.get().post("TAG_DEMAND_PUBLIC_SUCCESS", "success");
        finishWithAnimation();
    }

    @Override
    public void showEditError(String error) {
        hideLoading();
        showToast(error);
    }
}
