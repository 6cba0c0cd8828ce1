/*
 * Lets a signed-in user change the password. The title bar reports clicks to this activity, and
 * its right button runs onRightClick. onRightClick validates the three inputs in order, then sends
 * the old and new passwords through presenter.logon. Results come back through the
 * SettingsAboutView callbacks: showVersionResult is handled as success and returns the user to
 * LogonActivity, while showAboutError and showError only toast a failure.
 */
package com.raldelin.peipei.ui.modify;

import android.content.Intent;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.settings.AutoLoginPresenter;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.view.settings.SettingsAboutView;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;

/**
 * 类名:PasswordModifyActivity.java
 * 功能描述: 密码修改界面
 */
public class PasswordModifyActivity extends AbstractBaseActivity implements SettingsAboutView {

    @Bind(R.id.password_modify_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.password_modify_old_password_tv)
    UISingleLineEditText oldPasswordTv;

    @Bind(R.id.password_modify_new_password_tv)
    UISingleLineEditText newPasswordTv;

    @Bind(R.id.password_modify_confirm_password_tv)
    UISingleLineEditText confirmPasswordTv;

    /**
     * Created in initLogic, and onRightClick needs it set before the first click.
     */
    AutoLoginPresenter presenter;

    public static void start(AbstractBaseActivity activity) {
        Intent intent = new Intent(activity, PasswordModifyActivity.class);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_modify;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        presenter = new AutoLoginPresenter(this);
    }

    @Override
    public void onRightClick() {
        String oldPassword = oldPasswordTv.getInputText().toString();
        // Checks run in a fixed order and stop at the first failure, so each click shows at most
        // one toast.
        if (StringUtils.isEmpty(oldPassword)) {
            showToast(R.string.password_modify_old_password_not_null);
            return;
        }

        String newPassword = newPasswordTv.getInputText().toString();
        if (StringUtils.isEmpty(newPassword)) {
            showToast(R.string.password_modify_new_password_not_null);
            return;
        }

        String confirmPassword = confirmPasswordTv.getInputText().toString();
        if (StringUtils.isEmpty(confirmPassword)) {
            showToast(R.string.password_modify_confirm_password_not_null);
            return;
        }

        // Both bounds come from integer resources and are inclusive: a length equal to either
        // bound passes, and one below the minimum or above the maximum fails. Length counts UTF-16
        // chars.
        if (newPassword.length() < getResources().getInteger(R.integer.password_length_min) || newPassword.length() > getResources().getInteger(R.integer.password_length_max)) {
            showToast(R.string.password_length_tip);
            return;
        }

        // Equality is compared only after the length check, so a short, mismatched pair reports
        // the length error.
        if (!StringUtils.isEqual(newPassword, confirmPassword)) {
            showToast(R.string.password_modify_password_not_equal);
            return;
        }

        showTip(R.string.operation_ing);
        // showTip is shown first, and each result callback below starts with hideLoading.
        addSubscription(presenter.logon(oldPassword, newPassword));
    }

    @Override
    public void showVersionResult(String result) {
        hideLoading();
        // A non-empty server message wins over the local success text, and null or empty falls
        // back to it.
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.password_modify_success);
        showToast(msg);
        Intent intent = new Intent(this, LogonActivity.class);
        intent.putExtra("from", "password_modify");
        // LogonActivity receives the account name from UserSession under "cellphone" and the
        // "password_modify" tag under "from".
        intent.putExtra("cellphone", UserSession.getString("accountName"));
        // These flags clear the existing task (clear-task works only with new-task), so back does
        // not return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(this, intent);
    }

    @Override
    public void showAboutError(String result) {
        hideLoading();
        String msg = StringUtils.isNotEmpty(result) ? result : getString(R.string.password_modify_failure);
        showToast(msg);
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        // The throwable is not shown; every error gets the same failure text.
        showToast(getString(R.string.password_modify_failure));
    }
}
