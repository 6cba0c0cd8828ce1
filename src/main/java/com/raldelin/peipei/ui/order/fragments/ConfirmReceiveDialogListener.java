/*
 * Confirmation callback for marking one order as received in OrderListFragment. On confirm it
 * shows a progress tip, calls the fragment's orderOperator with the order id and row position, and
 * registers the returned subscription with the fragment.
 */
package com.raldelin.peipei.ui.order.fragments;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

import rx.Subscription;

class ConfirmReceiveDialogListener implements CustomAlertDialog.Callback {
    final OrderListFragment fragment;
    final OrderSubmitBean order;
    /**
     * Row index captured when the dialog opened; if the list reloads before confirmation it may
     * point at a different order.
     */
    final int position;

    ConfirmReceiveDialogListener(OrderListFragment fragment, OrderSubmitBean order, int position) {
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        fragment.showTip(R.string.operation_ing);
        Subscription subscription = fragment.orderOperator.confirmReceive(order.id, position);
        fragment.addSubscription(subscription);
    }

    @Override
    public void onCancel() {

    }
}
