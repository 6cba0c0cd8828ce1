/*
 * Handles the call-confirmation dialog on the product detail screen: confirming dials the
 * product's contact phone, then passes shop id, phone and product id to the activity's presenter;
 * cancelling does nothing.
 */
package com.raldelin.peipei.ui.shop;

import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class ProductDetailCallConfirmListener implements CustomAlertDialog.Callback {

    final ProductDetailActivity activity;

    ProductDetailCallConfirmListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        PhoneUtils.callPhone(activity, activity.product.contactPhone);
        activity.presenter.submitEvaluation("", activity.product.shopId, activity.product.contactPhone, activity.product.id);
    }

}
