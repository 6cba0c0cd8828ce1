/*
 * Callback for the dialog that AddressListActivity shows for its delete menu entry. On confirm it
 * shows a progress tip, calls presenter.setDefaultAddress with the chosen address id and registers
 * the subscription with the activity. Cancel does nothing.
 */
package com.raldelin.peipei.ui.address;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

import rx.Subscription;

class AddressDeleteConfirmListener implements CustomAlertDialog.Callback
{
    private final AddressListActivity activity;
    final OrderAddressBean bean;

    AddressDeleteConfirmListener(AddressListActivity activity, OrderAddressBean bean)
    {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm()
    {
        activity.showTip(R.string.operation_ing);
        Subscription subscription = activity.presenter.setDefaultAddress(bean.id);
        activity.addSubscription(subscription);
    }

    @Override
    public void onCancel()
    {
        // 不用处理
    }
}
