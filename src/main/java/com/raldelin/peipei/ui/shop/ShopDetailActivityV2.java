/*
 * Shows one shop's profile page. The shop id comes from the "_id" extra and goes to
 * ShopInfoPresenter, whose answer reaches showShop; showShop stores the shop, fills an inflated
 * list header and then asks for the shop status. The shop field stays null until showShop runs,
 * and the click handlers check it before using it. The title bar's first right image toggles
 * collection through the presenter, and IsCollect is kept in step. Cart counts move both ways over
 * RxBus: this page posts TAG_NUMBER_CHANGE_SHOP after an add and listens to three tags posted by
 * other pages. initViews must run before initListeners, which registers clicks on header views
 * that initViews finds.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ShopDetailAdapterV2;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;
import com.raldelin.peipei.callback.ShopDetailView;
import com.raldelin.peipei.i.shop.ShopInfoPresenter;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.album.AlbumListActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UIShopCar;
import com.raldelin.peipei.widget.ui.UITextDisplay;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivityV2 extends AbstractBaseActivity implements View.OnClickListener, ShopDetailView {

    @Bind(R.id.shop_detail_list_lv)
    UIRefreshListView mListView;

    @Bind(R.id.shop_detail_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.shop_detail_shop_car_tv)
    UIShopCar shopCar;

    /**
     * The header widgets below live in headerView rather than in the activity layout, so the
     * ViewBinder cannot reach them. initViews looks them up by hand, and they stay null until it
     * has run.
     */
    BaseImageView avatarImage;
    BaseTextView imageCountText;
    BaseImageView headerIcon;
    BaseTextView nameText;
    LinearLayout nameLayout;
    BaseTextView starText;
    BaseTextView serviceText;
    BaseImageView phoneIcon;
    UITextDisplay realNameText;
    UITextDisplay addressText;
    UITextDisplay businessText;
    UITextDisplay brandText;

    LinearLayout productRootLayout;
    LinearLayout allProductLayout;
    LinearLayout newProductLayout;
    LinearLayout specialProductLayout;
    BaseTextView allProductCountText;
    BaseTextView newProductCountText;
    BaseTextView specialProductCountText;

    @Bind(R.id.shop_detail_bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    /**
     * Both are created in initLogic only after the id check passes, so with an empty id they
     * remain null.
     */
    ShopDetailAdapterV2 adapter;
    ShopInfoPresenter presenter;

    String shopId;
    ShopBean shop;

    /**
     * Given to the adapter in initLogic. showRecommends only ever appends to it and never clears
     * it, so two deliveries of three items each leave six rows.
     */
    private List<ShopDetailRecommendBean> recommendList = new ArrayList<ShopDetailRecommendBean>();

    /**
     * Both entry points put the shop id under "_id", the key initLogic reads; createIntent suits
     * callers that launch the intent themselves.
     */
    public static void start(AbstractBaseActivity activity, String shopId) {
        Intent intent = new Intent(activity, ShopDetailActivityV2.class);
        intent.putExtra("_id", shopId);
        startActivity(activity, intent);
    }

    public static Intent createIntent(Context context, String shopId) {
        Intent intent = new Intent(context, ShopDetailActivityV2.class);
        intent.putExtra("_id", shopId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_detail_v2;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initViews() {

        // Inflated without a parent because the list view becomes its parent through addHeader.
        View headerView = LayoutInflater.from(this).inflate(R.layout.shop_detail_header, null);
        avatarImage = (BaseImageView) ViewFinder.findView(headerView, R.id.shop_detail_avatar_iv);
        imageCountText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_header_img_num_tv);
        headerIcon = (BaseImageView) ViewFinder.findView(headerView, R.id.shop_detail_header_icon_iv);
        nameText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_header_name_tv);
        nameLayout = (LinearLayout) ViewFinder.findView(headerView, R.id.shop_detail_name_layout);
        starText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_header_star_tv);
        serviceText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_header_service_tv);
        phoneIcon = (BaseImageView) ViewFinder.findView(headerView, R.id.shop_detail_header_phone_iv);
        realNameText = (UITextDisplay) ViewFinder.findView(headerView, R.id.shop_detail_header_real_name_tv);
        addressText = (UITextDisplay) ViewFinder.findView(headerView, R.id.shop_detail_header_address_tv);
        businessText = (UITextDisplay) ViewFinder.findView(headerView, R.id.shop_detail_header_business_tv);
        brandText = (UITextDisplay) ViewFinder.findView(headerView, R.id.shop_detail_header_brand_tv);

        productRootLayout = (LinearLayout) ViewFinder.findView(headerView, R.id.order_detail_product_root_layout);
        allProductLayout = (LinearLayout) ViewFinder.findView(headerView, R.id.shop_detail_product_all_layout);
        newProductLayout = (LinearLayout) ViewFinder.findView(headerView, R.id.shop_detail_product_new_layout);
        specialProductLayout = (LinearLayout) ViewFinder.findView(headerView, R.id.shop_detail_product_special_layout);
        allProductCountText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_product_all_tv);
        newProductCountText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_product_new_tv);
        specialProductCountText = (BaseTextView) ViewFinder.findView(headerView, R.id.shop_detail_product_special_tv);

        // As a list header, the profile block scrolls together with the recommendation rows
        // supplied by the adapter.
        mListView.addHeader(headerView);
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        shopCar.setOnClickListener(this);
        allProductLayout.setOnClickListener(this);
        newProductLayout.setOnClickListener(this);
        specialProductLayout.setOnClickListener(this);
        // Pull-to-refresh is switched off, so the shop info is loaded once per launch.
        mListView.setPtrEnabled(false);
    }

    @Override
    public void initLogic() {
        shopId = getIntent().getStringExtra("_id");
        // An empty or missing id shows an error dialog and returns before the presenter, adapter
        // and request exist.
        if (StringUtils.isEmpty(shopId)) {
            showErrorDialog(getString(R.string.load_error));
            return;
        }

        presenter = new ShopInfoPresenter(this);
        adapter = new ShopDetailAdapterV2(this, recommendList);
        mListView.setAdapter(adapter);

        // The presenter reports back through the ShopDetailView methods of this class, starting
        // with showShop.
        addSubscription(presenter.loadShopInfo(shopId));
    }

    @Override
    public void showShop(ShopBean shop) {
        // A null shop is ignored, leaving the page and the shop field as they were.
        if (shop == null) {
            return;
        }

        // Storing the shop is what the product-list clicks, onRightClick and onRightImage2Click
        // check for before acting.
        this.shop = shop;

        // Without a UserImage the avatar falls back to a local placeholder instead of keeping a
        // previous image.
        if (StringUtils.isNotEmpty(shop.UserImage)) {
            ImageLoader.loadFromActivity(this, avatarImage, shop.UserImage);
        } else {
            avatarImage.setImageResource(R.drawable.img_default_placeholder);
        }
        nameText.setText(shop.PetName);

        if (StringUtils.isNotEmpty(shop.RefImage)) {
            ImageLoader.loadFromActivity(this, headerIcon, shop.RefImage);
            headerIcon.setVisibility(View.VISIBLE);
        } else {
            headerIcon.setVisibility(View.GONE);
        }
        starText.setText(StringUtils.isNotEmpty(shop.RatingStarsText) ? shop.RatingStarsText : "");
        serviceText.setText(StringUtils.isNotEmpty(shop.BaoValue) ? shop.BaoValue : "");
        realNameText.setText(StringUtils.isNotEmpty(shop.RealName) ? shop.RealName : "");
        addressText.setText(StringUtils.isNotEmpty(shop.Address) ? shop.Address : "");
        businessText.setText(StringUtils.isNotEmpty(shop.MainBusiness) ? shop.MainBusiness : "");
        brandText.setText(StringUtils.isNotEmpty(shop.MainBrand) ? shop.MainBrand : "");
        // When ShopAdCount is empty, "0" is formatted into shop_detail_header_img_count in its
        // place.
        imageCountText.setText(getString(R.string.shop_detail_header_img_count, StringUtils.isNotEmpty(shop.ShopAdCount) ? shop.ShopAdCount : "0"));

        // These listeners are attached only here, after shop is set, so callShop and openAlbumList
        // always find a shop.
        phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShop();
            }
        });

        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbumList();
            }
        });

        // Only the exact string "1" counts as collected and shows the pressed icon; any other
        // value shows the plain one.
        if (StringUtils.isEqual("1", shop.IsCollect)) {
            titleBar.setRightImage1(R.drawable.icon_keep_pressed);
        } else {
            titleBar.setRightImage1(R.drawable.icon_keep);
        }
        shopCar.setText(StringUtils.isNotEmpty(shop.shopCartNum) ? shop.shopCartNum : "0");

        // Product counts are only shown for supplier shops
        if (StringUtils.isSame("supplier", shop.userType)) {
            allProductCountText.setText(shop.allProductCount != null ? StringUtils.toText(shop.allProductCount) : "0");
            newProductCountText.setText(shop.newProductCount != null ? StringUtils.toText(shop.newProductCount) : "0");
            specialProductCountText.setText(shop.specialProductCount != null ? StringUtils.toText(shop.specialProductCount) : "0");
            productRootLayout.setVisibility(View.VISIBLE);
        } else {
            productRootLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

        // Requested only after the shop info has arrived, so the status request always follows a
        // loaded shop.
        addSubscription(presenter.loadShopStatus(shopId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_detail_shop_car_tv:
                // An empty cart opens nothing and shows a toast; the count comes from the text
                // last set on shopCar.
                if (shopCar.getCount() > 0) {
                    ShopOwnCarActivity.start(this, shopId);
                } else {
                    showToast(R.string.shop_detail_car_is_null);
                }
                break;
            case R.id.shop_detail_product_all_layout:
                if (shop != null) {
                    // Each product area passes its own list key ("all", "new" or "special") and
                    // the current shopCartNum, so the next page opens with the same cart count.
                    ShopProductListActivityV2.start(this, "all", shopId, shop.shopCartNum);
                }
                break;
            case R.id.shop_detail_product_new_layout:
                if (shop != null) {
                    ShopProductListActivityV2.start(this, "new", shopId, shop.shopCartNum);
                }
                break;
            case R.id.shop_detail_product_special_layout:
                if (shop != null) {
                    ShopProductListActivityV2.start(this, "special", shopId, shop.shopCartNum);
                }
                break;
        }
    }

    @Override
    public void showShopError(String msg) {
        showToast(R.string.load_error);
    }

    @Override
    public void refreshShop() {
        titleBar.setRightImage1(R.drawable.icon_keep_pressed);
        shop.IsCollect = "1";
        showToast(R.string.shop_detail_add_collection_success);
    }

    @Override
    public void showFollowResult(String msg) {
        // An empty or null message falls back to the default string; the same pattern is used by
        // every message callback below.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_collection_success) : msg);
    }

    @Override
    public void showEmptyState() {
        titleBar.setRightImage1(R.drawable.icon_keep);
        shop.IsCollect = "0";
        showToast(R.string.shop_detail_delete_collection_success);
    }

    @Override
    public void showCollectResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_delete_collection_failure) : msg);
    }

    @Override
    public void showShopCartCount(ShopCarNumBean bean, String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_to_shop_car_success) : msg);
        // Both counts are copied into shop, so a product list opened afterwards receives the new
        // shopCartNum. The post lets other pages update, and this class does not subscribe to
        // TAG_NUMBER_CHANGE_SHOP itself, so the event does not loop back here.
        shop.cartNum = bean.cartNum;
        shop.shopCartNum = bean.shopCartNum;
        shopCar.setText(StringUtils.isNotEmpty(bean.shopCartNum) ? bean.shopCartNum : "0");
        RxBus.get().post("TAG_NUMBER_CHANGE_SHOP", bean);
    }

    @Override
    public void showContactResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_to_shop_car_failure) : msg);
    }

    @Override
    public void showRecommends(List<ShopDetailRecommendBean> recommends) {
        // A null or empty list adds nothing, but the adapter is still notified.
        if (recommends != null && !recommends.isEmpty()) {
            recommendList.addAll(recommends);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShopShareResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_recommend_load_error) : msg);
    }

    @Override
    public void showError(Throwable e) {
        showToast(R.string.load_error);
    }

    @Override
    public void onRightClick() {
        if (shop == null) {
            return;
        }
        // The request chosen depends on IsCollect: "1" subscribes to loadShopBrands, and anything
        // else subscribes to loadShopCategories.
        addSubscription(StringUtils.isEqual("1", shop.IsCollect) ? presenter.loadShopBrands(shopId) : presenter.loadShopCategories(shopId));
    }

    @Override
    public void onRightImage2Click() {
        // Sharing is offered only when the loaded shop carries share info; the share sheet is
        // shown inside bottomSheetLayout.
        if (shop != null && shop.shareInfoArray != null) {
            new ShareView(this, bottomSheetLayout, shop.shareInfoArray.toShareBean()).rebuildItems();
        }
    }

    final void callShop() {
        // With no phone number the tap does nothing. Otherwise a confirm dialog names the shop by
        // PetName, and the listener receives this activity.
        if (StringUtils.isEmpty(shop.CellPhone)) {
            return;
        }
        showConfirmDialog(getString(R.string.call_title),
                getString(R.string.call_content, shop.PetName),
                new ShopDetailV2CallConfirmListener(this));
    }

    final void openAlbumList() {
        AlbumListActivity.start(this, shop.ID);
    }

    public void loadRecommend(String shopId) {
        // Subscribes to presenter.followShop using the id given as the argument, not the shopId
        // field.
        addSubscription(presenter.followShop(shopId));
    }

    /**
     * Delivered on the main thread because the handler updates shopCar. The counter text changes
     * even before shop has loaded, while the stored counts change only once shop exists.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST"),
                    @Tag("TAG_NUMBER_CHANGE_PRODUCT"),
                    @Tag("TAG_NUMBER_CHANGE_SHOP_SELF_CAR")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOtherPageChangeFromShopProductList(ShopCarNumBean bean) {
        if (bean != null) {
            if (shop != null) {
                shop.cartNum = bean.cartNum;
                shop.shopCartNum = bean.shopCartNum;
            }
            shopCar.setText(StringUtils.isNotEmpty(bean.shopCartNum) ? bean.shopCartNum : "0");
        }
    }

    @Subscribe(
            tags = {@Tag("TAG_ORDER_SUBMIT")},
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderSubmit(String id) {
        // Any submitted order closes this page; the id is not used.
        finishWithAnimation();
    }
}
