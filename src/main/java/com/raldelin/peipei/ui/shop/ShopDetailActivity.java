/*
 * Shows one shop's detail screen. initLogic reads the shop id from the intent extra "_id", creates
 * a ShopInfoPresenter and starts loading. The presenter answers through the ShopDetailView
 * callbacks: showShop fills the list, and the error callbacks switch the loading layout to its
 * error state. Collection, cart, share and call actions read the loaded shopBean, and cart counts
 * are kept in step with other pages through RxBus tags. StickyScrollListener shows, hides and
 * slides two floating titles, one for products and one for comments, as the list moves past the
 * item at productCount + 2.
 */
package com.raldelin.peipei.ui.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ShopDetailAdapter;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;
import com.raldelin.peipei.callback.ShopDetailView;
import com.raldelin.peipei.i.shop.ShopInfoPresenter;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.album.AlbumListActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.recycler.ItemDivider;
import com.raldelin.peipei.widget.ui.UIShopCar;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.List;

/**
 * 商户信息详情
 */
public class ShopDetailActivity extends AbstractBaseActivity implements View.OnClickListener, ShopDetailView {
    @Bind(R.id.shop_detail_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.shop_detail_recycler_view)
    RecyclerView mRecycleView;

    @Bind(R.id.shop_detail_header_product_title_sticky_head)
    RelativeLayout mStickyHeadLayout;

    @Bind(R.id.shop_detail_header_comment_title_sticky_head)
    RelativeLayout mFakeStickyHeadLayout;

    @Bind(R.id.shop_detail_loading_layout)
    LoadingLayout loadingLayout;

    @Bind(R.id.shop_detail_bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    @Bind(R.id.shop_detail_shop_car_tv)
    UIShopCar shopCar;

    /**
     * Stays null when the intent carries no shop id, because initLogic creates it only in the
     * non-empty branch.
     */
    ShopInfoPresenter presenter;

    private ShopDetailAdapter adapter;
    private LinearLayoutManager layoutManager;

    String shopId;
    /**
     * Null until showShop runs; the collection and cart callbacks write their new state back into
     * it.
     */
    ShopBean shopBean;
    /**
     * Number of entries in NewProductList, or 0 when the list is null; the scroll listener uses it
     * to find the anchor item at productCount + 2.
     */
    int productCount = 0;

    /**
     * Natural height of the product title layout, measured in initViews; it bounds how far the
     * product header is slid up.
     */
    int stickyHeadHeight = 0;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_detail;
    }

    @Override
    public void initViews() {
        // Both headers contain a view with the same title id, so each lookup is scoped to its own
        // header rather than the whole activity.
        RelativeLayout productTitleLayout = (RelativeLayout) ViewFinder.findView(mStickyHeadLayout, R.id.shop_detail_header_product_title_root_layout);
        BaseTextView productTitleView = (BaseTextView) ViewFinder.findView(mStickyHeadLayout, R.id.shop_detail_header_title_name_tv);
        BaseTextView commentTitleView = (BaseTextView) ViewFinder.findView(mFakeStickyHeadLayout, R.id.shop_detail_header_title_name_tv);

        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sides, so the height is known
        // before the first layout pass.
        productTitleLayout.measure(0, 0);
        stickyHeadHeight = productTitleLayout.getMeasuredHeight();

        productTitleView.setText(R.string.shop_detail_title_product);
        commentTitleView.setText(R.string.shop_detail_title_comment);
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);

        mRecycleView.addOnScrollListener(new StickyScrollListener());

        loadingLayout.setOnRetryClickListener(new ShopDetailRetryListener(this));

        mFakeStickyHeadLayout.setOnClickListener(new ShopDetailCommentClickListener(this));

        mStickyHeadLayout.setOnClickListener(new ShopDetailProductClickListener(this));

        shopCar.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        shopId = getIntent().getStringExtra("_id");

