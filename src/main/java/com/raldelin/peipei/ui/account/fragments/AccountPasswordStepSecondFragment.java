/*
 * Second step of setting or changing the password. It checks that the new password is present,
 * exactly six characters long and equal to its confirmation, then sends it with the host
 * activity's mode to the presenter. Its hideLoading override also closes the host activity, while
 * the result callbacks use hideLoading2 and only show a toast.
 */
package com.raldelin.peipei.ui.account.fragments;

import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.list.CommentPresenter;
import com.raldelin.peipei.ui.account.AccountPasswordActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.account.AccountAuthView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;

/**
 * 设置或修改密码
 */
public class AccountPasswordStepSecondFragment extends AbstractBaseFragment implements View.OnClickListener, AccountAuthView {
    @Bind(R.id.account_password_second_step_password_tv)
    UISingleLineEditText passwordTv;

    @Bind(R.id.account_password_second_step_confirm_tv)
    UISingleLineEditText confirmTv;

    @Bind(R.id.account_password_second_step_ok_btn)
    UILinearButton okBtn;

    CommentPresenter presenter;

    public static AccountPasswordStepSecondFragment newInstance() {
        return new AccountPasswordStepSecondFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_password_step_second;
    }

    @Override
    public void initListeners() {
        okBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        presenter = new CommentPresenter(this);
    }

    // ---------------------------------------- listener ------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_password_second_step_ok_btn:
                submitPassword();

                break;
        }
    }

    private void submitPassword() {
        String password = passwordTv.getInputText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast(R.string.account_password_password_not_null);
            return;
        }

        // Length is checked before the confirmation is read, so "12345" fails here even if the
        // confirmation is also "12345".
        if (password.length() != 6) {
            showToast(R.string.account_password_password_is_unvalid);
            return;
        }

        String confirm = confirmTv.getInputText().toString();
        if (StringUtils.isEmpty(confirm)) {
            showToast(R.string.account_password_confirm_password_not_null);
            return;
        }

        // Compared only once both values are non-empty; a mismatch such as 123456 against 123457
        // stops here.
        if (!StringUtils.isEqual(password, confirm)) {
            showToast(R.string.account_password_password_not_equal);
            return;
        }

        KeyboardUtils.hideKeyboardDelay(passwordTv);

        showTip(R.string.operation_ing);
        // The mode is read from the host activity at submit time, which requires hosting by
        // AccountPasswordActivity.
        addSubscription(presenter.submitComment(((AccountPasswordActivity) getActivity()).mode, password));
    }

    @Override
    public void hideLoading() {
        // Overriding hideLoading makes any call to it on this fragment end the whole password
        // activity, not just hide the tip.
        hideLoading2();

        ((AccountPasswordActivity) getActivity()).finishWithAnimation();
    }

    // ------------------------------------ view implementation -----------------------------------

    @Override
    public void showAuthResult(String ret) {
        // The reply text takes precedence over the generic success text, and the activity stays
        // open here.
        hideLoading2();

        showToast(StringUtils.isNotEmpty(ret) ? ret : getString(R.string.operation_success));
    }

    @Override
    public void showError(Throwable e) {
        // Every error shows the same fixed failure text.
        hideLoading2();
        showToast(R.string.operation_failure);
    }
}
