/*
 * Second page of the phone change. The user enters the new number, requests a code and submits
 * both through AuthPresenter.verifyPhone. onCodeButtonClick and onClick validate input, show a tip
 * and start a presenter call, and the answers arrive through the SettingsView callbacks. On
 * success, an intent for LogonActivity carrying the number is passed to
 * MobileModifyActivity.startActivityAndFinish, while failures only toast.
 */
package com.raldelin.peipei.ui.modify.fragments;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.settings.AuthPresenter;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.settings.SettingsView;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.modify.MobileModifyActivity;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;

/**
 * 类名:MobileModifyChangeFragment.java
 * 功能描述:手机号码变更界面
 */
public class MobileModifyChangeFragment extends AbstractBaseFragment implements View.OnClickListener,
        SettingsView, UIValidateCodeInput.OnCodeButtonClickListener {

    @Bind(R.id.mobile_modify_cellphone_tv)
    UISingleLineEditText cellphoneTv;

    @Bind(R.id.mobile_modify_code_tv)
    UIValidateCodeInput codeTv;

    @Bind(R.id.mobile_modify_btn)
    UILinearButton modifyBtn;

    private AuthPresenter presenter;

    public static MobileModifyChangeFragment newInstance() {
        return new MobileModifyChangeFragment();
    }

    @Override
    public int getLayoutId() {
        // Reuses the first page's layout, so the ids and binder fields match
        // MobileModifyCheckFragment. Only the button text differs, and initViews sets it.
        return R.layout.mobile_modify_check;
    }

    @Override
    public void initViews() {
        modifyBtn.setText(getString(R.string.complete));
    }

    @Override
    public void initListeners() {
        codeTv.setOnCodeButtonClickListener(this);
        modifyBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        presenter = new AuthPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_modify_btn:
                String cellPhone = cellphoneTv.getInputText().toString();
                // PhoneUtils decides validity. An empty or malformed number gets the same toast
                // and stops here, before the code is read.
                if (!PhoneUtils.isValidPhone(cellPhone)) {
                    showToast(R.string.mobile_modify_first_cell_phone_not_null);
                    return;
                }
                String code = codeTv.getCodeText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast(R.string.mobile_modify_first_code_not_null);
                    return;
                }
                // The keyboard is hidden only once both checks pass.
                KeyboardUtils.hideKeyboardDelay(cellphoneTv);
                showTip(R.string.operation_ing);
                // The request uses the number typed on this page, not the one passed to the
                // activity.
                addSubscription(presenter.verifyPhone(cellPhone, code));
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
        // A code request needs only a valid number. The countdown starts later, in showCodeSent,
        // so it does not start when the send fails.
        addSubscription(presenter.requestCode(cellPhone));
    }

    @Override
    public void showCodeSent(String result) {
        //发送验证码
        hideLoading2();
        // A non-empty result text replaces the default: result "" shows the local success string,
        // and result "sent" shows "sent".
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_first_code_send_success);
        showToast(msg);
        codeTv.startCountdown();
    }

    @Override
    public void showCodeSendFailure(String result) {
        //发送验证码
        hideLoading2();
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_first_code_send_failure);
        showToast(msg);
    }

    @Override
    public void showSettingResult(String cellPhone, String result) {
        //手机号码变更
        hideLoading2();
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_second_mobile_bind_success);
        showToast(msg);
        // Requires the host to be a MobileModifyActivity, or the cast fails.
        final MobileModifyActivity activity = (MobileModifyActivity) getActivity();
        Intent intent = new Intent(getActivity(), LogonActivity.class);
        intent.putExtra("from", "mobile_modify");
        // cellPhone comes from the callback, so the login screen gets the number the presenter
        // reports.
        intent.putExtra("cellphone", cellPhone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MobileModifyActivity.startActivityAndFinish(activity, intent);
    }

    @Override
    public void showUpdateResult(String result) {
        //手机号码变更
        hideLoading2();
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.mobile_modify_second_mobile_bind_failure);
        showToast(msg);
    }

    @Override
    public void showError(Throwable e) {
        hideLoading2();
        // Any throwable maps to the generic operation_failure text, unlike the result callbacks,
        // which prefer the server message.
        showToast(getString(R.string.operation_failure));
    }
}
