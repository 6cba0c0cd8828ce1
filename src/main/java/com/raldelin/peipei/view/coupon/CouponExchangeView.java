/*
 * Declares how the exchange screen receives coupon beans, flagged when cached, or an exchange
 * error string.
 */
package com.raldelin.peipei.view.coupon;

import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface CouponExchangeView extends ErrorView {
    void showExchangedCoupons(List<CouponBean> couponBeanList, boolean isCache);

    void showExchangeError(String result);
}
