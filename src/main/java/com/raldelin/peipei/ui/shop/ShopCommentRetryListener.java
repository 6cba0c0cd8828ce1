/*
 * Retry button on the shop comment list: switches the list back to its content view and reloads
 * comments from page 1.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopCommentRetryListener implements View.OnClickListener {

    final ShopCommentListActivity activity;

    ShopCommentRetryListener(ShopCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mListView.showContent();
        activity.page = 1;
        activity.loadComments();
    }

}
