/*
 * Item click handler for the order's item list. It opens a detail screen for the tapped item,
 * choosing between the demand and product detail screens by the order's objType.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.order.OrderSubmitItemBean;
import com.raldelin.peipei.ui.demand.DemandDetailActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
  final OrderDetailActivity activity;

  OrderItemClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    List<OrderSubmitItemBean> items = activity.orderSubmitBean.items;

    // Positions past the end of items are ignored instead of throwing; for example, position 3
    // with 3 items returns here.
    if (position >= items.size()) return;

    OrderSubmitItemBean item = items.get(position);

    // Only the exact objType "demand" opens the demand screen, and any other value goes to the
    // product screen with the same item id.
    if (StringUtils.isEqual("demand", activity.orderSubmitBean.objType)) {
      DemandDetailActivity.start(activity, item.id);
    } else {
      ProductDetailActivity.start(activity, item.id);
    }
  }
}
