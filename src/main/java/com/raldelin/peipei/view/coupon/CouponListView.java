/*
 * Declares how a coupon list screen receives coupon beans or an error string.
 */
package com.raldelin.peipei.view.coupon;

import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface CouponListView extends ErrorView {
    void showCouponList(List<CouponBean> list);

    void showCouponError(String result);
}
