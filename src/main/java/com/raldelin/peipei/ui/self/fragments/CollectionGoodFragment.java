/*
 * Shows a paged list of saved goods. initLogic wires the adapter and presenter and requests page
 * 1. CollectionGoodRefreshListener resets or advances page before each loadPage, and the presenter
 * answers through showGoods or showError. The page field is the state these classes share: it
 * holds the page last requested or, after a failed load-more, the last page that loaded.
 */
package com.raldelin.peipei.ui.self.fragments;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.self.CollectionGoodAdapter;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.self.CollectionGoodBean;
import com.raldelin.peipei.collection.CollectionGoodPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.view.self.CollectionGoodsView;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的商品
 */
public class CollectionGoodFragment extends AbstractBaseFragment implements CollectionGoodsView,
        LazyFragmentPagerAdapter.Laziable {

    /**
     * Set by the view binder; initListeners and initLogic both dereference it, so binding has to
     * come first.
     */
    @Bind(R.id.collection_good_list_view)
    UIRefreshListView collectionListView;

    private CollectionGoodAdapter adapter;

    private ArrayList<CollectionGoodBean> goods = new ArrayList<>();

    int page = 1;

    /**
     * Created in initLogic; the refresh listener dereferences it, so a refresh or load-more can
     * only follow initLogic.
     */
    CollectionGoodPresenter presenter;

    public static CollectionGoodFragment newInstance() {
        return new CollectionGoodFragment();
    }

    @Override
    public void initListeners() {
        collectionListView.setmRefreshListener(new CollectionGoodRefreshListener(this));
        collectionListView.setOnItemClickListener(new CollectionGoodItemClickListener(this));
    }

    @Override
    public void initLogic() {
        adapter = new CollectionGoodAdapter(this, goods);
        collectionListView.setAdapter(adapter);
        collectionListView.showContent();
        presenter = new CollectionGoodPresenter(this);
        addSubscription(presenter.loadPage(page));
    }

    @Override
    public void showGoods(BasePaginationBean<List<CollectionGoodBean>> data) {
        List<CollectionGoodBean> goodBeans = data.rows;
        // The first argument is true when this page came back null or empty; the second is the
        // response's has-more flag.
        collectionListView.setLoadMoreState(goodBeans == null || goodBeans.size() <= 0, data.hasMoreData());
        if (page == 1) {
            // A first page replaces the list, so a pull-to-refresh drops the earlier pages instead
            // of appending to them.
            goods.clear();
            if (goodBeans != null && goodBeans.size() > 0) {
                goods.addAll(goodBeans);
                collectionListView.refreshComplete();
                collectionListView.showEmpty();
            } else {
                collectionListView.showLoading();
                collectionListView.refreshComplete();
            }
        } else {
            // An empty later page leaves the list as it was.
            if (goodBeans != null && goodBeans.size() > 0) {
                goods.addAll(goodBeans);
                collectionListView.refreshComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadGoodsPage(int page) {
        // The parameter shadows the field; only a first page with nothing shown puts up the
        // loading spinner.
        if (page == 1 && goods.isEmpty()) {
            collectionListView.showContent();
        }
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
            // This is the same state showGoods sets for an empty page that still reports more
            // data.
            collectionListView.setLoadMoreState(true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_good_list;
    }

}
