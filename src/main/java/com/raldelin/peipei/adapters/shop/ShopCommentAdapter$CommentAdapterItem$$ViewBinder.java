/*
 * Connects the four views of a shop comment row to CommentAdapterItem by resource id, and sets
 * them back to null in unbind. Each lookup is required, so a layout lacking one of these ids fails
 * during bind with the named field. Each view is cast to its field's type, including the nine-grid
 * image view.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.nineGridView.NineGridImageView;

public class ShopCommentAdapter$CommentAdapterItem$$ViewBinder<T extends ShopCommentAdapter.CommentAdapterItem> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_detail_header_comment_item_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.shop_detail_header_comment_item_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.shop_detail_header_comment_item_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.shop_detail_header_comment_item_content_tv, "field 'contentTv'");
    // Each lookup is independent, so the order of these pairs does not have to match the holder's
    // field order.
    view = finder.findRequiredView(source, R.id.shop_detail_header_comment_item_img_gv, "field 'imgGv'");
    target.imgGv = finder.castView(view, R.id.shop_detail_header_comment_item_img_gv, "field 'imgGv'");
    view = finder.findRequiredView(source, R.id.shop_detail_header_comment_item_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.shop_detail_header_comment_item_time_tv, "field 'timeTv'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.contentTv = null;
    target.imgGv = null;
    target.timeTv = null;
  }
}
