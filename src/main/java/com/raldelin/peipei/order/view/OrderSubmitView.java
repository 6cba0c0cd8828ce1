/*
 * Declares how a submit screen receives the submit bean with a result string and a cache flag, or
 * an error string.
 */
package com.raldelin.peipei.order.view;

import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.view.ErrorView;

public interface OrderSubmitView extends ErrorView {
    void showSubmitPayment(OrderSubmitBean submitBean, String result, boolean isCache);

    void showSubmitError(String result);
}
