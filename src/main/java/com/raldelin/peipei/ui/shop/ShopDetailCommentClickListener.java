/*
 * When the comment entry is clicked, opens the comment list for the shop shown in the detail
 * activity.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopDetailCommentClickListener implements View.OnClickListener {

    final ShopDetailActivity activity;

    ShopDetailCommentClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopCommentListActivity.start(activity, activity.shopId, true);
    }
}
