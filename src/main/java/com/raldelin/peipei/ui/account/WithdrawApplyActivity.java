/*
 * Screen for requesting a withdrawal: it receives the available amount as a string extra and shows
 * it in a tip. On the title bar's right click it checks account, name and amount, then hands them
 * to the presenter. The presenter answers through the view callbacks. A security token opens a
 * grid password screen with three bus tags, and the password entered there returns over the event
 * bus and goes with the token to the presenter. The result is then shown in a delayed dialog whose
 * buttons close the screen.
 */
package com.raldelin.peipei.ui.account;

import android.content.Intent;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.list.UserInfoPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.view.account.AccountSecurityView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.activity.UIGridPasswordActivity;

/**
 * 申请提现
 */
public class WithdrawApplyActivity extends AbstractBaseActivity implements AccountSecurityView {
    @Bind(R.id.withdraw_apply_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.withdraw_apply_alipay_account_name_tv)
    UISingleLineEditText accountNameTv;
    @Bind(R.id.withdraw_apply_alipay_name_tv)
    UISingleLineEditText nameTv;
    @Bind(R.id.withdraw_apply_amount_tv)
    UISingleLineEditText amountTv;

    @Bind(R.id.withdraw_apply_tip_tv)
    BaseTextView tipTv;

    private UserInfoPresenter presenter;

    /**
     * Holds the amount given to start; initLogic overwrites it with the extra, which is null if
     * the screen was started without one.
     */
    private String money = "0";

    /**
     * Passes the amount under the key _data, which initLogic reads back, so both sides must use
     * the same key.
     */
    public static void start(AbstractBaseActivity activity, String money) {
        Intent intent = new Intent(activity, WithdrawApplyActivity.class);
        intent.putExtra("_data", money);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_apply;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        money = getIntent().getStringExtra("_data");

        try {
            // If StringUtils.toFloat throws, the amount falls back to 0 and the error is logged,
            // so the tip branch below is taken.
            withdrawAmount = StringUtils.toFloat((Object) money);
        } catch (Exception e) {
            withdrawAmount = 0f;
            Logger.logError("", e);
        }

        // Only a negative amount shows the alert, whose confirm closes the screen; 0 and above
        // show the tip, and the presenter is created only in that branch.
        if (withdrawAmount < 0f) {
            showAlertDialog(getString(R.string.withdraw_apply_money_not_enough), new WithdrawApplyDialogListener(this));
        } else {
            // The tip is formatted with the raw extra string, not the parsed float, so "12.50"
            // appears exactly as passed in.
            tipTv.setText(getString(R.string.withdraw_apply_tip_text, money));

            presenter = new UserInfoPresenter(this);
        }
    }

    // -------------------------------------- title bar -------------------------------------------

    @Override
    public void onRightClick() {
        // Checks run in field order and stop at the first empty one, so each tap shows at most one
        // toast.
        final String account = accountNameTv.getInputText().toString();
        if (StringUtils.isEmpty(account)) {
            showToast(R.string.withdraw_apply_account_name_not_null);
            return;
        }

        final String name = nameTv.getInputText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast(R.string.withdraw_apply_name_not_null);
            return;
        }

        // This local money holds the typed amount and shadows the field with the passed-in amount;
        // only the typed value is sent.
        final String money = amountTv.getInputText().toString();
        if (StringUtils.isEmpty(money)) {
            showToast(R.string.withdraw_apply_amount_not_null);
            return;
        }

        // The keyboard is hidden and the progress tip shown before the request starts; its
        // subscription goes to addSubscription.
        KeyboardUtils.hideKeyboardDelay(accountNameTv);

        showTip(R.string.operation_ing);
        addSubscription(presenter.updateUserInfo(account, name, money));
    }

    // ------------------------------------- rxbus events -----------------------------------------

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into the event bus, which the three @Subscribe methods
        // below need in order to receive the grid screen's events.
        return true;
    }

    /**
     * Receives the password entered on the grid screen under the tag passed to it in
     * showSecurityResult. An empty password is ignored. Otherwise "success" is posted on the
     * grid-close tag, and the password is sent with the token saved by showSecurityResult.
     */
    @Subscribe(
            tags = {
                    @Tag("tagPassword-withdraw")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onPasswordFinish(String password) {
        if (StringUtils.isNotEmpty(password)) {
            RxBus.get().post("EVENT_TYPE_TAG_GRID_CLOSE", "success");

            showTip(R.string.account_password_verify_ing);
            addSubscription(presenter.updateUserField(token, password));
        }
    }

    /**
     * Cancelling the grid only hides the loading tip, and the form keeps its input.
     */
    @Subscribe(
            tags = {
                    @Tag("tagCancel-withdraw")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void cancel(String type) {
        hideLoading();
    }

    /**
     * Forgetting the password only hides loading and shows a fixed toast.
     */
    @Subscribe(
            tags = {
                    @Tag("tagForget-withdraw")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void forgetPassword(String type) {
        hideLoading();
        ToastUtils.show("忘记密码");
    }

    // --------------------------------------- presenter ------------------------------------------

    private String token = null;
    /**
     * Parsed form of the passed-in amount, set in initLogic, where only its sign is checked.
     */
    private Float withdrawAmount;

    @Override
    public void showSecurityResult(String token) {
        // Keeps the token for onPasswordFinish, which sends it with the password, so it must be
        // set before the grid screen reports back.
        this.token = token;

        hideLoading();

        // These strings must match the @Tag values on the subscriber methods above, or the grid
        // screen's events reach none of them.
        final String tagPassword = "tagPassword-withdraw";
        final String tagCancel = "tagCancel-withdraw";
        final String tagForget = "tagForget-withdraw";
        UIGridPasswordActivity.startWithTags(this, tagPassword, tagCancel, tagForget);
    }

    @Override
    public void showCodeSent(String message) {
        // Shows the reply message when present, else a generic failure text.
        showToast(StringUtils.isNotEmpty(message) ? message : getString(R.string.withdraw_apply_failure));
        hideLoading();
    }

    @Override
    public void showPasswordResult(String message) {
        hideLoading();

        // The result dialog is posted 200 ms later through tipTv, after loading is hidden. In
        // WithdrawResultRunnable the message decides whether it is shown as success or failure.
        tipTv.postDelayed(new WithdrawResultRunnable(this, message), 200);
    }

    @Override
    public void showCheckResult(String message) {
        showToast(StringUtils.isNotEmpty(message) ? message : getString(R.string.withdraw_apply_failure));
        hideLoading();
    }

    @Override
    public void showError(Throwable e) {
        // Every error shows the same fixed text, and the throwable itself is not shown.
        showToast(getString(R.string.withdraw_apply_failure2));
        hideLoading();
    }
}
