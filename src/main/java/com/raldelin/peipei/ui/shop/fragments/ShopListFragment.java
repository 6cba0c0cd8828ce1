/*
 * Shows a paged, sortable shop search for a keyword and an optional category id taken from the
 * arguments. It mirrors the product list, but with three sort tabs, shop rows, and errors reported
 * through showLoadMoreError and showError. Refresh, load-more, tab selection and retry all set the
 * shared page and sortType fields and then call loadPage. Replies from the presenter either
 * replace the rows on page 1, append them on later pages, or step page back after a failure.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ShopListAdapter;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.callback.ShopListView;
import com.raldelin.peipei.i.shop.ShopListPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UITabLayout;
import com.raldelin.peipei.widget.ui.tabs.SimpleTabItem;
import com.raldelin.peipei.widget.ui.tabs.TabItem;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends AbstractBaseFragment implements ShopListView, UIRefreshListView.RefreshListener {

    @Bind(R.id.shop_list_list_view)
    UIRefreshListView mListView;
    @Bind(R.id.shop_list_tab_layout)
    UITabLayout tabLayout;

    BaseTextView keywordView;
    /**
     * The adapter wraps this same instance, so it is cleared and appended in place and never
     * reassigned.
     */
    List<ShopBean> shops = new ArrayList<>();
    //页码
    int page = 1;
    private ShopListAdapter adapter;
    private ShopListPresenter presenter;
    /**
     * initLogic replaces this with the argument value; an empty keyword stops loading and shows an
     * error dialog instead.
     */
    private String keyword = "";
    //分类_id
    private String categoryId = null;
    //排序方式(0:综合 1:销量 2:评价)
    int sortType = 0;

    /**
     * Uses the same argument keys that initLogic reads; categoryId may be null.
     */
    public static ShopListFragment newInstance(String keyWord,String categoryId) {
        final ShopListFragment fragment = new ShopListFragment();
        final Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putString("_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_list;
    }

    @Override
    public void initViews() {

        // Reuses the product list's header layout and its keyword label id, and keeps the label so
        // initLogic can fill in the keyword.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.product_list_header, null);
        keywordView = ViewFinder.findView(header, R.id.product_list_header_keyword_tv);
        mListView.addHeader(header);
    }


    @Override
    public void initListeners() {
        mListView.setmRefreshListener(this);
        tabLayout.setOnTabSelectListener(new ShopTabSelectListener(this));
        mListView.setOnItemClickListener(new ShopItemClickListener(this));
    }

    @Override
    public void initLogic() {
        // Three tabs at positions 0 to 2, matching the sortType values that ShopTabSelectListener
        // assigns: composite, sales and evaluation.
        ArrayList<TabItem> items = new ArrayList<>();
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_composite), 0, 0));
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_sale), 0, 0));
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_evaluate), 0, 0));
        tabLayout.setTabData(items);
        // The presenter is created before the keyword check, so it exists even when no load is
        // started.
        presenter = new ShopListPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.keyword = arguments.getString("keyWord");
            this.categoryId = arguments.getString("_id");
        }
        // Without a keyword the adapter is never set and nothing is requested.
        if (StringUtils.isEmpty(keyword)) {
            showErrorDialog(getString(R.string.product_type_list_load_error));
        } else {
            keywordView.setText(keyword);
            adapter = new ShopListAdapter(getActivity(), shops);
            mListView.setAdapter(adapter);
            loadPage();
        }
    }



    /**
     * Every reload path ends here, so page and sortType must already hold the wanted values.
     */
    final void loadPage() {
        addSubscription(presenter.loadShopList(page, keyword, sortType, categoryId));
    }


    /**
     * Product results are ignored on this shop screen.
     */
    @Override
    public void showProducts(List<ProductBean> products, boolean canLoadMore) {

    }

    @Override
    public void showShopList(List<ShopBean> shops, boolean canLoadMore) {
        // Gives the load-more footer two facts: whether this batch is null or empty, and the
        // presenter's canLoadMore flag.
        mListView.setLoadMoreState(shops == null || shops.size() <= 0, canLoadMore);
        // Page 1 replaces the rows; later pages append, and an empty later page leaves the list
        // unchanged.
        if (page == 1) {
            this.shops.clear();
            if (shops != null && shops.size() > 0) {
                this.shops.addAll(shops);
                mListView.refreshComplete();
                mListView.showEmpty();
            } else {
                // An empty first page shows the shop empty text and a button that opens the
                // product type screen through ShopTypeOpenListener.
                mListView.setEmptyText(getString(R.string.shop_list_empty_text));
                mListView.setLoadingBtnText(getString(R.string.shop_list_empty_btn_text));
                mListView.setBtnVisiable(View.VISIBLE);
                mListView.setOnRetryClickListener(new ShopTypeOpenListener(this));
                mListView.showLoading();
                mListView.refreshComplete();
            }
        } else if (shops != null && shops.size() > 0) {
            this.shops.addAll(shops);
            mListView.refreshComplete();
        }
        // The null check covers the case where initLogic found no keyword and never created the
        // adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showShopError(String message) {

    }

    @Override
    public void showLoadMoreError(String message) {
        // On page 1 the list shows its error state with a retry that reloads page 1. On later
        // pages, page is stepped back so the next load-more retries the failed page; for example,
        // if page 2 fails, page becomes 1 and the next onLoadMore asks for 2 again.
        if (page == 1) {
            mListView.setOnRetryClickListener(new ShopListRetryListener(this));
            mListView.showError();
            mListView.refreshComplete();
        } else {
            if (page > 1) {
                page--;
            }
            mListView.setLoadMoreState(true, true);
        }
        // The presenter's message is used when it is not empty; otherwise the generic load-error
        // text is shown.
        showToast(StringUtils.isNotEmpty(message) ? message : getString(R.string.load_error));
    }

    @Override
    public void showError(Throwable e) {
        // Same recovery for thrown errors, with ShopListErrorRetryListener as the retry and the
        // generic toast text every time.
        if (page == 1) {
            mListView.setOnRetryClickListener(new ShopListErrorRetryListener(this));
            mListView.showError();
            mListView.refreshComplete();
        } else {
            if (page > 1) {
                page--;
            }
            mListView.setLoadMoreState(true, true);
        }
        showToast(R.string.load_error);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Resetting to 1 makes showShopList clear the old rows.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMore) {
        // Raised before the request; showLoadMoreError and showError lower it again if the load
        // fails.
        page++;
        loadPage();
    }


    @Override
    public void onPullStart(PtrFrameLayout frame) {

    }

    @Override
    public void onPullEnd(PtrFrameLayout frame) {

    }

}
