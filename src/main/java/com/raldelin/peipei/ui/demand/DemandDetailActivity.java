/*
 * Shows one demand with its paged list of quotes, plus a bottom button whose label and action
 * depend on whether the demand is closed, owned by the user, or already quoted by them. initLogic
 * reads the id and calls loadDetail; showDemand stores the demand, sets the button and then calls
 * loadQuotes, so the first quote request follows the demand. Paging state lives in page, which
 * DemandDetailRefreshListener resets or increments before it calls back in. RxBus events reload
 * the screen after a quote or a payment, and this screen tells the demand list to refresh after a
 * quote or a close.
 */
package com.raldelin.peipei.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.demand.DemandDetailAdapter;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.beans.demand.DemandQuote;
import com.raldelin.peipei.presenter.demand.DemandDetailPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.order.OrderConfirmActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.demand.DemandDetailView;
import com.raldelin.peipei.widget.TipToast;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class DemandDetailActivity extends AbstractBaseActivity implements View.OnClickListener
        , DemandDetailAdapter.QuoteActionListener,
        DemandDetailView {

    /**
     * Built in initLogic only when an id was passed; DemandCloseListener also uses it.
     */
    DemandDetailPresenter presenter;
    @Bind(R.id.demand_detail_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.ui_demand_list_view)
    UIRefreshListView mListView;

    /**
     * Created in initLogic while demandBean is still null; showDemand hands it the demand later.
     */
    private DemandDetailAdapter adapter;
    @Bind(R.id.demand_detail_bottom_btn)
    UILinearButton bottomBtn;

    private String demandId;
    /**
     * List given to the adapter: a page-1 result replaces its contents and later pages append to
     * it.
     */
    private List<DemandQuote> quotes = new ArrayList<>();
    /**
     * Current quote page, starting at 1; it is package-visible because the refresh listener sets
     * it before each load.
     */
    int page = 1;
    /**
     * Nothing in this class assigns it, so the page < pageLimit check in showQuotes holds for any
     * page below Integer.MAX_VALUE.
     */
    private int pageLimit = Integer.MAX_VALUE;
    /**
     * Null until showDemand runs. onClick checks for null, while loadQuotes, navigateToQuotes,
     * quoteSuccess and contactSeller require it to be set.
     */
    DemandBean demandBean;

    public static void start(AbstractBaseActivity aty, String id) {
        Intent intent = new Intent(aty, DemandDetailActivity.class);
        intent.putExtra("_id", id);
        startActivity(aty, intent);
    }

    /**
     * Builds the same "_id" intent as start but does not launch it, so the caller decides how to
     * start it.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, DemandDetailActivity.class);
        intent.putExtra("_id", id);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_detail;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        mListView.setmRefreshListener(new DemandDetailRefreshListener(this));
        bottomBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        demandId = getIntent().getStringExtra("_id");
        // Without an id there is nothing to load, so it shows the error and returns before the
        // presenter and adapter are created.
        if (demandId == null) {
            showErrorDialog(getString(R.string.demand_detail_load_error));
            return;
        }
        presenter = new DemandDetailPresenter(this);

        adapter = new DemandDetailAdapter(this, demandBean, quotes);
        adapter.setListener(this);
        mListView.setAdapter(adapter);

        mListView.setHideLoadMoreText(true);

        loadDetail();
    }

    final void loadDetail() {
        bindSubscription(presenter.loadDemand(demandId));
    }

    /**
     * Requests the page held in page for the loaded demand; callers set page first, as the refresh
     * listener and showDemand's callers do.
     */
    final void loadQuotes() {
        bindSubscription(presenter.loadDemandQuotes(demandBean.ID, page));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.demand_detail_bottom_btn:
                if (demandBean != null) {
                    // The action depends on state: a closed demand only disables the button, the
                    // owner is asked to confirm closing, and anyone else opens the quote screen
                    // unless IsComment is "1".
                    if (DemandBean.ISRESOLVE_OK.equals(demandBean.IsResolve)) {
                        // 已收单
                        bottomBtn.setText(R.string.demand_detail_quotes_btn_closed);
                        bottomBtn.setEnabled(false);
                    } else {
                        if ("1".equals(demandBean.IsMySelf)) {
                            showConfirmDialog(getString(R.string.demand_detail_closed_confirm_text),
                                    new DemandCloseListener(this));
                        } else {
                            if (!"1".equals(demandBean.IsComment)) {
                                // 未报单才显示报单页面
                                DemandQuoteActivity.start(this, demandBean.ID);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showQuotes(BasePaginationBean<List<DemandQuote>> result) {
        List<DemandQuote> items = result.rows;
        adapter.setQuotesCount(result.total);
        // A null list and a zero-length list both count as empty. The load-more footer is set from
        // this and hasMoreData before the list is changed.
        boolean empty = (items == null || items.size() <= 0);
        mListView.setLoadMoreState(empty, result.hasMoreData());

        // Page 1 clears the list first, so a pull-to-refresh result does not duplicate earlier
        // rows.
        if (page == 1) {
            // 下拉刷新
            quotes.clear();
            if (items != null && items.size() > 0) {
                quotes.addAll(items);
            }
            mListView.refreshComplete();
        } else {
            // 加载更多, 分页
            if (items != null && items.size() > 0) {
                quotes.addAll(items);
                mListView.refreshComplete();
            } else {
                // An empty later page undoes the increment made by onLoadMore, so the next
                // load-more asks for the same page again. For example, if page 3 comes back empty,
                // page drops to 2 and the next scroll requests 3 again.
                page--;
                mListView.setLoadMoreState(true, page < pageLimit);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToQuotes() {
        // Success callback for closing the demand: the local copy is marked closed so that onClick
        // and the button treat it as closed at once. It then starts an auto refresh, disables the
        // button and clears the loading dialog.
        demandBean.IsResolve = DemandBean.ISRESOLVE_OK;
        mListView.autoRefresh(true);
        bottomBtn.setText(R.string.demand_detail_quotes_btn_closed);
        bottomBtn.setEnabled(false);
        LoadingDialogs.dismiss(this);
        TipToast.showSuccessAsync(R.string.demand_detail_resolve_success);

        // 报价收单成功后通知需求列表刷新
        RxBus.get().post("TAG_DEMAND_LIST_ALL_REFRESH", "DemandResolved");
    }

    @Override
    public void showDetailError(String error) {
        LoadingDialogs.dismiss(this);
        // Falls back to the generic failure text when the returned error is empty.
        showToast(StringUtils.isEmpty(error) ? getString(R.string.demand_detail_resolve_failure) : error);
    }

    @Override
    public void showDemand(DemandBean demand) {
        this.demandBean = demand;

        // Same three-way decision as onClick. Closed disables the button, and the owner sees the
        // close label. Anyone else sees a disabled quoted label or the active quote label.
        if (DemandBean.ISRESOLVE_OK.equals(demandBean.IsResolve)) {
            // 已收单, 不能报价.
            bottomBtn.setText(R.string.demand_detail_quotes_btn_closed);
            bottomBtn.setEnabled(false);
        } else {
            if ("1".equals(demandBean.IsMySelf)) {
                // 是需求发布者, 可收单
                bottomBtn.setText(R.string.demand_detail_quotes_btn_close);
            } else {
                // 否则需要显示是否已报价.
                if ("1".equals(demandBean.IsComment)) {
                    bottomBtn.setText(R.string.demand_detail_quotes_btn_quoted);
                    bottomBtn.setEnabled(false);
                } else { // 未报价则允许报价.
                    bottomBtn.setText(R.string.demand_detail_quotes_btn_text);
                }
            }
        }
        // The adapter receives the demand before quotes are requested with the current page.
        adapter.setDemand(demand);
        loadQuotes();
    }

    @Override
    public void showPublishResult(String msg) {
        // msg is ignored, and the error dialog is shown with no message.
        showErrorDialog(null);
    }

    @Override
    public void showQuoteResult(String item) {
        // Clears the loading state, then opens OrderConfirmActivity for a result with false and
        // "demand"; item is not used.
        hideLoading();
        OrderConfirmActivity.launchForResult(this, false, "demand");
    }

    @Override
    public void showAcceptResult(String error) {
        hideLoading();
        showToast(StringUtils.isNotEmpty(error) ? error : getString(R.string.operation_failure));
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into the event bus handling that the two @Subscribe methods below rely
        // on.
        return true;
    }


    @Override
    public void showError(Throwable e) {
        // Whichever request threw, this dismisses any loading dialog and shows the load-error
        // text.
        LoadingDialogs.dismiss(this);
        showErrorDialog(getString(R.string.demand_detail_load_error));
    }

    // 报单成功刷新页面
    @Subscribe(
            tags = {
                    @Tag("TAG_DEMAND_PUBLIC_SUCCESS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void quoteSuccess(String res) {
        // Handles "TAG_DEMAND_PUBLIC_SUCCESS" from DemandQuoteActivity on the main thread: it
        // resets to page 1, marks the demand as quoted, reloads the detail and tells the demand
        // list to refresh.
        page = 1;
        mListView.setAutoRefreshMode(false);
        // 已报价
        bottomBtn.setText(R.string.demand_detail_quotes_btn_quoted);
        // Setting IsComment locally stops onClick from reopening the quote screen even before the
        // reload returns.
        demandBean.IsComment = "1";
        loadDetail();

        // 报价成功后通知需求列表刷新
        RxBus.get().post("TAG_DEMAND_LIST_ALL_REFRESH", "DemandQuote");
    }

    // 订单支付成功, 刷新
    @Subscribe(
            tags = {
                    @Tag("TAG_ORDER_PAY_SUCCESS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onPaySuccess(Integer orderId) {
        // orderId is not used; any payment success just refreshes the list.
        mListView.autoRefresh(true);
    }

    // 联系供应商
    public void contactSeller() {
        // Requires demandBean to be loaded; it sends the shop user id, phone and demand ID.
        bindSubscription(
                presenter.submitDemandAction(
                        demandBean.ShopUserId,
                        demandBean.CellPhone,
                        demandBean.ID));
    }

    @Override
    public void onQuoteAction(String shopId, String name) {
        // Called through the adapter's quote action listener; it shows a busy tip and then
        // requests the form for that shop id and name.
        showTip(R.string.operation_ing);
        bindSubscription(presenter.loadDemandForm(shopId, name));
    }
}
