/*
 * Declares callbacks for an order detail screen: the order bean, an error string, the submit bean
 * after a submit, and a cancel result string.
 */
package com.raldelin.peipei.order.view;

import com.raldelin.peipei.beans.order.OrderBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.view.ErrorView;

public interface OrderDetailView extends ErrorView {
    void showOrder(OrderBean orderBean);

    void showOrderError(String result);

    void showSubmitResult(OrderSubmitBean submitBean);

    void showCancelResult(String result);
}
