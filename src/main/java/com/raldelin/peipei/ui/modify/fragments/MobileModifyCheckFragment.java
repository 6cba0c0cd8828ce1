/*
 * First page of the phone change. It sends a code to a number and submits the number and code
 * through AuthPresenter.bindPhone. A number passed through newInstance fills the input and locks
 * it; otherwise the user types one. Results arrive through the SettingsView callbacks, and success
 * calls MobileModifyActivity.showSecondStep to move the pager to the change page.
 */
package com.raldelin.peipei.ui.modify.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.settings.AuthPresenter;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.settings.SettingsView;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.modify.MobileModifyActivity;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;

/**
 * 类名:MobileModifyCheckFragment.java
 * 功能描述:手机号码更改第一步界面
 */
public class MobileModifyCheckFragment extends AbstractBaseFragment implements View.OnClickListener,
        SettingsView, UIValidateCodeInput.OnCodeButtonClickListener {

    @Bind(R.id.mobile_modify_cellphone_tv)
    UISingleLineEditText cellphoneTv;

    @Bind(R.id.mobile_modify_code_tv)
    UIValidateCodeInput codeTv;

    @Bind(R.id.mobile_modify_btn)
    UILinearButton modifyBtn;

    private AuthPresenter presenter;

    /**
     * A null cellphone is still stored. initLogic treats null and empty alike and leaves the input
     * editable.
     */
    public static MobileModifyCheckFragment newInstance(String cellphone) {
        MobileModifyCheckFragment fragment = new MobileModifyCheckFragment();

        Bundle args = new Bundle();
        args.putString("_data", cellphone);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_modify_check;
    }

    @Override
    public void initListeners() {
        codeTv.setOnCodeButtonClickListener(this);
        modifyBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        //传入了手机号时自动填充并禁止修改
        Bundle arguments = getArguments();
        // Arguments are null when the fragment was built without newInstance, and then nothing is
        // prefilled.
        if (arguments != null) {
            String data = arguments.getString("_data", null);
            if (StringUtils.isNotEmpty(data)) {
                cellphoneTv.setText(data);
                cellphoneTv.setEnabled(false);
                //光标
                codeTv.requestCodeFocus();
            }
        }

        presenter = new AuthPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_modify_btn:
                String cellPhone = cellphoneTv.getInputText().toString();
                // Even a locked, prefilled number is validated again, so an invalid passed-in
                // number blocks both the code request and the submit.
                if (!PhoneUtils.isValidPhone(cellPhone)) {
                    showToast(R.string.mobile_modify_first_cell_phone_not_null);
                    return;
                }
                String code = codeTv.getCodeText().toString();
                // Only emptiness is checked for the code; whether it is correct is left to the
                // bindPhone request.
                if (StringUtils.isEmpty(code)) {
                    showToast(R.string.mobile_modify_first_code_not_null);
                    return;
                }
                KeyboardUtils.hideKeyboardDelay(cellphoneTv);
                showTip(R.string.operation_ing);
                // The number read here is the input's current text, which equals the prefilled
                // value when one was passed.
                addSubscription(presenter.bindPhone(cellPhone, code));
                break;
        }
    }

    @Override
    public void onCodeButtonClick() {
        String cellPhone = cellphoneTv.getInputText().toString();
        if (!PhoneUtils.isValidPhone(cellPhone)) {
            showToast(R.string.mobile_modify_first_cell_phone_not_null);
            return;
        }
        showTip(R.string.operation_ing);
        // The countdown on the code input starts only in showCodeSent, after the presenter reports
        // the code as sent.
        addSubscription(presenter.requestCode(cellPhone));
    }

    @Override
    public void showCodeSent(String result) {
        hideLoading2();
        // Server text wins when non-empty: result null shows
        // mobile_modify_first_code_send_success, and result "ok" shows "ok".
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_first_code_send_success);
        showToast(msg);
        codeTv.startCountdown();
    }

    @Override
    public void showCodeSendFailure(String result) {
        hideLoading2();
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_first_code_send_failure);
        showToast(msg);
    }

    @Override
    public void showSettingResult(String cellPhone, String result) {
        hideLoading2();
        // cellPhone is unused here, because page 1 reads its own input.
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_first_mobile_check_success);
        showToast(msg);
        //切换界面
        MobileModifyActivity activity = (MobileModifyActivity) getActivity();
        activity.showSecondStep();
    }

    @Override
    public void showUpdateResult(String result) {
        hideLoading2();
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_first_mobile_check_failure);
        showToast(msg);
    }

    @Override
    public void showError(Throwable e) {
        hideLoading2();
        // The throwable itself is dropped, and the generic operation_failure text is shown.
        showToast(getString(R.string.operation_failure));
    }
}
