/*
 * Shows a paged list of "buy" or "sale" orders, filtered by five status tabs. Fragment arguments
 * set the type and the starting status. initLogic builds the tabs, adapter and both presenters,
 * then loads page 1, and search results come back through showOrderList or the error callbacks.
 * Row actions arrive as bus events carrying a list position; they open a confirm dialog whose
 * listener calls orderOperator, and result callbacks or later bus events then remove the row or
 * change its status. Listeners in this package share pageIndex, orders, orderType, mListview and
 * orderOperator.
 */
package com.raldelin.peipei.ui.order.fragments;

import android.os.Bundle;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.order.OrderListAdapter;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.order.presenter.OrderStatusUpdatePresenter;
import com.raldelin.peipei.order.presenter.OrderSearchPresenter;
import com.raldelin.peipei.order.view.OrderListView;
import com.raldelin.peipei.order.view.OrderStatusUpdateView;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITabLayout;
import com.raldelin.peipei.widget.ui.listener.OnTabSelectListener;
import com.raldelin.peipei.widget.ui.tabs.SimpleTabItem;
import com.raldelin.peipei.widget.ui.tabs.TabItem;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends AbstractBaseFragment implements OrderStatusUpdateView, OrderListView, OnTabSelectListener {
    @Bind(R.id.order_list_fragment_lv)
    UIRefreshListView mListview;
    @Bind(R.id.order_list_fragment_tab_layout)
    UITabLayout tabLayout;
    private OrderListAdapter adapter;

    /**
     * One-based page passed to the search. Refresh, tab changes and retry reset it to 1,
     * RefreshListener increments it for load-more, and a failed load-more steps it back.
     */
    int pageIndex = 1;
    /**
     * Either "buy" or "sale"; it decides which row actions this fragment accepts, and it is handed
     * to the adapter and the detail screen.
     */
    String orderType = "buy";
    /**
     * Status filter sent to the search, where empty means all. It also decides whether a changed
     * row is removed or only restatused.
     */
    private String orderStatus = "";
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear, addAll
     * and remove, each time followed by notifyDataSetChanged.
     */
    List<OrderSubmitBean> orders = new ArrayList<>();
    private OrderSearchPresenter presenter;
    /**
     * Created in initLogic; the dialog listeners read it, so no action can run before initLogic.
     */
    OrderStatusUpdatePresenter orderOperator;


    /**
     * These keys must match those read in initLogic. A null status is read back as "" because
     * Bundle.getString returns the default for null values.
     */
    public static OrderListFragment newInstance(String mOrderType, String mStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("orderType", mOrderType);
        args.putString("orderStatus", mStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Override
    public void initListeners() {
        tabLayout.setOnTabSelectListener(this);
        mListview.setmRefreshListener(new RefreshListener(this));
        mListview.setOnRetryClickListener(new RetryClickListener(this));
        mListview.setOnItemClickListener(new ItemClickListener(this));
    }


    @Override
    public void initLogic() {
        // The tab order is fixed and onTabSelect maps each index to a status, so the two must
        // change together.
        ArrayList<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new SimpleTabItem(getResources().getString(R.string.order_list_order_status_all), 0, 0));
        tabItems.add(new SimpleTabItem(getResources().getString(R.string.order_list_order_status_wait_for_pay), 0, 0));
        tabItems.add(new SimpleTabItem(getResources().getString(R.string.order_list_order_status_wait_for_send), 0, 0));
        tabItems.add(new SimpleTabItem(getResources().getString(R.string.order_list_order_status_wait_for_receive), 0, 0));
        tabItems.add(new SimpleTabItem(getResources().getString(R.string.order_list_order_status_wait_for_evluation), 0, 0));
        tabLayout.setTabData(tabItems);
        // The defaults "buy" and "" apply when there are no arguments, or when a key is absent or
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getString("orderType", "buy");
            orderStatus = bundle.getString("orderStatus", "");
        }
        adapter = new OrderListAdapter(getActivity(), orders, orderType);
        mListview.setAdapter(adapter);
        presenter = new OrderSearchPresenter(this);
        orderOperator = new OrderStatusUpdatePresenter(this);
        // First load: page 1 with the status taken from the arguments.
        loadOrders();
    }

    /**
     * Requests the current orderType, orderStatus and pageIndex and registers the subscription
     * through addSubscription. The presenter exists only after initLogic.
     */
    final void loadOrders() {
        addSubscription(presenter.searchOrders(orderType, orderStatus, pageIndex));
    }

    @Override
    public void onTabSelect(int position) {
        // Maps the tab index to the status filter, for example tab 3 to "send". An index outside 0
        // to 4 keeps the previous filter.
        switch (position) {
            case 0:
                orderStatus = "";
                break;
            case 1:
                orderStatus = "init";
                break;
            case 2:
                orderStatus = "pay";
                break;
            case 3:
                orderStatus = "send";
                break;
            case 4:
                orderStatus = "receive";
                break;
        }
        // A new filter always starts again from the first page.
        pageIndex = 1;
        if (orders.isEmpty())
            mListview.showContent();
        else {
            mListview.setSelection(0);
            mListview.setAutoRefreshMode(false);
        }
        loadOrders();
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting reloads page 1 of the current filter without changing it.
        mListview.setSelection(0);
        mListview.setAutoRefreshMode(false);
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void showOrderList(List<OrderSubmitBean> result, boolean hasMore) {
        // A null result counts as an empty page, and the result's emptiness is passed together
        // with hasMore.
        mListview.setLoadMoreState(result == null || result.size() <= 0, hasMore);
        // Page 1 replaces the whole list. A later page is appended, and an empty later page leaves
        // the list unchanged.
        if (pageIndex == 1) {
            orders.clear();
            if (result != null && result.size() > 0) {
                orders.addAll(result);
                mListview.refreshComplete();
                mListview.showEmpty();
            } else {
                mListview.refreshComplete();
                mListview.showLoading();
            }
        } else if (result != null && result.size() > 0) {
            orders.addAll(result);
            mListview.refreshComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showListError(String error) {
        // Falls back to the generic load error text when the message is null or empty.
        showToast(!StringUtils.isNotEmpty(error) ? getString(R.string.load_error) : error);
        // A failure on page 1 shows the error view. A failure on a later page steps pageIndex
        // back, so the next load-more asks for the same page again: if page 3 fails, pageIndex
        // drops to 2 and the next load-more asks for 3 again.
        if (pageIndex == 1) {
            mListview.showError();
            mListview.refreshComplete();
        } else {
            //如果加载更多发生错误，则将页面减1
            if (pageIndex > 1)
                pageIndex--;
            ToastUtils.show(R.string.load_error);
            mListview.setLoadMoreState(true, true);
        }

    }

    @Override
    public void showError(Throwable e) {
        // Same page handling as showListError, but it has no server message to show first.
        if (pageIndex == 1) {
            mListview.showError();
            mListview.refreshComplete();
        } else {
            //如果加载更多发生错误，则将页面减1
            if (pageIndex > 1)
                pageIndex--;
            ToastUtils.show(R.string.load_error);
            mListview.setLoadMoreState(true, true);
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Only "buy" lists can cancel. The dialog listener keeps this order and position and sends the
     * request only when the user confirms.
     */
    @Subscribe(tags = @Tag("TAG_ORDER_LIST_CANCEL"), thread = EventThread.MAIN_THREAD)
    public void cancelOrder(Integer position) {
        if (position < orders.size() && StringUtils.equals("buy", orderType)) {
            OrderSubmitBean order = orders.get(position);
            showConfirmDialog(getString(R.string.order_operation_cancel_order_text), new CancelOrderDialogListener(this, order, position));
        }
    }

    @Subscribe(tags = @Tag("TAG_ORDER_LIST_CLOSE"), thread = EventThread.MAIN_THREAD)
    public void closeOrder(Integer position) {
        // Only "sale" lists can close an order.
        if (position < orders.size() && StringUtils.equals("sale", orderType)) {
            OrderSubmitBean order = orders.get(position);
            showConfirmDialog(getString(R.string.order_operation_close_order_text), new CloseOrderDialogListener(this, order, position));
        }
    }

    @Subscribe(tags = @Tag("TAG_ORDER_LIST_CONFIRM_SEND"), thread = EventThread.MAIN_THREAD)
    public void confirmSend(Integer position) {
        // Only "sale" lists can confirm sending.
        if (position < orders.size() && StringUtils.equals("sale", orderType)) {
            OrderSubmitBean order = orders.get(position);
            showConfirmDialog(getString(R.string.order_operation_confirm_send_text), new ConfirmSendDialogListener(this, order, position));
        }
    }

    @Subscribe(tags = @Tag("TAG_ORDER_LIST_CONFIRM_RECEIVE"), thread = EventThread.MAIN_THREAD)
    public void confirmReceive(Integer position) {
        // Only "buy" lists can confirm receipt.
        if (position < orders.size() && StringUtils.equals("buy", orderType)) {
            OrderSubmitBean order = orders.get(position);
            showConfirmDialog(getString(R.string.order_operation_confirm_receive_text), new ConfirmReceiveDialogListener(this, order, position));
        }
    }


    @Override
    public void showCountChange(String msg, int position) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_result_cancel) : msg);
        if (position >= 0 && position < orders.size()) {
            if (StringUtils.equals(orderStatus, "init")) {
                orders.remove(position);
            } else {
                orders.get(position).status = "cancel";
            }
        }
        adapter.notifyDataSetChanged();
        hideLoading2();
    }

    @Override
    public void showConfirmResult(String msg) {
        // Only shows a message; the list is not changed.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_result_cancel_failure) : msg);
        hideLoading2();
    }

    @Override
    public void showStatusChange(String msg, int position) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_result_close) : msg);
        if (position >= 0 && position < orders.size()) {
            if (StringUtils.equals(orderStatus, "init")) {
                orders.remove(position);
            } else {
                orders.get(position).status = "close";
            }
        }
        adapter.notifyDataSetChanged();
        hideLoading2();
    }

    @Override
    public void showReceiveResult(String msg) {
        // Only shows a message; the list is not changed.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_result_close_failure) : msg);
        hideLoading2();
    }

    @Override
    public void showStatusUpdate(String msg, int position) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_confirm_send_success) : msg);
        if (position >= 0 && position < orders.size()) {
            if (StringUtils.equals(orderStatus, "pay")) {
                orders.remove(position);
            } else {
                orders.get(position).status = "send";
            }
        }
        adapter.notifyDataSetChanged();
        hideLoading2();
    }

    @Override
    public void showStatusError(String msg) {
        // Only shows a message; the list is not changed.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_confirm_send_failure) : msg);
        hideLoading2();
    }

    @Override
    public void showCountUpdate(String msg, int position) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_confirm_receive_success) : msg);
        if (position >= 0 && position < orders.size()) {
            if (StringUtils.equals(orderStatus, "send")) {
                orders.remove(position);
            } else {
                String currentCount = orders.get(position).id;
                orders.get(position).status = "receive";
            }
        }
        adapter.notifyDataSetChanged();
        hideLoading2();
        if (orders.isEmpty())
            mListview.showContent();
        else {
            mListview.setSelection(0);
            mListview.setAutoRefreshMode(false);
        }
        // switch to the "receive" tab and reload it
        orderStatus = "receive";
        pageIndex = 1;
        loadOrders();
        tabLayout.setCurrentTab(4);
    }

    @Override
    public void showRefundResult(String msg) {
        // Only shows a message; the list is not changed.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.order_operation_confirm_receive_failure) : msg);
        hideLoading2();
    }

    @Subscribe(tags = @Tag("TAG_ORDER_LIST_SEND_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void confirmSendGoods(Integer position) {
        if (position >= 0 && position < orders.size() && StringUtils.equals("sale", orderType)) {
            if (StringUtils.equals(orderStatus, "pay")) {
                orders.remove((int) position);
            } else {
                orders.get(position).status = "send";
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(tags = @Tag("TAG_ORDER_LIST_RECEIVE_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void confirmReceiveGoods(Integer position) {
        // Returns early because a null position would throw when unboxed in the comparisons below.
        if (position == null) return;
        if (position >= 0 && position < orders.size() && StringUtils.equals("buy", orderType)) {
            if (StringUtils.equals(orderStatus, "send")) {
                orders.remove((int) position);
            } else {
                orders.get(position).status = "receive";
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(tags = @Tag("TAG_ORDER_EVALUATION"), thread = EventThread.MAIN_THREAD)
    public void evaluationSuccess(Integer position) {
        if (position == null) return;
        if (position >= 0 && position < orders.size() && StringUtils.equals("buy", orderType)) {
            if (StringUtils.equals(orderStatus, "receive")) {
                orders.remove((int) position);
            } else {
                orders.get(position).status = "complete";
            }
        }
        adapter.notifyDataSetChanged();
    }
    @Subscribe(tags = @Tag("TAG_ORDER_PAY_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void paySuccess(Integer position) {
        if (position == null) return;
        if (position >= 0 && position < orders.size() && StringUtils.equals("buy", orderType)) {
            if (StringUtils.equals(orderStatus, "init")) {
                orders.remove((int) position);
            } else {
                orders.get(position).status = "pay";
            }
        }
        adapter.notifyDataSetChanged();
    }
}
