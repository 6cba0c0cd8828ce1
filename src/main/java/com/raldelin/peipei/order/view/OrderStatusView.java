/*
 * Declares per-order status and count updates keyed by an order id string, plus refund result and
 * status error strings.
 */
package com.raldelin.peipei.order.view;

import com.raldelin.peipei.view.ErrorView;

public interface OrderStatusView extends ErrorView {
    void showStatusUpdate(String orderId, int status);

    void showStatusError(String result);

    void showCountUpdate(String orderId, int count);

    void showRefundResult(String result);
}
