/*
 * Shows a shop's products filtered by category, brand, weight and car brand, together with a cart
 * counter. initLogic reads the shop id and list type from the intent, and loadProducts asks the
 * presenter for the filter options. showCategory refills the four option lists, takes over the
 * current selections and, when car brands exist, starts loadMoreProducts at page 1.
 * showCategoryProducts replaces the list on page 1 and appends on later pages. The filter fields,
 * option lists, adapters and pageNo are package-visible so the separate listener classes can
 * change a selection and trigger reloads.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.dropmenu.GirdDropDownAdapter;
import com.raldelin.peipei.adapters.shop.ShopDetailProductAdapterV2;
import com.raldelin.peipei.adapters.shop.ShopDetailProductCarTypeAdapter;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductCategoryBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;
import com.raldelin.peipei.view.shop.ShopCarView;
import com.raldelin.peipei.callback.ShopCategoryView;
import com.raldelin.peipei.i.cart.CartPresenter;
import com.raldelin.peipei.i.shop.ProductDetailPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.base.BaseListView;
import com.raldelin.peipei.widget.ui.UIDropDownMenu;
import com.raldelin.peipei.widget.ui.UIShopCar;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopProductListActivityV2 extends AbstractBaseActivity implements View.OnClickListener, ShopCategoryView, ShopCarView {

    /**
     * The generated ViewBinder fills these, so they must stay non-private.
     */
    @Bind(R.id.shop_product_list_v2_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.shop_product_list_v2_dropmenu)
    UIDropDownMenu dropMenu;
    /**
     * Required: initLogic stops with an error dialog when it is empty.
     */
    private String shopId;
    /**
     * Either new, special or all; initLogic turns an empty value into all, and the value is sent
     * unchanged with every product request.
     */
    private String dataType;
    private LoadingLayout loadingLayout;
    /**
     * Car brand list beside the products, shown only when the last category response had car
     * brands.
     */
    private BaseListView carTypeListView;
    UIRefreshListView productListView;
    private ShopDetailProductAdapterV2 productAdapter;
    private UIShopCar shopCarView;
    private ProductDetailPresenter productListPresenter;
    private CartPresenter shopCarPresenter;

    /**
     * Current filter selections sent with each request; the ids come from the server's check
     * entries or from the drop-down listeners.
     */
    String categoryId, categoryName, brandId, brandName, weightId, weightName, carBrandId, carBrandName;
    GirdDropDownAdapter categoryAdapter, brandAdapter, weightAdapter;
    ShopDetailProductCarTypeAdapter carTypeAdapter;
    /**
     * Backing lists of the adapters, cleared and refilled in place so each adapter keeps the same
     * list object.
     */
    List<ShopDetailProductDropDownBean> categories = new ArrayList<>(), brands = new ArrayList<>(), weights = new ArrayList<>(),
            carBrands = new ArrayList<>();
    private List<View> dropDownViews = new ArrayList<>();
    /**
     * Page of products to request next; 1 means the list is replaced rather than appended to.
     */
    int pageNo = 1;
    List<ProductBean> products = new ArrayList<>();

    /**
     * Drop menu tab titles in category, brand and weight order; every setTabText index depends on
     * this order.
     */
    String[] dropMenuTitles = null;

    public static void start(AbstractBaseActivity activity, String dataType, String shopId, String shopCartNum) {
        Intent intent = new Intent(activity, ShopProductListActivityV2.class);
        intent.putExtra("", shopId);
        intent.putExtra("_data", dataType);
        // The cart count goes in only when non-empty, so initLogic can tell whether to fetch it
        // itself.
        if (StringUtils.isNotEmpty(shopCartNum)) intent.putExtra("shopCartNum", shopCartNum);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_product_list_v2;
    }

    @Override
    public void initListeners() {
        // Uses shopCarView, carTypeListView and productListView, which initViews assigns, so those
        // must be set before this runs.
        titleBar.setViewClickListener(this);
        shopCarView.setOnClickListener(this);
        carTypeListView.setOnItemClickListener(new ShopProductFilterItemClickListener(this));
        productListView.setmRefreshListener(new ShopProductListV2LoadListener(this));
        productListView.setOnRetryClickListener(new ShopProductListV2ReloadClickListener(this));
        productListView.setOnItemClickListener(new ShopProductV2ItemClickListener(this));
    }

    @Override
    public void initViews() {
        //init dropMenu.
        dropMenuTitles = getResources().getStringArray(R.array.shop_product_drop_menu_title);
        // Three drop-down lists in the same order as dropMenuTitles (category, brand and weight);
        // each adapter wraps the shared list that showCategory refills.
        ListView listView1 = new ListView(this);
        categoryAdapter = new GirdDropDownAdapter(this, categories);
        listView1.setDividerHeight(0);
        listView1.setAdapter(categoryAdapter);
        listView1.setOnItemClickListener(new ShopProductCategoryClickListener(this));
        ListView listView2 = new ListView(this);
        brandAdapter = new GirdDropDownAdapter(this, brands);
        listView2.setDividerHeight(0);
        listView2.setAdapter(brandAdapter);
        listView2.setOnItemClickListener(new ShopProductSortClickListener(this));
        ListView listView3 = new ListView(this);
        weightAdapter = new GirdDropDownAdapter(this, weights);
        listView3.setDividerHeight(0);
        listView3.setAdapter(weightAdapter);
        listView3.setOnItemClickListener(new ShopProductWeightItemClickListener(this));
        dropDownViews.add(listView1);
        dropDownViews.add(listView2);
        dropDownViews.add(listView3);

        // The area below the menu is inflated separately and passed to setDropDownMenu as its
        // content view, along with the titles and drop-down lists.
        View contentView = LayoutInflater.from(this).inflate(R.layout.shop_product_list_v2_content, null);
        loadingLayout = (LoadingLayout) ViewFinder.findView(contentView, R.id.shop_product_outside_loading_layout);
        carTypeListView = (BaseListView) ViewFinder.findView(contentView, R.id.shop_product_car_type_lv);
        productListView = (UIRefreshListView) ViewFinder.findView(contentView, R.id.shop_product_products_lv);
        shopCarView = (UIShopCar) ViewFinder.findView(contentView, R.id.shop_product_list_v2_shop_car_tv);
        dropMenu.setDropDownMenu(Arrays.asList(dropMenuTitles), dropDownViews, contentView);
        carTypeAdapter = new ShopDetailProductCarTypeAdapter(this, carBrands);
        carTypeListView.setAdapter(carTypeAdapter);
        productListView.setDividerHeight(0);
    }

    @Override
    public void initLogic() {
        Intent intent = getIntent();
        dataType = intent.getStringExtra("_data");
        shopId = intent.getStringExtra("");
        // Without a shop id no request can be built, so setup stops after the error dialog and no
        // adapter or presenter is created.
        if (StringUtils.isEmpty(shopId)) {
            showErrorDialog(getString(R.string.load_error));
            return;
        }
        String carNum = intent.getStringExtra("shopCartNum");
        // A cart count passed by the caller is shown as it is; otherwise it is fetched through
        // CartPresenter for this shop.
        if (StringUtils.isNotEmpty(carNum)) {
            shopCarView.setText(carNum);
        } else {
            shopCarPresenter = new CartPresenter(this);
            bindSubscription(shopCarPresenter.loadCartNum(shopId));
        }
        // An empty type becomes all; an unrecognised value also gets the all title but is still
        // sent to the server unchanged.
        if (!StringUtils.isNotEmpty(dataType)) {
            dataType = "all";
            titleBar.setMiddleText(R.string.shop_detail_product_all);
        } else {
            switch (dataType) {
                case "new":
                    titleBar.setMiddleText(R.string.shop_detail_product_new);
                    break;
                case "special":
                    titleBar.setMiddleText(R.string.shop_detail_product_speical);
                    break;
                case "all":
                default:
                    titleBar.setMiddleText(R.string.shop_detail_product_all);
                    break;
            }
        }
        productAdapter = new ShopDetailProductAdapterV2(this, products);
        productListView.setAdapter(productAdapter);
        productListPresenter = new ProductDetailPresenter(this);
        // The whole page shows loading until showCategory answers; products are only requested
        // from there.
        loadingLayout.showLoading();
        loadProducts();
    }

    final void loadProducts() {
        // Asks for the filter options for the current type, shop and selections; the car brand is
        // not part of this request.
        bindSubscription(productListPresenter.loadProductCategories(dataType, shopId, categoryId, brandId, weightId));
    }

    @Override
    public void showCategory(final ShopDetailProductCategoryBean data, String msg) {
        // A missing response or weight list counts as no data: the menu and cart are hidden, and
        // the empty text is the server message or a default.
        if (data == null || data.weights == null) {
            dropMenu.setDropMenuVisiable(View.GONE);
            shopCarView.setVisibility(View.GONE);
            loadingLayout.setEmptyText(!StringUtils.isNotEmpty(msg) ? getString(R.string.empty_text) : msg);
            loadingLayout.showEmpty();
            return;
        }
        // The lists are cleared before refilling so options from an earlier response do not
        // linger; the adapters are notified only after all four are rebuilt.
        categories.clear();
        brands.clear();
        weights.clear();
        carBrands.clear();
        // 当前分类
        if (data.categoryCheck != null) {
            // The selections the server reports as current replace the local ones, so the next
            // product request uses them.
            categoryId = data.categoryCheck.id;
            categoryName = data.categoryCheck.name;
            dropMenu.setTabText(!StringUtils.isEqual(data.categoryCheck.id, "0") ? dropMenuTitles[0] : data.categoryCheck.name);
        }
        // 当前品牌
        if (data.brandCheck != null) {
            brandId = data.brandCheck.id;
            brandName = data.brandCheck.name;
            dropMenu.setTabText(!StringUtils.isEqual(data.brandCheck.id, "0") ? dropMenuTitles[1] : data.brandCheck.name);
        }
        // 当前重量
        if (data.weightCheck != null) {
            weightId = data.weightCheck.id;
            weightName = data.weightCheck.name;
            dropMenu.setTabText(!StringUtils.isEqual(data.weightCheck.id, "0") ? dropMenuTitles[2] : data.weightCheck.name);
        }
        // 当前车辆品牌
        if (data.carBrandCheck != null) {
            // Car brand has no drop-down tab, so only its id and name are kept.
            carBrandId = data.carBrandCheck.id;
            carBrandName = data.carBrandCheck.name;
        }
        if (data.categorys != null) categories.addAll(data.categorys);
        if (data.brands != null) brands.addAll(data.brands);
        if (data.weights != null) weights.addAll(data.weights);
        if (data.carBrands != null) carBrands.addAll(data.carBrands);
        categoryAdapter.notifyDataSetChanged();
        brandAdapter.notifyDataSetChanged();
        weightAdapter.notifyDataSetChanged();
        carTypeAdapter.notifyDataSetChanged();
        loadingLayout.showContent();
        // With car brands, product paging restarts at page 1; without them the product list stays
        // in its loading state and no products are requested.
        if (!carBrands.isEmpty()) {
            carTypeListView.setVisibility(View.VISIBLE);
            productListView.showContent();
            pageNo = 1;
            loadMoreProducts();
        } else {
            carTypeListView.setVisibility(View.GONE);
            productListView.showLoading();
        }
    }

    final void loadMoreProducts() {
        // Unlike loadProducts, this also sends the car brand and pageNo, so callers set pageNo
        // before calling.
        bindSubscription(productListPresenter.loadFilteredProducts(dataType, shopId, categoryId, brandId, carBrandId, weightId, pageNo));
    }

    @Override
    public void showCategoryError(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_product_category_load_error) : msg);
    }

    @Override
    public void showCategoryProducts(List<ProductBean> data, boolean isContinue) {
        // Gives the list's load-more state whether this page was empty, together with the server's
        // isContinue flag.
        productListView.setLoadMoreState(data == null || data.size() <= 0, isContinue);
        // Page 1 replaces the list: a refresh returning 10 items leaves exactly those 10.
        if (pageNo == 1) { // 刷新产品列表
            products.clear();
            if (data == null || data.size() <= 0) {
                productListView.showLoading();
                productListView.refreshComplete();
            } else {
                products.addAll(data);
                productListView.refreshComplete();
                productListView.showEmpty();
            }
        } else if (data != null && data.size() > 0) { // 加载产品列表
            products.addAll(data);
            productListView.refreshComplete();
        }
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSortResult(String msg) {
        // Shows the server message or a default load-error text, then switches the product list to
        // its error view, where the retry listener from initListeners is attached.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.load_error) : msg);
        productListView.showError();
    }

    @Override
    public void showCategoryCartCount(ShopCarNumBean data, String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_to_shop_car_success) : msg);
        // An empty count shows 0, and the new count is also posted on RxBus so screens listening
        // on that tag can update.
        shopCarView.setText(StringUtils.isNotEmpty(data.shopCartNum) ? data.shopCartNum : "0");
        RxBus.get().post("TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST", data);
    }

    @Override
    public void showFilterResult(String msg) {
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.shop_detail_add_to_shop_car_failure) : msg);
    }

    @Override
    public void showError(Throwable e) {
        showToast(getString(R.string.shop_detail_product_category_load_error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open drop menu and consumes the key; only the next press leaves
            // the screen.
            if (dropMenu.isMenuOpen()) {
                dropMenu.closeMenu();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void loadProductsByText(String text){
        bindSubscription(productListPresenter.loadCartCount(text));
    }

    @Subscribe(tags = {@Tag("TAG_NUMBER_CHANGE_PRODUCT"), @Tag("TAG_NUMBER_CHANGE_SHOP_SELF_CAR")}, thread = EventThread.MAIN_THREAD)
    public void onOtherPageChangeShopCarNum(ShopCarNumBean data) {
        // Receives counts that other screens post under these tags, on the main thread; a null
        // event is ignored and an empty count shows 0.
        if (data != null) shopCarView.setText(StringUtils.isNotEmpty(data.shopCartNum) ? data.shopCartNum : "0");
    }

    @Subscribe(tags = {@Tag("TAG_ORDER_SUBMIT")}, thread = EventThread.MAIN_THREAD)
    public void onOrderSubmit(String tag){
        // Any order submission posted under this tag closes this list.
        finishWithAnimation();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_product_list_v2_shop_car_tv:
                // Opens the shop's own cart only when the counter is above zero; otherwise a toast
                // says the cart is empty.
                if (shopCarView.getCount() > 0) ShopOwnCarActivity.start(this, shopId);
                else showToast(R.string.shop_detail_car_is_null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showShopCarNum(ShopCarNumBean data) {
        // A null response shows 0, while a response is otherwise shown as it is, even with an
        // empty count.
        if (data == null) shopCarView.setText("0");
        else shopCarView.setText(data.shopCartNum);
    }

    @Override
    public void showShopCarError(String msg) {
        // A failed count request resets the counter to 0 instead of keeping the old value.
        shopCarView.setText("0");
    }
}
