/*
 * Shows a paged list of demands that a DemandListPresenter loads through loadDemandListPage, one
 * page per call. initLogic sets up the adapter over the demands list and creates the presenter
 * with this fragment as its view. initAfterCreate then either restores the saved rows or requests
 * page 1. showDemands, showError and loadDemandPage branch on pageIndex. The refresh handler, the
 * retry listener and both bus subscribers write pageIndex before they start a load.
 */
package com.raldelin.peipei.ui.demand.fragments;

import android.os.Bundle;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.demand.DemandListAdapter;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.beans.top.CityBean;
import com.raldelin.peipei.presenter.demand.DemandListPresenter;
import com.raldelin.peipei.view.demand.DemandListView;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DemandSelfFragment extends AbstractBaseFragment implements DemandListView, LazyFragmentPagerAdapter.Laziable {
    /**
     * The adapter is given this same list, so rows are changed in place and then followed by
     * notifyDataSetChanged.
     */
    private ArrayList<DemandBean> demands = new ArrayList<>();
    /**
     * Holds the page most recently requested, starting at 1. It is package-private so the refresh
     * handler and retry listener can write it.
     */
    int pageIndex = 1;
    @Bind(R.id.demand_list_view)
    UIRefreshListView demandListView;
    private DemandListAdapter adapter;
    /**
     * It is package-private so the refresh handler and retry listener can start loads through it,
     * and it is null until initLogic runs.
     */
    DemandListPresenter demandRepository;

    public static DemandSelfFragment newInstance() {
        return new DemandSelfFragment();
    }

    @Override
    public void initListeners() {
        demandListView.setmRefreshListener(new DemandSelfRefreshHandler(this));
        demandListView.setOnItemClickListener(new DemandSelfItemClickListener(this));
        demandListView.setOnRetryClickListener(new DemandSelfRetryListener(this));
    }

    @Override
    public void initLogic() {
        adapter = new DemandListAdapter(this, demands);
        demandListView.setAdapter(adapter);
        demandRepository = new DemandListPresenter(this);
        // The first page is loaded in initAfterCreate only when no rows were restored from saved
        // state.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the reads in initAfterCreate. The saved position is the first
        // visible row, which is restored with setSelection.
        outState.putParcelableArrayList("_data", demands);
        outState.putInt("pageIndex", pageIndex);
        outState.putInt("position", demandListView.getFirstVisibleItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initAfterCreate(Bundle savedInstanceState) {
        super.initAfterCreate(savedInstanceState);
        if (savedInstanceState != null) { //是被回收了，数据存保存了，直接取出来显示出来
            ArrayList<DemandBean> dataList = savedInstanceState.getParcelableArrayList("_data");
            // If a key is absent, the read falls back to page 1 and row 0.
            pageIndex = savedInstanceState.getInt("pageIndex", 1);
            int position = savedInstanceState.getInt("position", 0);
            if (dataList != null && dataList.size() > 0) {
                demands.addAll(dataList);
            }
            // This line uses the adapter, so initLogic must already have run.
            adapter.notifyDataSetChanged();
            if (!demands.isEmpty())
                demandListView.setSelection(position);

            demandListView.showEmpty();
        } else {
            demandListView.showContent();
            addSubscription(demandRepository.loadDemandListPage(pageIndex));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_list;
    }

    @Override
    public void showError(Throwable e) {
        // If the first page fails, the list switches to its error state. If a later page fails,
        // the rows already shown stay in place.
        if (pageIndex == 1) {
            demandListView.showError();
            demandListView.refreshComplete();
        } else {
            if (pageIndex > 1) {
                // This undoes the increment from onLoadMore so the same page is asked for again.
                // For example, when page 3 fails pageIndex drops back to 2, and the next load-more
                // requests 3.
                pageIndex--;
            }
            ToastUtils.showToast(R.string.load_error);
            // Load-more is re-enabled with the second argument fixed at true, whatever the page
            // count.
            demandListView.setLoadMoreState(true, true);
        }
    }

    @Override
    public void showDemands(BasePaginationBean<List<DemandBean>> demandList) {
        List<DemandBean> data = demandList.rows;
        // The first argument comes from this response's rows, so an empty page passes true.
        demandListView.setLoadMoreState((data == null || data.size() <= 0), demandList.hasMoreData());
        if (pageIndex == 1) {
            demands.clear();
            if (data != null && data.size() > 0) {
                demands.addAll(data);
                demandListView.refreshComplete();
                demandListView.showEmpty();
            } else {
                demandListView.showLoading();
                demandListView.refreshComplete();
            }
        } else {
            if (data != null && data.size() > 0) {
                demands.addAll(data);
                demandListView.refreshComplete();
            } else {
                // Because data is empty here, this repeats the call made above with the same two
                // arguments.
                demandListView.setLoadMoreState(true, demandList.hasMoreData());
            }
        }
        // It runs on every branch, including an empty first page that has just cleared the list.
        adapter.notifyDataSetChanged();
    }

    public void refreshData() {
    }

    @Override
    public void loadDemandPage(int page) {
        //开始加载数据
        if (page == 1 && demands.isEmpty()) {
            demandListView.showContent(); //在加载时显示加载进度。
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The handler also runs for TAG_DEMAND_ADD_SUCCESS, so that event reloads the list from page 1
     * as well.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_DEMAND_LIST_ALL_REFRESH"), @Tag("TAG_DEMAND_ADD_SUCCESS")})
    public void refreshSelf(String demand) {
        demandListView.setAutoRefreshMode(false);
        pageIndex = 1;
        addSubscription(demandRepository.loadDemandListPage(pageIndex));
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_CITY_SWITCH")})
    public void citySwitch(CityBean currCity) {
        // This is the same page-1 reload as refreshSelf, run when the city changes.
        demandListView.setAutoRefreshMode(false);
        pageIndex = 1;
        addSubscription(demandRepository.loadDemandListPage(pageIndex));
    }
}
