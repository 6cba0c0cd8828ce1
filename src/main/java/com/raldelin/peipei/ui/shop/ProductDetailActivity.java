/*
 * Shows one product's detail screen, identified by the "_id" string extra that start or
 * createIntent sets. initLogic reads the id and asks ProductPresenter to load the product. The
 * presenter reports back through the ProductDetailView methods, which fill the title bar, web
 * view, cart badge and lower pager, or show errors. The loaded ProductBean is kept in product,
 * which stays null until showProduct runs, so the click handlers check it first. Favorite state is
 * mirrored in product.isCollect and the title icon, and cart counts stay in step with the shop
 * screens through RxBus tags.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.callback.ProductDetailView;
import com.raldelin.peipei.i.shop.ProductPresenter;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.web.WebBridgeHandler;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.SlideDetailsLayout;
import com.raldelin.peipei.widget.ui.UICartNumText;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITabLayout;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.tabs.SimpleTabItem;
import com.raldelin.peipei.widget.ui.tabs.TabItem;

import java.util.ArrayList;

public class ProductDetailActivity extends AbstractBaseActivity implements View.OnClickListener, ProductDetailView, SlideDetailsLayout.OnSlideDetailsListener {

    ProductPresenter presenter;

    @Bind(R.id.product_detail_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.product_detail_call_phone_layout)
    LinearLayout phoneLayout;
    @Bind(R.id.product_detail_shop_car_layout)
    LinearLayout shopCarLayout;
    @Bind(R.id.product_detail_add_to_car_btn)
    UILinearButton addToCarBtn;
    @Bind(R.id.product_detail_bottom_layout)
    LinearLayout bottomLayout;

    @Bind(R.id.product_detail_web_view)
    UIWebView mWebView;
    @Bind(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;
    @Bind(R.id.product_detail_cart_num_tv)
    UICartNumText cartNumTv;

    @Bind(R.id.product_detail_slide_layout)
    SlideDetailsLayout slideDetailsLayout;
    @Bind(R.id.product_detail_behind_content_layout)
    LazyViewPager behindContentLayout;
    @Bind(R.id.product_detail_behind_tab_layout)
    UITabLayout tabLayout;
    @Bind(R.id.product_detail_loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Null until showProduct delivers a result; the phone, cart, favorite and share handlers do
     * nothing while it is null.
     */
    ProductBean product = null;

    /**
     * Both entry points put the product id under "_id", the key initLogic reads back. start
     * launches through the base class helper, while createIntent returns the intent for callers
     * that start it themselves.
     */
    public static void start(AbstractBaseActivity activity, String productId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("_id", productId);
        startActivity(activity, intent);
    }

    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("_id", productId);
        return intent;
    }

    private String productId = null;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);

        addToCarBtn.setOnClickListener(this);
        shopCarLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);

        // JavaScript calls from the product page go to WebBridgeHandler, which is given the bottom
        // sheet as well.
        mWebView.setOnJsInterfaceCall(new WebBridgeHandler(this, bottomSheetLayout));
        slideDetailsLayout.setOnSlideDetailsListener(this);
        // Turns pager scrolling off with setIsCanScroll(false), and tab selection is handed to
        // ProductDetailTabSelectListener.
        behindContentLayout.setIsCanScroll(false);
        tabLayout.setOnTabSelectListener(new ProductDetailTabSelectListener(this));
    }

    @Override
    public void initLogic() {
        presenter = new ProductPresenter(this);
        productId = getIntent().getStringExtra("_id");
        // A missing or empty id stops here: only an error dialog is shown, no request is made and
        // the tabs are not set up.
        if (StringUtils.isEmpty(productId)) {
            showErrorDialog(getString(R.string.load_error));
        } else {
            // The loading view stays up until showProduct shows content or showProductError shows
            // the error state.
            mLoadingLayout.showLoading();
            addSubscription(presenter.loadProduct(productId));
            ArrayList<TabItem> items = new ArrayList<>();
            items.add(new SimpleTabItem(getResources().getString(R.string.product_detail_behind_title_introduction), 0, 0));
            items.add(new SimpleTabItem(getResources().getString(R.string.product_detail_behind_title_service), 0, 0));
            items.add(new SimpleTabItem(getResources().getString(R.string.product_detail_behind_title_evaluation), 0, 0));
            tabLayout.setTabData(items);
        }
    }

    @Override
    public void onRightClick() {
        // isCollect "1" marks a product that is already a favorite, and then checkFavorite is
        // called; otherwise addToFavorites is called. Nothing happens before the product has
        // loaded.
        if (product != null) {
            if (StringUtils.equals(product.isCollect, "1")) {
                addSubscription(presenter.checkFavorite(productId));
            } else {
                addSubscription(presenter.addToFavorites(productId));
            }
        }
    }

    @Override
    public void onRightImage2Click() {
        // Sharing needs both a loaded product and its shareInfoArray; the share items are built
        // inside bottomSheetLayout from toShareBean's result.
        if (product != null && product.shareInfoArray != null) {
            new ShareView(this, bottomSheetLayout, product.shareInfoArray.toShareBean()).rebuildItems();
        }
    }


    @Override
    public void showProduct(ProductBean productBean) {
        this.product = productBean;
        mLoadingLayout.showContent();

        // The pressed keep icon marks a collected product, matching the isCollect "1" check in
        // onRightClick.
        if (StringUtils.equals("1", productBean.isCollect)) {
            titleBar.setRightImage1(R.drawable.icon_keep_pressed);
        } else {
            titleBar.setRightImage1(R.drawable.icon_keep);
        }
        mWebView.loadUrl(productBean.webUrl);

        // A null, zero or negative count resets the badge to 0. For example, "3" shows 3 and "-1"
        // shows 0.
        Integer count = StringUtils.toInteger(productBean.shopCartNum);
        if (count != null && count > 0) {
            cartNumTv.setCount(count);
        } else {
            cartNumTv.setCount(0);
        }

        if (StringUtils.isNotEmpty(productBean.name)) {
            titleBar.setMiddleText(productBean.name);
        }

        // The lower pager gets a new adapter on each successful load rather than in initLogic.
        behindContentLayout.setAdapter(new ProductDetailPagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    public void showProductError(String msg) {
        // Shows msg when it is non-empty, else the generic load error text; the result callbacks
        // below use the same fallback pattern with their own strings.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.load_error) : msg);

        mLoadingLayout.showError();
    }

    @Override
    public void showFavoriteResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.product_detail_add_to_collection_success) : msg);
        titleBar.setRightImage1(R.drawable.icon_keep_pressed);
        // Keeps the local isCollect in step with the icon, so the next onRightClick takes the
        // other branch.
        product.isCollect = "1";
    }

    @Override
    public void showCartResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.product_detail_add_to_collection_failure) : msg);
    }

    @Override
    public void showBuyResult(String msg) {
        // Treats the call as a removal from favorites: it shows msg or the removal-success text,
        // resets the icon and sets isCollect to "0", so the next tap calls addToFavorites.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.product_detail_delete_from_collection_success) : msg);
        titleBar.setRightImage1(R.drawable.icon_keep);
        product.isCollect = "0";
    }

    @Override
    public void showShareResult(String msg) {
        // msg is ignored; the removal-failure string is always shown.
        showToast(R.string.product_detail_delete_from_collection_failure);
    }

    @Override
    public void showCartCount(ShopCarNumBean shopCarNumBean, String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.product_detail_add_to_shop_car_success) : msg);

        // A null bean, an empty count or a non-positive value shows 0.
        if (shopCarNumBean != null && StringUtils.isNotEmpty(shopCarNumBean.shopCartNum)) {
            Integer sum = StringUtils.toInteger(shopCarNumBean.shopCartNum);
            if (sum != null && sum > 0) {
                cartNumTv.setCount(sum);
            } else {
                cartNumTv.setCount(0);
            }
        } else {
            cartNumTv.setCount(0);
        }

        // The bean is posted as is under TAG_NUMBER_CHANGE_PRODUCT so other screens can update
        // their counts.
        RxBus.get().post("TAG_NUMBER_CHANGE_PRODUCT", shopCarNumBean);
    }

    @Override
    public void showSpecResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.product_detail_add_to_shop_car_failure) : msg);
    }

    @Override
    public void showError(Throwable error) {
        showToast(R.string.load_error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_detail_call_phone_layout:

                // The call dialog needs a non-empty number that PhoneUtils accepts. The dialog
                // text uses the shop name when present, else the number itself.
                if (product != null && StringUtils.isNotEmpty(product.contactPhone) && PhoneUtils.isValidPhone(product.contactPhone)) {
                    String phoneOutput;
                    if (StringUtils.isNotEmpty(product.shopName)) {
                        phoneOutput = product.shopName;
                    } else {
                        phoneOutput = product.contactPhone;
                    }

                    showConfirmDialog(getString(R.string.call_title), getString(R.string.call_content, phoneOutput), new ProductDetailCallConfirmListener(this));
                }

                break;
            case R.id.product_detail_shop_car_layout:
                if (product != null) {
                    ShopOwnCarActivity.start(this, product.shopId);
                }
                break;
            case R.id.product_detail_add_to_car_btn:
                addToCart();
                break;
            default:
                break;
        }
    }

    private void addToCart() {
        // Uses productId from the intent rather than the loaded product, so this does not wait for
        // showProduct.
        addSubscription(presenter.addToCart(productId));
    }

    @Override
    public void onStatusChanged(SlideDetailsLayout.Status status) {

    }

    /**
     * Updates the badge when the shop screens post under these tags, on the main thread because it
     * touches views.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_NUMBER_CHANGE_SHOP"),
                    @Tag("TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST"),
                    @Tag("TAG_NUMBER_CHANGE_SHOP_SELF_CAR")
            })
    public void onOtherPageChangeFromShopDetail(ShopCarNumBean shopCarNumBean) {
        if (shopCarNumBean != null) {
            int sum = 0;
            // If toInteger throws, or returns null and unboxing into the int throws, the catch
            // leaves sum at 0, so the badge shows 0.
            try {
                sum = StringUtils.toInteger(shopCarNumBean.shopCartNum);
            } catch (Exception e) {
                sum = 0;
            }
            if (sum > 0) {
                cartNumTv.setCount(sum);
            } else {
                cartNumTv.setCount(0);
            }

        }
    }

    /**
     * Closes this screen when an order is submitted; the message string is not used.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ORDER_SUBMIT")
            })
    public void onOrderSubmit(String msg) {
        finishWithAnimation();
    }
}
