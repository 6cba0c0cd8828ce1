/*
 * When the call dialog on shop detail is confirmed, dials the shop's cell phone, then binds the
 * presenter's loadShopProducts request for this shop and number to the activity; cancelling does
 * nothing.
 */
package com.raldelin.peipei.ui.shop;

import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class ShopDetailCallConfirmListener implements CustomAlertDialog.Callback {

    final ShopDetailActivity activity;

    ShopDetailCallConfirmListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        PhoneUtils.callPhone(activity, activity.shopBean.CellPhone);
        activity.bindSubscription(activity.presenter.loadShopProducts(activity.shopId, activity.shopBean.CellPhone));
    }

}
