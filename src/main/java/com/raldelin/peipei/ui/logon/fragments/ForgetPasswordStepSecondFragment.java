/*
 * Takes a new password and its confirmation, checks them locally, then asks AccountPresenter to
 * update the password for the cellphone held by FindPassswordActivity. showPostResult closes the
 * loading dialog, shows a success toast and opens the logon screen with the returned string.
 * showCommunityLikeResult and showError close the dialog with an error toast. The other
 * CommunityView callbacks are empty.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.password.AccountPresenter;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.logon.FindPassswordActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.community.CommunityView;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;

public class ForgetPasswordStepSecondFragment extends AbstractBaseFragment implements View.OnClickListener, CommunityView {

    @Bind(R.id.forget_password_second_step_password_tv)
    UISingleLineEditText passwordTv;
    @Bind(R.id.forget_password_second_step_confirm_tv)
    UISingleLineEditText confirmTv;
    @Bind(R.id.forget_password_second_step_ok_btn)
    UILinearButton okBtn;

    public static ForgetPasswordStepSecondFragment newInstance() {
        return new ForgetPasswordStepSecondFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_password_second_step;
    }


    @Override
    public void initListeners() {
        okBtn.setOnClickListener(this);
    }


    @Override
    public void initLogic() {
        presenter = new AccountPresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_second_step_ok_btn:
                submitNewPassword();
                break;
        }
    }


    private void submitNewPassword() {
        String password = passwordTv.getInputText().toString();
        String confirm = confirmTv.getInputText().toString();
        // This is read at submit time rather than at startup, so it picks up the number that
        // toNextPage stored after step one.
        cellphone = ((FindPassswordActivity) getActivity()).getCellphone();
        // Checks run in order and stop at the first failure: empty password, empty confirmation,
        // length outside the inclusive min..max resource range, then mismatch. For example, if the
        // bounds were 6 and 16, a 5-character password shows the length tip even when the
        // confirmation differs.
        if (StringUtils.isEmpty(password)) {
            showToast(R.string.forget_password_not_null);
        } else if (StringUtils.isEmpty(confirm)) {
            showToast(R.string.forget_password_confirm_not_null);
        } else if (password.length() < getResources().getInteger(R.integer.password_length_min) || password.length() > getResources().getInteger(R.integer.password_length_max)) {
            showToast(R.string.password_length_tip);
        } else if (!StringUtils.isEqual(password, confirm)) {
            showToast(R.string.forget_password_password_not_identical);
        } else {
            KeyboardUtils.hideKeyboardDelay(passwordTv);
            LoadingDialogs.show(getActivity(), R.string.operation_ing, false);
            // The loading dialog stays until showPostResult, showCommunityLikeResult or showError
            // dismisses it.
            addSubscription(presenter.update(cellphone, password));
        }
    }


    @Override
    public void refreshCommunity() {

    }


    @Override
    public void showCountResult(String result, Integer count) {

    }


    @Override
    public void loadMorePosts() {

    }


    @Override
    public void showCommunityError(String error) {

    }


    @Override
    public void showPostResult(String result, String content) {
        LoadingDialogs.dismiss(getActivity());
        showToast(R.string.forget_password_reset_success);
        // The host is cast to AbstractBaseActivity, and the presenter's result string is forwarded
        // to the logon screen.
        LogonActivity.startWithAccount((AbstractBaseActivity) getActivity(), true, "forget-password", result, null);
    }


    @Override
    public void showCommunityLikeResult(String result) {
        LoadingDialogs.dismiss(getActivity());
        // Falls back to the generic reset-failure text when the message is null or empty.
        showToast(StringUtils.isNotEmpty(result) ? result : getString(R.string.forget_password_reset_failure));
    }


    @Override
    public void showError(Throwable throwable) {
        LoadingDialogs.dismiss(getActivity());
        showToast(R.string.something_wrong_content_on_save);
    }

    /**
     * Created in initLogic; submitNewPassword relies on it being set.
     */
    AccountPresenter presenter;

    /**
     * Refreshed from the host activity on each submit.
     */
    private String cellphone;

}
