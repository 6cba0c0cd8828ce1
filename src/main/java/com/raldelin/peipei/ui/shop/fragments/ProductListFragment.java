/*
 * Shows a paged, sortable product search for a keyword and an optional category id passed in
 * through the arguments. initViews adds a header that shows the keyword. initListeners hooks up
 * refresh, item clicks and the sort tabs, and initLogic builds the four sort tabs and starts
 * loading page 1. Every reload path sets the shared page and sortType fields and then calls
 * loadPage. The presenter answers through showProducts, showShopError or showError, which replace
 * or append rows, or step page back after a failure.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ProductListAdapter;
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

public class ProductListFragment extends AbstractBaseFragment implements ShopListView, UIRefreshListView.RefreshListener {


    @Bind(R.id.product_list_refresh_list_view)
    UIRefreshListView mListView;
    @Bind(R.id.product_list_tab_layout)
    UITabLayout tabLayout;
    BaseTextView keywordView;

    /**
     * The adapter is built over this same instance, so the list is cleared and appended in place
     * rather than replaced.
     */
    List<ProductBean> products = new ArrayList<>();
    //页码
    int page = 1;
    private ProductListAdapter adapter;
    private ShopListPresenter presenter;
    /**
     * initLogic overwrites this default with the argument value; an empty keyword there stops
     * loading and shows an error dialog.
     */
    private String keyword = "";
    //分类_id
    private String categoryId = null;
    //排序方式(0:综合 1:销量 2:价格 3:评价)
    int sortType = 0;

    /**
     * Stores both values under the keys that initLogic reads back; categoryId may be null.
     */
    public static ProductListFragment newInstance(String keyWord,String categoryId) {
        final ProductListFragment fragment = new ProductListFragment();
        final Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putString("_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_list;
    }

    @Override
    public void initViews() {
        // The header is inflated with no parent, so the keyword label is looked up inside it
        // before it is added to the list.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.product_list_header, null);
        keywordView = ViewFinder.findView(header, R.id.product_list_header_keyword_tv);
        mListView.addHeader(header);
    }


    @Override
    public void initListeners() {
        mListView.setmRefreshListener(this);
        mListView.setOnItemClickListener(new ProductItemClickListener(this));
        tabLayout.setOnTabSelectListener(new ProductTabSelectListener(this));
    }

    @Override
    public void initLogic() {
        // The tab order fixes the positions that ProductTabSelectListener maps to sortType 0 to 3:
        // composite, sales, price and evaluation.
        ArrayList<TabItem> items = new ArrayList<>();
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_composite), 0, 0));
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_sale), 0, 0));
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_price), 0, 0));
        items.add(new SimpleTabItem(getResources().getString(R.string.product_type_order_type_evaluate), 0, 0));
        tabLayout.setTabData(items);
        Bundle arguments = getArguments();
        // With no arguments, keyword keeps its empty default, so the error-dialog branch below
        // runs.
        if (arguments != null) {
            this.keyword = arguments.getString("keyWord");
            this.categoryId = arguments.getString("_id");
        }
        // Presenter and adapter are created only in the else branch, so without a keyword neither
        // exists and no request is sent.
        if (StringUtils.isEmpty(keyword)) {
            showErrorDialog(getString(R.string.product_type_list_load_error));
        } else {
            keywordView.setText(keyword);
            presenter = new ShopListPresenter(this);
            adapter = new ProductListAdapter(getActivity(), products);
            mListView.setAdapter(adapter);
            loadPage();
        }

    }



    /**
     * Sends the current page, keyword, sortType and categoryId to the presenter and passes the
     * returned subscription to addSubscription; every caller changes page or sortType before
     * calling this.
     */
    final void loadPage() {
        addSubscription(presenter.loadProductList(page, keyword,sortType,categoryId));
    }

    @Override
    public void showProducts(List<ProductBean> products, boolean canLoadMore) {
        // Gives the load-more footer two facts: whether this batch is null or empty, and the
        // presenter's canLoadMore flag.
        mListView.setLoadMoreState(products == null || products.size() <= 0, canLoadMore);
        // Page 1 replaces every row; later pages only append, so an empty later page leaves the
        // existing rows as they are.
        if (page == 1) {
            this.products.clear();
            if (products != null && products.size() > 0) {
                this.products.addAll(products);
                mListView.refreshComplete();
                mListView.showEmpty();
            } else {
                // An empty first page swaps the placeholder text and shows a button whose click
                // opens the product type screen.
                mListView.setEmptyText(getString(R.string.product_list_empty_text));
                mListView.setLoadingBtnText(getString(R.string.shop_list_empty_btn_text));
                mListView.setBtnVisiable(View.VISIBLE);
                mListView.setOnRetryClickListener(new ProductTypeOpenListener(this));
                mListView.showLoading();
                mListView.refreshComplete();
            }
        } else if (products != null && products.size() > 0) {
            this.products.addAll(products);
            mListView.refreshComplete();
        }
        // Runs after every branch, so the adapter sees the cleared or extended list.
        adapter.notifyDataSetChanged();
    }


    /**
     * Shop results are ignored on this product screen.
     */
    @Override
    public void showShopList(List<ShopBean> shops, boolean canLoadMore) {

    }

    @Override
    public void showShopError(String message) {
        // On page 1 the list shows its error state, with a retry that reloads page 1. On a later
        // page, page is stepped back so the next load-more asks for the failed page again; for
        // example, if page 3 fails, page becomes 2 and the next onLoadMore raises it back to 3.
        if (page == 1) {
            mListView.setOnRetryClickListener(new ProductListRetryListener(this));
            mListView.showError();
            mListView.refreshComplete();
        } else {
            if (page > 1) {
                page--;
            }
            mListView.setLoadMoreState(true, true);
        }
        // The message from the presenter is shown when it is not empty; otherwise the generic
        // load-error string is used.
        showToast(StringUtils.isNotEmpty(message) ? message : getString(R.string.load_error));
    }


    @Override
    public void showLoadMoreError(String message) {

    }

    @Override
    public void showError(Throwable e) {
        // Same recovery as showShopError, but the retry uses ProductListErrorRetryListener and the
        // toast always shows the generic text.
        if (page == 1) {
            mListView.setOnRetryClickListener(new ProductListErrorRetryListener(this));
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
        // Restarting at page 1 makes showProducts clear the old rows before adding the new ones.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMore) {
        // page is raised before the request so the next page is asked for; the error handlers undo
        // this if the load fails.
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
