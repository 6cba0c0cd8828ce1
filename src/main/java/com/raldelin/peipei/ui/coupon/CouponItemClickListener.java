/*
 * Sends a tapped coupon back through CouponListActivity.returnCoupon, but only when its status is
 * "1".
 */
package com.raldelin.peipei.ui.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.util.StringUtils;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

    final CouponListActivity activity;


    CouponItemClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Subtracts one since the header added in initViews takes position 0; row position 3 reads
        // coupons index 2.
        CouponBean couponBean = activity.coupons.get(position - 1);
        if (couponBean != null && StringUtils.isEqual("1", couponBean.status)) {
            activity.returnCoupon(couponBean);
        }
    }

}
