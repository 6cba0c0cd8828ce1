/*
 * Shows a paged list of one shop's products. initLogic reads the "_id" extra, and the optional
 * "_data" extra becomes the cart counter text. It then creates the adapter and presenter and
 * requests the current page through loadProducts. Results come back in showCartProducts, which
 * replaces the list on page 1 and appends on later pages. A cart change reported in showCartBadge
 * posts TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST. The page also follows two other cart tags to keep its
 * counter current.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ShopProductAdapter;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.callback.ShopCartListView;
import com.raldelin.peipei.i.shop.ShopPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UIShopCar;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShopProductListActivity extends AbstractBaseActivity implements ShopCartListView {

    @Bind(R.id.shop_product_list_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.shop_product_list_lv)
    UIRefreshListView mListView;

    @Bind(R.id.shop_product_list_shop_car_tv)
    UIShopCar shopCarTv;

    ShopPresenter presenter;

    private String shopId;
    private String extraData;

    /**
     * Package-private, so code in this package can set it before calling loadProducts, which
     * always requests whatever value it holds.
     */
    int page = 1;
    List<ProductBean> productList = new ArrayList<ProductBean>();
    private ShopProductAdapter adapter;

    public static void start(AbstractBaseActivity activity, String shopId) {
        Intent intent = new Intent(activity, ShopProductListActivity.class);
        intent.putExtra("_id", shopId);
        startActivity(activity, intent);
    }

    /**
     * Callers that use start instead leave "_data" absent, so initLogic passes null to the
     * counter.
     */
    public static void startWithData(AbstractBaseActivity activity, String shopId, String data) {
        Intent intent = new Intent(activity, ShopProductListActivity.class);
        intent.putExtra("_id", shopId);
        intent.putExtra("_data", data);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_product_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        // Each listener receives this activity, so retry, load-more and item taps are handled
        // against its state.
        mListView.setOnRetryClickListener(new ShopProductListReloadClickListener(this));
        mListView.setmRefreshListener(new ShopProductListLoadListener(this));
        mListView.setOnItemClickListener(new ShopProductItemClickListener(this));
    }

    @Override
    public void initLogic() {
        shopId = getIntent().getStringExtra("_id");
        // An empty id shows an error dialog and returns before the adapter, presenter and first
        // request exist.
        if (StringUtils.isEmpty(shopId)) {
            showErrorDialog(getString(R.string.load_error));
            return;
        }

        extraData = getIntent().getStringExtra("_data");
        shopCarTv.setText(extraData);
        adapter = new ShopProductAdapter(this, productList);
        mListView.setAdapter(adapter);
        mListView.showContent();

        presenter = new ShopPresenter(this);

        // Resetting to 1 makes the first response replace the list rather than append to it.
        page = 1;
        loadProducts();
    }

    final void loadProducts() {
        addSubscription(presenter.loadProductList(shopId, page));
    }

    @Override
    public void showCartProducts(List<ProductBean> products, boolean hasMore) {
        // The first argument is true when the page came back null or empty, and hasMore comes from
        // the presenter.
        mListView.setLoadMoreState(products == null || products.size() <= 0, hasMore);

        // Page 1 always clears the list first, so a reload never keeps old rows. A later page with
        // no items leaves the list unchanged but still notifies the adapter.
        if (page == 1) {
            productList.clear();
            if (products != null && products.size() > 0) {
                productList.addAll(products);
                mListView.refreshComplete();
                mListView.showEmpty();
            } else {
                mListView.showLoading();
            }
        } else if (products != null && products.size() > 0) {
            productList.addAll(products);
            mListView.refreshComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCartError(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.load_error) : msg);
        // Switches the list to its error state, where the retry listener set in initListeners can
        // reload.
        mListView.showError();
    }

    @Override
    public void showCartBadge(ShopCarNumBean bean, String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_to_shop_car_success) : msg);
        shopCarTv.setText(StringUtils.isNotEmpty(bean.shopCartNum) ? bean.shopCartNum : "0");
        // ShopDetailActivityV2 subscribes to this tag and updates its own counter from it. This
        // class does not listen to the tag, so the post does not come back here.
        RxBus.get().post("TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST", bean);
    }

    @Override
    public void showCartUpdateError(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_to_shop_car_failure) : msg);
    }

    @Override
    public void showError(Throwable e) {
        showToast(getString(R.string.load_error));
        mListView.showError();
    }

    public void reloadWithCategory(String category) {
        // Subscribes to presenter.loadCartCount with the given value; the shopId field is not
        // passed.
        addSubscription(presenter.loadCartCount(category));
    }

    /**
     * Handled on the main thread because it sets the counter's text; a null bean is ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_NUMBER_CHANGE_PRODUCT"),
                    @Tag("TAG_NUMBER_CHANGE_SHOP_SELF_CAR")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOtherPageChangeShopCarNum(ShopCarNumBean bean) {
        if (bean != null) {
            shopCarTv.setText(StringUtils.isNotEmpty(bean.shopCartNum) ? bean.shopCartNum : "0");
        }
    }

}
