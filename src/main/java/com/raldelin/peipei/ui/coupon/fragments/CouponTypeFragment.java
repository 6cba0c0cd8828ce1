/*
 * One tab of the user's coupon list, loading coupons of a single state page by page. newInstance
 * stores the state under "_data", and initLogic reads it back, binds the adapter to the coupons
 * list and requests page 1. Results arrive in showExchangedCoupons, which replaces the list on
 * page 1 and appends on later pages. The refresh handler and retry listener change pageIndex
 * before calling loadPage, and the error callbacks undo a failed page step.
 */
package com.raldelin.peipei.ui.coupon.fragments;

import android.os.Bundle;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.coupon.CouponListAdapter;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.presenter.coupon.CouponPagePresenter;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.view.coupon.CouponExchangeView;
import com.raldelin.peipei.widget.UIRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CouponTypeFragment extends AbstractBaseFragment implements CouponExchangeView {

    @Bind(R.id.coupon_self_list_type_lv)
    UIRefreshListView mTypeLv;

    private CouponPagePresenter loader;

    CouponListAdapter adapter;

    List<CouponBean> coupons = new ArrayList<>();

    /**
     * 1-based page to request next; set to 1 by refresh and retry, raised by load-more.
     */
    int pageIndex = 1;

    private String type = "init";

    public static CouponTypeFragment newInstance(String state) {
        CouponTypeFragment f = new CouponTypeFragment();
        Bundle args = new Bundle();
        args.putString("_data", state);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_self_list_type;
    }

    @Override
    public void initListeners() {

        mTypeLv.setmRefreshListener(new CouponTypeRefreshHandler(this));
        mTypeLv.setOnRetryClickListener(new CouponTypeRetryListener(this));
    }

    @Override
    public void initLogic() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to "init", as does a fragment with no arguments.
            type = args.getString("_data", "init");
        }
        adapter = new CouponListAdapter(getActivity(), coupons);
        mTypeLv.setAdapter(adapter);
        // 初始化加载器
        loader = new CouponPagePresenter(this);

        // Shows the loading spinner before the first page is requested.
        mTypeLv.showContent();
        loadPage();
    }

    final void loadPage() {
        addSubscription(loader.loadCouponPage(type, pageIndex));
    }


    @Override
    public void showExchangedCoupons(List<CouponBean> dataList, boolean hasMore) {
        // Page 1 clears the list first, so a refresh replaces old rows even when the new page is
        // empty.
        if (this.pageIndex == 1) {
            coupons.clear();
            if (dataList != null && dataList.size() > 0) {
                coupons.addAll(dataList);
                mTypeLv.refreshComplete();
                mTypeLv.showEmpty();
            } else {
                mTypeLv.refreshComplete();
                mTypeLv.showLoading();
            }
        } else if (dataList != null && dataList.size() > 0) {
            coupons.addAll(dataList);
            mTypeLv.refreshComplete();
        }
        adapter.notifyDataSetChanged();
        // The first argument is true when nothing is listed; hasMore is passed through unchanged.
        mTypeLv.setLoadMoreState(coupons == null || coupons.size() <= 0, hasMore);
    }

    @Override
    public void showExchangeError(String errorMsg) {
        showToast(StringUtils.isNotBlank(errorMsg) ? errorMsg : getString(R.string.load_error));
        if (this.pageIndex == 1) {
            mTypeLv.showError();
            mTypeLv.refreshComplete();
        } else {
            // Steps back so the next load-more asks for the failed page again: a failure on page 3
            // sets pageIndex to 2, and onLoadMore raises it back to 3.
            if (this.pageIndex > 1) {
                this.pageIndex--;
            }
            ToastUtils.show(R.string.load_error);
            mTypeLv.setLoadMoreState(true, true);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Same page handling as showExchangeError, but page 1 failures show no toast.
        if (this.pageIndex == 1) {
            mTypeLv.showError();
            mTypeLv.refreshComplete();
        } else {
            if (this.pageIndex > 1) {
                this.pageIndex--;
            }
            ToastUtils.show(R.string.load_error);
            mTypeLv.setLoadMoreState(true, true);
        }
    }
}
