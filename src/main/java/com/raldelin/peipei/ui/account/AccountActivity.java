/*
 * Shows the account balance in a list header and a paged list of transactions below it. The screen
 * is gated by a grid password entered on UIGridPasswordActivity. The flow is: loadBalance first,
 * then presenter callbacks either ask for the password or report an error. A password arriving
 * over RxBus triggers loadAccountInfo, and showAccountInfo fills the balance and merges each page
 * into the list that the adapter shares. The remaining bus events close the screen or open
 * password recovery.
 */
package com.raldelin.peipei.ui.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.account.AccountTransactionAdapter;
import com.raldelin.peipei.beans.account.AccountBean;
import com.raldelin.peipei.beans.account.AccountTransactionBean;
import com.raldelin.peipei.presenter.list.AccountPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.view.account.AccountInfoView;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.bottom.menu.builder.BottomMenuBuilder;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.activity.UIGridPasswordActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends AbstractBaseActivity implements View.OnClickListener, AccountInfoView {
    @Bind(R.id.account_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.account_list_view)
    UIRefreshListView mListView;

    private AccountPresenter presenter;
    private AccountTransactionAdapter adapter;

    /**
     * The adapter is given this same list instance, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<AccountTransactionBean> transactions = new ArrayList<>();

    BaseTextView moneyTv;
    UILinearButton withdrawBtn;
    /**
     * Page 1 replaces the list contents, and any other page appends to them.
     */
    int pageIndex = 1;

    /**
     * The balance text handed to the withdraw screen. It stays "0" until account info loads.
     */
    private String remainder = "0";

    public static void start(AbstractBaseActivity activity) {
        startActivity(activity, new Intent(activity, AccountActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.account;
    }

    @Override
    public void initViews() {
        // The header is inflated without a parent and added to the list, so it scrolls with the
        // transactions.
        View header = LayoutInflater.from(this).inflate(R.layout.account_header, null);
        moneyTv = (BaseTextView) ViewFinder.findView(header, R.id.account_header_money_tv);
        withdrawBtn = (UILinearButton) ViewFinder.findView(header, R.id.account_header_withdraw_btn);
        mListView.addHeader(header);
        mListView.setDividerHeight(0);

    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        // Pull-to-refresh and load-more go through AccountRefreshListener, which is given this
        // activity.
        mListView.setmRefreshListener(new AccountRefreshListener(this));
        withdrawBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        presenter = new AccountPresenter(this);
        adapter = new AccountTransactionAdapter(this, transactions);
        mListView.setAdapter(adapter);
        // The loading tip is shown before the balance request, and the presenter callbacks hide
        // it.
        showTip(R.string.operation_ing);
        addSubscription(presenter.loadBalance());
    }

    @Override
    public void navigateToLogin() {
        hideLoading();
        // Opens the grid password screen. Its result comes back through the
        // EVENT_TYPE_TAG_GRID_PASSWORD handler.
        UIGridPasswordActivity.start(this);
    }

    @Override
    public void showUpdateResult(String bean) {
        hideLoading();
        // An empty message falls back to the generic load error text.
        bean = StringUtils.isNotEmpty(bean) ? bean : getString(R.string.load_error);
        showToast(bean);
        // Asks the user to set up the account password. The second argument is false, and
        // AccountDialogListener handles the answer.
        showConfirmDialog(getString(R.string.account_password_not_init_confirm_text), false, new AccountDialogListener(this));
    }

    /**
     * Runs after the password is verified and loads the transaction page at the current pageIndex.
     */
    @Override public void refreshAccount() {
        showTip(R.string.account_password_load_data_after_verify_pasword);
        loadAccountPage();
    }

    /**
     * Has package visibility so the refresh and dialog listeners in this package can reload the
     * current page.
     */
    final void loadAccountPage(){
        addSubscription(presenter.loadDetailPage(pageIndex));
    }

    @Override
    public void showBindResult(String bean) {
        hideLoading();
        UIGridPasswordActivity.start(this);
        // An empty message falls back to the verify-failure text, after the password screen has
        // been reopened.
        bean = StringUtils.isNotEmpty(bean) ? bean : getString(R.string.account_password_verify_failure);
        showToast(bean);
    }

    @Override
    public void showAccountInfo(AccountBean accountBean, boolean success) {
        // A null bean shows an error dialog and leaves the balance and list unchanged.
        if (null == accountBean) {
            hideLoading();
            showErrorDialog(getString(R.string.load_error));
            return;
        }
        List<AccountTransactionBean> list = accountBean.DetailList.rows;

        // An empty balance displays as "0.00".
        remainder = StringUtils.isNotEmpty(accountBean.AccountRemainder) ? accountBean.AccountRemainder : "0.00";
        moneyTv.setText(remainder);

        // The first argument is true when the page has no rows, and the second passes the
        // request's success flag through.
        mListView.setLoadMoreState(null == list || list.size() <= 0, success);
        // On page 1 the list is cleared even when the new page is empty.
        if (pageIndex == 1) {
            transactions.clear();
            if (null != list && list.size() > 0) {
                transactions.addAll(list);
                mListView.refreshComplete();
                mListView.showEmpty();
            } else {
                mListView.showLoading();
            }
        } else {
            // Later pages only append when they contain rows. An empty page leaves the list as it
            // was.
            if (null != list && list.size() > 0) {
                this.transactions.addAll(list);
                mListView.refreshComplete();
            }
        }
        // Runs in every branch, so the adapter always sees the cleared or extended list.
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showUnbindResult(String bean) {
        hideLoading();
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
    }

    @Subscribe(
            tags = @Tag("EVENT_TYPE_TAG_GRID_PASSWORD"),
            thread = EventThread.MAIN_THREAD
    )
    public void onPasswordFinish(String password) {
        // An empty or null password is ignored, and the grid screen stays open.
        if (!StringUtils.isNotEmpty(password)) {
            return;
        }
        // Tells the grid password screen to close before verification starts.
        RxBus.get().post("EVENT_TYPE_TAG_GRID_CLOSE", "success");
        showTip(R.string.account_password_verify_ing);
        addSubscription(presenter.loadAccountInfo(password));
    }

    @Subscribe(
            tags = @Tag("EVENT_TYPE_TAG_GRID_CANCEL"),
            thread = EventThread.MAIN_THREAD
    )
    public void cancel(String password) {
        hideLoading();
        // Cancelling the password entry leaves the account screen entirely.
        finishWithAnimation();
    }

    @Subscribe(
            tags = @Tag("EVENT_TYPE_TAG_GRID_FORGET_PASSWORD"),
            thread = EventThread.MAIN_THREAD
    )
    public void forgetPassword(String password) {
        hideLoading();
        // Passes 1 as the code that AccountPasswordActivity reads as its mode, which opens it in
        // find-password mode and finishes this screen.
        AccountPasswordActivity.start(this, true, 1);
    }

    @Override
    public boolean useEventBus() {
        // Opts this activity into the event bus, which the three tagged handlers above rely on.
        return true;
    }

    @Override
    public void onRightClick() {
        BottomMenuBuilder menu = new BottomMenuBuilder(this);
        // The menu comes from R.menu.menu_account, and AccountMenuClickListener handles the chosen
        // item.
        menu.setTitle(R.string.please_select).setMenu(R.menu.menu_account).setOnItemClickListener(new AccountMenuClickListener(this));
        menu.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_header_withdraw_btn:
                // The withdraw screen receives the balance text last shown in the header.
                WithdrawApplyActivity.start(this, remainder);
                break;
        }
    }
}
