/*
 * Declares how an order list screen receives submit beans, flagged when cached, or a list error
 * string.
 */
package com.raldelin.peipei.order.view;

import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface OrderListView extends ErrorView {
    void showOrderList(List<OrderSubmitBean> orderBeanList, boolean isCache);

    void showListError(String result);
}
