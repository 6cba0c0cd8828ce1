/*
 * Dialog callback that dials the order's buyShopMobile number through PhoneUtils when the user
 * confirms. Cancelling does nothing.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class ContactSellerDialogListener implements CustomAlertDialog.Callback {
  final OrderDetailActivity activity;

  ContactSellerDialogListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    // Reads orderSubmitBean with no check, so the bean must be set before this dialog is
    // confirmed.
    PhoneUtils.dial(activity, activity.orderSubmitBean.buyShopMobile);
  }

  @Override public void onCancel() {
  }
}