        // A missing or empty id shows an error dialog and starts no request.
        if (StringUtils.isEmpty(shopId)) {
            showErrorDialog(getString(R.string.load_error));
        } else {
            presenter = new ShopInfoPresenter(this);

            // The loading state stays up until showShop, showShopError or showError replaces it.
            loadingLayout.showLoading();

            bindSubscription(presenter.loadShopInfo(shopId));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_detail_shop_car_tv:
                // Opens the cart page only when the badge count is above zero; otherwise it only
                // shows a toast.
                if (shopCar.getCount() > 0) {
                    ShopOwnCarActivity.start(this, shopId);
                } else {
                    showToast(R.string.shop_detail_car_is_null);
                }
                break;
        }
    }

    @Override
    public void showShop(ShopBean shop) {
        shopBean = shop;
        // Product count comes from the list size, while the header visibility below uses the
        // separate NewProductCount field.
        productCount = shop.NewProductList != null ? shop.NewProductList.size() : 0;
        adapter = new ShopDetailAdapter(this, shop);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new ItemDivider(this, 1));

        // INVISIBLE rather than GONE keeps the header's space while hiding it when the count is
        // null or not positive.
        if (shop.NewProductCount == null || shop.NewProductCount <= 0) {
            mStickyHeadLayout.setVisibility(View.INVISIBLE);
        }

        if (shop.ShopProductCommentCount == null || shop.ShopProductCommentCount <= 0) {
            mFakeStickyHeadLayout.setVisibility(View.INVISIBLE);        }

        mRecycleView.setAdapter(adapter);

        loadingLayout.showContent();

        // IsCollect "1" means the shop is already collected; onRightClick branches on the same
        // flag.
        if (StringUtils.equals("1", shop.IsCollect)) {
            titleBar.setRightImage1(R.drawable.icon_keep_pressed);
        } else {
            titleBar.setRightImage1(R.drawable.icon_keep);
        }

        // An empty cart number shows "0", for example null or "" both display as "0".
        shopCar.setText(StringUtils.isNotEmpty(shop.shopCartNum) ? shop.shopCartNum : "0");

        adapter.setItemListener(new ShopDetailBlockClickListener(this, shop));
    }

    @Override
    public void showShopError(String msg) {
        showToast(R.string.load_error);

        loadingLayout.showError();
    }

    @Override
    public void refreshShop() {
        // 只可能是加入收藏，那么更新 UI
        titleBar.setRightImage1(R.drawable.icon_keep_pressed);
        // Updating the flag makes the next right-title click take the other branch in
        // onRightClick.
        shopBean.IsCollect = "1";

        showToast(R.string.shop_detail_add_collection_success);
    }

    @Override
    public void showFollowResult(String msg) {
        showToast(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.shop_detail_add_collection_success));
    }

    @Override
    public void showEmptyState() {
        // 取消收藏
        titleBar.setRightImage1(R.drawable.icon_keep);
        // Resetting the flag to "0" keeps the icon and the next onRightClick choice consistent.
        shopBean.IsCollect = "0";

        showToast(R.string.shop_detail_delete_collection_success);
    }

    @Override
    public void showCollectResult(String msg) {
        showToast(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.shop_detail_delete_collection_failure));
    }

    @Override
    public void showShopCartCount(ShopCarNumBean shopCarNumBean, String msg) {
        showToast(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.shop_detail_add_to_shop_car_success));

        // The bean is updated before the post, so this screen's copy matches what other pages
        // receive.
        shopBean.cartNum = shopCarNumBean.cartNum;
        shopBean.shopCartNum = shopCarNumBean.shopCartNum;

        shopCar.setText(StringUtils.isNotEmpty(shopCarNumBean.shopCartNum) ? shopCarNumBean.shopCartNum : "0");

        // This tag is not among those handled by onOtherPageChangeFromShopProductList, so this
        // screen does not handle its own post.
        RxBus.get().post("TAG_NUMBER_CHANGE_SHOP", shopCarNumBean);
    }

    @Override
    public void showContactResult(String msg) {
        showToast(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.shop_detail_add_to_shop_car_failure));
    }

    @Override
    public void showRecommends(List<ShopDetailRecommendBean> recommendBeans) {

    }

    @Override
    public void showShopShareResult(String msg) {

    }

    @Override
    public void showError(Throwable throwable) {
        showToast(R.string.load_error);

        loadingLayout.showError();
    }

    @Override
    public void onRightClick() {
        // Clicks before the shop has loaded, or when no presenter was created, are ignored.
        if (shopBean == null || presenter == null) {
            return;
        }
        // The request is chosen from the current flag: "1" calls loadShopBrands, any other value
        // calls loadShopCategories.
        bindSubscription(StringUtils.equals("1", shopBean.IsCollect) ?
                presenter.loadShopBrands(shopId) : presenter.loadShopCategories(shopId));
    }

    @Override
    public void onRightImage2Click() {
        // The share sheet opens only once the shop and its share info have loaded.
        if (shopBean != null && shopBean.shareInfoArray != null) {
            new ShareView(this, bottomSheetLayout, shopBean.shareInfoArray.toShareBean()).rebuildItems();
        }

    }

    public void callShop() {
        // The confirm dialog appears only when the shop has a non-empty phone number;
        // ShopDetailCallConfirmListener receives this activity.
        if (!StringUtils.isEmpty(shopBean.CellPhone))
            showConfirmDialog(getString(R.string.call_title),
                    getString(R.string.call_content, shopBean.PetName), new ShopDetailCallConfirmListener(this));
    }

    public void openAlbumList() {
        AlbumListActivity.start(this, shopBean.ID);
    }

    /**
     * Passes the given number straight to presenter.followShop and binds the resulting
     * subscription.
     */
    public void loadProductList(String number) {
        bindSubscription(presenter.followShop(number));
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST"),
                    @Tag("TAG_NUMBER_CHANGE_PRODUCT"),
                    @Tag("TAG_NUMBER_CHANGE_SHOP_SELF_CAR")
            }
            , thread = EventThread.MAIN_THREAD)
    public void onOtherPageChangeFromShopProductList(ShopCarNumBean shopCarNumBean) {
        // A null event is ignored; the badge still updates when the shop has not loaded yet, only
        // the bean update is skipped.
        if (shopCarNumBean != null) {
            if (shopBean != null) {
                shopBean.cartNum = shopCarNumBean.cartNum;
                shopBean.shopCartNum = shopCarNumBean.shopCartNum;
            }

            shopCar.setText(StringUtils.isNotEmpty(shopCarNumBean.shopCartNum) ? shopCarNumBean.shopCartNum : "0");
        }
    }

    class StickyScrollListener extends RecyclerView.OnScrollListener {
        private View anchorView;
        int firstVisiblePosition = 0;

        boolean stickyScrolled;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            // findViewByPosition returns null when that item is not laid out, which disables every
            // anchor branch below. For example, with 5 products the anchor is position 7.
            anchorView = layoutManager.findViewByPosition(productCount + 2);

            // 顶部推荐列表, 产品列表可见就需要显示产品列表浮动标题
            if (firstVisiblePosition == 1) {
                mStickyHeadLayout.setVisibility(View.VISIBLE);
            }

            if (firstVisiblePosition == 0) {
                mStickyHeadLayout.setVisibility(View.GONE);
            }

            // While the anchor's top is inside the header band (0 < y < stickyHeadHeight), the
            // product header content scrolls with the list so the anchor pushes it up. On the
            // first frame in the band, dy is forced to 1 so the header moves by one pixel.
            if (productCount != 0 && anchorView != null && anchorView.getY() > 0 && anchorView.getY() < stickyHeadHeight) {
                if (!stickyScrolled) {
                    stickyScrolled = true;
                    dy = 1;
                }

                 mStickyHeadLayout.scrollBy(0, dy);
                 mFakeStickyHeadLayout.setVisibility(View.INVISIBLE);
                 // Clamps a negative scroll back to 0 so the header never slides below its resting
                 // place.
                 if (mStickyHeadLayout.getScrollY() < 0)
                     mStickyHeadLayout.scrollBy(0, -mStickyHeadLayout.getScrollY());

            } else if (productCount != 0 && anchorView != null && anchorView.getY() <= 0) {
                mFakeStickyHeadLayout.setVisibility(View.VISIBLE);

            } else if (productCount != 0 && anchorView != null && anchorView.getY() >= stickyHeadHeight) {
                // Leaving the band downward resets the flag, so the next entry forces the
                // one-pixel step again.
                stickyScrolled = false;
            }

            // Catch-up for fast flings: dy here may be the forced value from above. With
            // stickyHeadHeight 120 and scrollY 80, the header is scrolled by 40 to sit fully
            // pushed out.
            if (anchorView != null && dy > 0 &&
                    mStickyHeadLayout.getScrollY() != stickyHeadHeight && anchorView.getY() < 0) {
                mStickyHeadLayout.scrollBy(0, stickyHeadHeight - mStickyHeadLayout.getScrollY());

            } else if (anchorView != null && dy < 0 && mStickyHeadLayout.getScrollY() > 0 &&
                    anchorView.getY() > stickyHeadHeight || mStickyHeadLayout.getScrollY() > 0 && firstVisiblePosition == 0) {
                mStickyHeadLayout.scrollBy(0, -mStickyHeadLayout.getScrollY());
            }

            // Position check as a fallback for the comment header: past the anchor it is shown,
            // before it it is hidden, and exactly at the anchor it is left as it is.
            if (firstVisiblePosition > productCount + 2 && mFakeStickyHeadLayout.getVisibility() == View.INVISIBLE) {
                mFakeStickyHeadLayout.setVisibility(View.VISIBLE);

            } else if (firstVisiblePosition < productCount + 2 && mFakeStickyHeadLayout.getVisibility() == View.VISIBLE) {
                mFakeStickyHeadLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}
