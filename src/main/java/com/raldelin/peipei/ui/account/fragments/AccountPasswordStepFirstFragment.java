/*
 * First step of setting or changing the account password. The phone number, prefilled from the
 * session when known, must pass a phone check before a code can be requested or submitted. The
 * code button and the next button each call the presenter with the host activity's mode, and the
 * replies come back through the view callbacks. onLogoutDone starts the code countdown, and
 * showAccountCleared moves the host activity to the second step. Failures show a toast with the
 * reply text or a fallback text.
 */
package com.raldelin.peipei.ui.account.fragments;

import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.presenter.list.PageListPresenter;
import com.raldelin.peipei.ui.account.AccountPasswordActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.view.account.AccountSettingsView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;

/**
 * 设置或修改密码
 */
public class AccountPasswordStepFirstFragment extends AbstractBaseFragment implements View.OnClickListener, AccountSettingsView, UIValidateCodeInput.OnCodeButtonClickListener {
    @Bind(R.id.account_password_first_step_cellphone_tv)
    UISingleLineEditText cellphoneTv;

    @Bind(R.id.account_password_first_step_code_tv)
    UIValidateCodeInput codeTv;

    @Bind(R.id.account_password_first_step_next_btn)
    UILinearButton nextBtn;

    private PageListPresenter presenter;

    /**
     * Set by the code button from the typed number; the next button reads the input into its own
     * local variable and does not update this field.
     */
    public String phone = "";

    public static AccountPasswordStepFirstFragment newInstance() {
        return new AccountPasswordStepFirstFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_password_step_first;
    }

    @Override
    public void initListeners() {
        nextBtn.setOnClickListener(this);
        codeTv.setOnCodeButtonClickListener(this);
    }

    @Override
    public void initLogic() {
        presenter = new PageListPresenter(this);

        // Reads the session user stored under "user". When it has a cellphone, the field is filled
        // and disabled, and focus moves to the code input.
        final UserBean user = (UserBean) UserSession.getObject("user");
        if (StringUtils.isNotEmpty(user.CellPhone)) {
            cellphoneTv.setText(user.CellPhone);
            cellphoneTv.setEnabled(false);

            codeTv.requestCodeFocus();
        }
    }

    // ----------------------------------------- listener -----------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_password_first_step_next_btn:
                // The number is checked again here because it may have been typed rather than
                // prefilled; a failed check reuses the register-screen message.
                final String phone = cellphoneTv.getInputText().toString();
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    showToast(R.string.register_step_cell_phone_not_null);
                    return;
                }

                final String code = codeTv.getCodeText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast(R.string.register_step_cell_code_not_null);
                    return;
                }

                KeyboardUtils.hideKeyboardDelay(cellphoneTv);

                showTip(R.string.operation_ing);
                // The host activity's mode and the code go to the presenter; this cast requires
                // the fragment to be hosted by AccountPasswordActivity.
                addSubscription(presenter.loadPageFiltered(((AccountPasswordActivity) getActivity()).mode, code));

                break;
        }
    }

    @Override
    public void onCodeButtonClick() {
        // The field is updated before the check, so it keeps the typed value even when that value
        // fails as a phone number.
        this.phone = cellphoneTv.getInputText().toString();

        if (PhoneUtils.isPhoneNumber(phone)) {
            addSubscription(presenter.loadPage(((AccountPasswordActivity) getActivity()).mode));
        } else {
            showToast(R.string.register_step_cell_phone_not_null);
        }
    }

    // ---------------------------------- view implemented ---------------------------------------

    @Override
    public void onLogoutDone() {
        // Starts the resend countdown on the code input, then confirms the send with a toast.
        codeTv.startCountdown();
        showToast(R.string.register_step_send_code_success);
    }

    @Override
    public void showSettingsResult(String code) {
        showToast(StringUtils.isNotEmpty(code) ? code : getString(R.string.register_step_send_code_failure));
    }

    @Override
    public void showAccountCleared() {
        // Hides the loading tip and then switches the host activity to the second step, through
        // the same AccountPasswordActivity cast.
        hideLoading2();

        ((AccountPasswordActivity) getActivity()).showSecondStep();
    }

    @Override
    public void showLogoutResult(String ret) {
        hideLoading2();
        // Shows the reply text if present, else the code-check failure text.
        showToast(StringUtils.isNotEmpty(ret) ? ret : getString(R.string.register_step_cell_code_check_failure));
    }

    @Override
    public void showError(Throwable e) {
        hideLoading2();
        // Every error shows one fixed message.
        showToast(R.string.something_wrong_content_on_save);
    }
}
