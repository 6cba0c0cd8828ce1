/*
 * Shows a two-level product category browser, with first-level types in the left list and
 * second-level types in a grid on the right under a banner header. initLogic reads the launch
 * extras, creates the presenter and binds both adapters to lists that are later filled in place,
 * then asks for the first-level types. The presenter answers through showTypes, which picks a
 * starting type and requests its children; showSubTypes then fills the grid and the banner for
 * selectedType. Item clicks go to separate listener objects given this activity, and onTypeClicked
 * chooses its target screen from the type extra.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ProductTypeFirstAdapter;
import com.raldelin.peipei.adapters.shop.ProductTypeSecondAdapter;
import com.raldelin.peipei.beans.shop.ProductTypeBean;
import com.raldelin.peipei.callback.ProductTypeView;
import com.raldelin.peipei.i.shop.ProductTypePresenter;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.demand.DemandAddActivity;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseListView;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeActivity extends AbstractBaseActivity implements View.OnClickListener, ProductTypeView {
    @Bind(R.id.product_type_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.product_type_lv)
    BaseListView typeLv;

    @Bind(R.id.product_type_gv)
    GridViewWithHeaderAndFooter typeGv;

    @Bind(R.id.product_type_second_loading_layout)
    LoadingLayout typeSecondLoadingLayout;

    @Bind(R.id.product_type_first_loading_layout)
    LoadingLayout typeFirstLoadingLayout;

    ProductTypePresenter typeLoader;

    /**
     * Both lists are shared by reference with their adapters, so they are changed in place and
     * followed by notifyDataSetChanged; assigning a new list here would leave an adapter showing
     * the old one.
     */
    List<ProductTypeBean> firstLevelTypes;
    List<ProductTypeBean> secondLevelTypes;

    ProductTypeFirstAdapter firstLevelAdapter;

    private ProductTypeSecondAdapter secondLevelAdapter;
    /**
     * The first-level type whose children the grid shows; loadSecondLevel reads its ID and
     * showSubTypes its TopImgUrl, so it must be set before either runs.
     */
    ProductTypeBean selectedType;
    LinearLayout headerLayout;
    BaseImageView bannerImage;
    /**
     * initLogic replaces these defaults with the launch extras, which fall back to the same
     * values.
     */
    private boolean showBanner = false;
    private int typeId = 1;
    private int startIndex = 0;

    /**
     * The extra keys written here must match the ones initLogic reads; startIndex picks the
     * first-level type that opens first.
     */
    public static void start(AbstractBaseActivity activity, int type, boolean maybeFinish, boolean showBanner, int startIndex) {
        Intent intent = new Intent(activity, ProductTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isShowBanner", showBanner);
        intent.putExtra("index", startIndex);
        AbstractBaseActivity.startActivityMaybeFinish(activity, intent, maybeFinish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_type_activity;
    }

    /**
     * Uses bannerImage and headerLayout created in initViews; the showBanner check sees whatever
     * value the field holds when this runs.
     */
    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        if (showBanner) {
            bannerImage.setOnClickListener(this);
            headerLayout.setOnClickListener(this);
        }
        typeLv.setOnItemClickListener(new ProductTypeItemClickListener(this));
        typeGv.setOnItemClickListener(new ProductTypeSelectListener(this));
        // The grid drops clicks on its header row, so the banner listens itself.
        bannerImage.setOnClickListener(new ProductTypeTopImageListener(this));
    }

    @Override
    public void initViews() {
        // The header is inflated with no parent and added to the grid, so the banner scrolls along
        // with the second-level items.
        View v = LayoutInflater.from(this).inflate(R.layout.product_type_grid_view_header, null);
        bannerImage = (BaseImageView) ViewFinder.findView(v, R.id.product_type_banner_iv);
        headerLayout = (LinearLayout) ViewFinder.findView(v, R.id.product_type_grid_view_header_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        // Sizes the banner to the width left beside the first-level list, for example a 1080 px
        // screen with a 240 px left column gives an 840 px banner; getDimension returns a float in
        // pixels that the cast truncates.
        layoutParams.width = DimenUtil.getScreenWidth(this) - (int) getResources().getDimension(R.dimen.shop_product_list_left_width);
        bannerImage.setLayoutParams(layoutParams);
        typeGv.addHeaderView(v);
    }

    @Override
    public void initLogic() {
        Intent intent = getIntent();
        showBanner = intent.getBooleanExtra("isShowBanner", false);
        typeId = intent.getIntExtra("type", 1);
        startIndex = intent.getIntExtra("index", 0);

        typeLoader = new ProductTypePresenter(this);
        firstLevelTypes = new ArrayList<>();
        secondLevelTypes = new ArrayList<>();
        firstLevelAdapter = new ProductTypeFirstAdapter(this, firstLevelTypes);
        typeLv.setAdapter(firstLevelAdapter);
        // The left column shows a loading state until showTypes arrives; the grid's loading state
        // starts only in loadSecondLevel.
        typeFirstLoadingLayout.showLoading();

        secondLevelAdapter = new ProductTypeSecondAdapter(this, secondLevelTypes);
        typeGv.setAdapter(secondLevelAdapter);
        // The request's subscription goes to addSubscription; results come back through showTypes
        // or the error callbacks.
        addSubscription(typeLoader.loadProductTypes());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * The position argument is not used; the request is keyed by selectedType.ID, so callers set
     * selectedType first.
     */
    final void loadSecondLevel(int position) {
        typeSecondLoadingLayout.showLoading();
        addSubscription(typeLoader.loadSubProductTypes(selectedType.ID));

    }

    @Override
    public void showTypes(List<ProductTypeBean> types) {
        // New types are appended without clearing, so each call adds to what earlier calls loaded;
        // with null or empty input the list is still shown, and if nothing was loaded before, no
        // type is selected and no second level is requested.
        if (types != null && types.size() > 0) {
            firstLevelTypes.addAll(types);
        }
        firstLevelAdapter.notifyDataSetChanged();
        typeFirstLoadingLayout.showContent();
        if (firstLevelTypes.size() > 0) {
            // For example, startIndex 3 with five types opens the fourth type, while startIndex 6
            // with five types, or 10 with twenty, opens the first.
            int index = startIndex;
            // Start indexes of 9 and above, or past the loaded types, fall back to the first type
            if (index >= 9 || index >= firstLevelTypes.size()) {
                index = 0;
            }
            firstLevelAdapter.setSelectedPosition(0);
            selectedType = firstLevelTypes.get(index);
            firstLevelAdapter.setSelectedPosition(index);
            firstLevelAdapter.notifyDataSetChanged();
            loadSecondLevel(index);
        }
    }

    @Override
    public void showSubTypes(List<ProductTypeBean> types) {
        // The banner image comes from the currently selected first-level type, so it changes with
        // each second-level load; with showBanner off the banner is hidden instead.
        if (showBanner) {
            ImageLoader.loadCached(this, bannerImage, selectedType.TopImgUrl);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
        // Unlike the first level, the grid list is replaced on each call, and a null or empty
        // result leaves it empty.
        secondLevelTypes.clear();
        if (types != null && types.size() > 0) {
            secondLevelTypes.addAll(types);
        }
        secondLevelAdapter.notifyDataSetChanged();
        typeSecondLoadingLayout.showContent();
    }

    /**
     * A message is toasted only when it is not empty; the error state is set either way.
     */
    @Override
    public void showTypeError(String info) {
        if (StringUtils.isNotEmpty(info)) {
            ToastUtils.show(info);
        }
        typeSecondLoadingLayout.showError();
    }

    @Override
    public void showSubTypeError(String info) {
        if (StringUtils.isNotEmpty(info)) {
            ToastUtils.show(info);
        }
        typeFirstLoadingLayout.showError();
    }

    @Override
    public void showError(Throwable throwable) {

    }

    // Link types: "1" product list, "2" shop, "3" web page, "4" product detail
    void openTarget(String type, String targetId) {
        // Codes are checked in turn, and the first match opens its screen and returns; any other
        // value does nothing.
        boolean equal = StringUtils.isEqual(type, "1");
        if (equal) {
            // Index 0 opens the products page, with targetId as the keyword and no id.
            ProductTypeListActivity.start(this, 0, targetId, null);
            return;
        }
        equal = StringUtils.isEqual(type, "2");
        if (equal) {
            ShopDetailActivityV2.start(this, targetId);
            return;
        }
        equal = StringUtils.isEqual(type, "3");
        if (equal) {
            WebViewActivity.openUrl(this, false, targetId);
            return;
        }
        equal = StringUtils.isEqual(type, "4");
        if (equal) {
            ProductDetailActivity.start(this, targetId);
        }

    }

    public void onTypeClicked(ProductTypeBean entry) {

        // typeId 1 opens the demand form with the entry's title, 2 opens ProductTypeListActivity's
        // products page filtered by the entry's title and ID, and any other value ignores the
        // click.
        switch (typeId) {
            case 1:
                DemandAddActivity.start(this, entry.Title);
                break;
            case 2:
                ProductTypeListActivity.start(this, 0, entry.Title, entry.ID);
                break;
        }
    }

}
