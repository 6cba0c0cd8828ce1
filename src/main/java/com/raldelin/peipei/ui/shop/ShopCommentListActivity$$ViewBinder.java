/*
 * Copies the title bar and refreshable list of the shop comment screen into
 * ShopCommentListActivity's fields and clears them again. bind fails with a message naming the
 * field if either resource id is missing from source, and unbind nulls both fields so the activity
 * no longer holds the views.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class ShopCommentListActivity$$ViewBinder<T extends com.raldelin.peipei.ui.shop.ShopCommentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBar = (UITitleBar) finder.castView((View) finder.findRequiredView(source, R.id.shop_comment_list_title_bar, "field 'titleBar'"), R.id.shop_comment_list_title_bar, "field 'titleBar'");
        target.mListView = (UIRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.shop_comment_list_lv, "field 'mListView'"), R.id.shop_comment_list_lv, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.mListView = null;
    }
}
