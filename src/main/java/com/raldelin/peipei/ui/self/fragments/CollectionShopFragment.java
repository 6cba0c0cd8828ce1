/*
 * Shows a paged list of saved shops. initLogic wires the adapter and presenter and requests page
 * 1. CollectionShopRefreshListener resets or advances page before each loadPage, and the presenter
 * answers through showShops or showError. The page field is the state these classes share: it
 * holds the page last requested or, after a failed load-more, the last page that loaded.
 */
package com.raldelin.peipei.ui.self.fragments;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.self.CollectionShopAdapter;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.self.CollectionShopBean;
import com.raldelin.peipei.collection.CollectionShopPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.view.self.CollectionShopView;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的店铺
 */
public class CollectionShopFragment extends AbstractBaseFragment implements CollectionShopView,
        LazyFragmentPagerAdapter.Laziable {

    /**
     * Set by the view binder; initListeners and initLogic both dereference it, so binding has to
     * come first.
     */
    @Bind(R.id.collection_shop_list_view)
    UIRefreshListView collectionListView;

    private CollectionShopAdapter adapter;

    private ArrayList<CollectionShopBean> shops = new ArrayList<>();

    int page = 1;

    /**
     * Created in initLogic; the refresh listener dereferences it, so a refresh or load-more can
     * only follow initLogic.
     */
    CollectionShopPresenter presenter;

    public static CollectionShopFragment newInstance() {
        return new CollectionShopFragment();
    }

    @Override
    public void initListeners() {
        collectionListView.setmRefreshListener(new CollectionShopRefreshListener(this));
        collectionListView.setOnItemClickListener(new CollectionShopItemClickListener(this));
    }

    @Override
    public void showShops(BasePaginationBean<List<CollectionShopBean>> data) {
        List<CollectionShopBean> shopBeans = data.rows;
        // The first argument is true when this page came back null or empty; the second is the
        // response's has-more flag.
        collectionListView.setLoadMoreState(shopBeans == null || shopBeans.size() <= 0, data.hasMoreData());
        if (page == 1) {
            // A first page replaces the list, so a pull-to-refresh drops the earlier pages instead
            // of appending to them.
            shops.clear();
            if (shopBeans != null && shopBeans.size() > 0) {
                shops.addAll(shopBeans);
                collectionListView.refreshComplete();
                collectionListView.showEmpty();
            } else {
                collectionListView.showLoading();
                collectionListView.refreshComplete();
            }
        } else {
            // An empty later page leaves the list as it was.
            if (shopBeans != null && shopBeans.size() > 0) {
                shops.addAll(shopBeans);
                collectionListView.refreshComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadShopPage(int page) {
        // The parameter shadows the field; only a first page with nothing shown puts up the
        // loading spinner.
        if (page == 1 && shops.isEmpty()) {
            collectionListView.showContent();
        }
    }

    @Override
    public void initLogic() {
        adapter = new CollectionShopAdapter(this, shops);
        collectionListView.setAdapter(adapter);
        collectionListView.showContent();
        presenter = new CollectionShopPresenter(this);
        addSubscription(presenter.loadPage(page));
    }

    @Override
    public void showError(Throwable throwable) {
        if (page == 1) {
            collectionListView.showError();
            collectionListView.refreshComplete();
        } else {
            if (page > 1) {
                // Steps back so the next load-more requests the failed page again; e.g. loading
                // page 3 fails, page becomes 2, and the next pull-up asks for 3 once more.
                page--;
            }
            ToastUtils.showToast(R.string.load_error);
            // This is the same state showShops sets for an empty page that still reports more
            // data.
            collectionListView.setLoadMoreState(true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_shop_list;
    }
}
