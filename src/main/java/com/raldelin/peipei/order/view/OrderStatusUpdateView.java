/*
 * Extends OrderStatusView, so implementers must also handle its status, count, refund and error
 * callbacks besides these four.
 */
package com.raldelin.peipei.order.view;

public interface OrderStatusUpdateView extends OrderStatusView {
    void showStatusChange(String orderId, int status);

    void showCountChange(String orderId, int count);

    void showConfirmResult(String result);

    void showReceiveResult(String result);
}
