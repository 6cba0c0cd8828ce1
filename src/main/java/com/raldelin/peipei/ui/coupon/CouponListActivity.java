/*
 * Shows the coupons that can be applied to a product or demand and hands the chosen one back to
 * the caller as an activity result. startForProduct and startForDemand pass the target id and type
 * as extras, and initLogic reads them, wires the adapter to the shared coupons list and starts the
 * first load. The presenter fills that list through showCouponList, pull-to-refresh repeats the
 * load, and a row tap or the header button ends the screen through returnCoupon.
 */
package com.raldelin.peipei.ui.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.coupon.CouponListAdapter;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.presenter.coupon.CouponListPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.view.coupon.CouponListView;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:优惠券列表
 */

public class CouponListActivity extends AbstractBaseActivity implements View.OnClickListener, CouponListView {

    @Bind(R.id.coupong_list_list_view)
    UIRefreshListView mListView;

    /**
     * Button inside the list header; it is found in initViews and used by initListeners, so
     * initViews has to run first.
     */
    UILinearButton headerButton;

    private CouponListPresenter loader;

    /**
     * Package-visible so CouponItemClickListener can read a row's coupon; the adapter is given
     * this same list object.
     */
    List<CouponBean> coupons = new ArrayList<>();

    private CouponListAdapter adapter;

    private String targetId;
    private String dataType;

    @Bind(R.id.coupon_list_title_bar)
    UITitleBar titleBar;

    /**
     * 获取指定商品使用的优惠券
     */
    public static void startForProduct(AbstractBaseActivity activity, String productId) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("_id", productId);
        // "product" becomes dataType, the only value passed to the presenter; callers get the
        // result under request code 3000.
        intent.putExtra("_data", "product");
        startActivityForResult(activity, intent, 3000);
    }

    /**
     * 获取指定需求使用的优惠券
     */
    public static void startForDemand(AbstractBaseActivity activity, String demandId) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("_id", demandId);
        intent.putExtra("_data", "demand");
        startActivityForResult(activity, intent, 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_list;
    }

    @Override
    public void initViews() {
        View header = LayoutInflater.from(this).inflate(R.layout.coupon_list_item_header, null);
        headerButton = ViewFinder.findView(header, R.id.coupon_list_item_header_btn);
        // The header shifts every row down one position, which CouponItemClickListener undoes.
        mListView.addHeader(header);
    }

    @Override
    public void initListeners() {
        mListView.setmRefreshListener(new CouponListRefreshHandler(this));
        titleBar.setViewClickListener(this);
        headerButton.setOnClickListener(this);
        mListView.setOnItemClickListener(new CouponItemClickListener(this));
    }

    @Override
    public void initLogic() {
        targetId = getIntent().getStringExtra("_id");
        dataType = getIntent().getStringExtra("_data");
        adapter = new CouponListAdapter(this, coupons);
        mListView.setAdapter(adapter);
        // 初始化加载器
        loader = new CouponListPresenter(this);

        loadCoupons();
    }


    /**
     * Called from initLogic and on every pull-to-refresh; the returned subscription goes to
     * addSubscription.
     */
    final void loadCoupons() {
        addSubscription(loader.loadCoupons(dataType));
    }

    @Override
    public void showCouponList(List<CouponBean> couponList) {
        // On null or empty input the empty view shows and the rows are left unchanged.
        if (couponList == null || couponList.size() <= 0) {
            mListView.showLoading();
        } else {
            // Refills the list object the adapter was built with instead of assigning a new list.
            coupons.clear();
            coupons.addAll(couponList);
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches so a pull-to-refresh ends either way.
        mListView.refreshComplete();
    }

    @Override
    public void showCouponError(String errorMsg) {
        showToast(StringUtils.isNotBlank(errorMsg) ? errorMsg : getString(R.string.load_error));
        mListView.refreshComplete();
    }

    @Override
    public void showError(Throwable throwable) {
        showToast(getString(R.string.load_error));
        mListView.refreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_list_item_header_btn:
                // Null means no coupon: the result intent then carries no "_data" extra.
                returnCoupon(null);
                break;
            default:
                break;
        }
    }

    void returnCoupon(CouponBean couponBean) {
        Intent data = new Intent();
        if (couponBean != null) {
            data.putExtra("_data", couponBean);
        }
        // RESULT_OK is set both for a chosen coupon and for the no-coupon header choice.
        setResult(Activity.RESULT_OK, data);
        finishWithAnimation();
    }
}
