/*
 * Populates a ShopDetailAdapter.RecyclerViewHolder from its inflated row and clears it again.
 * Every id is looked up as optional because one holder class is used for all five shop detail
 * layouts, each holding only some of these views, so a lookup for an id absent from the inflated
 * layout leaves that field null. bind and unbind touch the same twenty fields, so a view added to
 * the holder needs a matching pair of lines in bind and a line in unbind.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopDetailAdapter$RecyclerViewHolder$$ViewBinder<T extends ShopDetailAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local carries each lookup into its typed cast; the quoted field name is what
    // castView reports if the view found under an id has a different type than the field.
    View view;
    // Header views come first: for a header row these ids resolve, while for a title, product or
    // comment row they are absent and these fields end up null.
    view = finder.findOptionalView(source, R.id.shop_detail_avatar_iv, null);
    target.avatarIv = finder.castView(view, R.id.shop_detail_avatar_iv, "field 'avatarIv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_name_tv, null);
    target.nameTv = finder.castView(view, R.id.shop_detail_header_name_tv, "field 'nameTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_img_num_tv, null);
    target.imgNumTv = finder.castView(view, R.id.shop_detail_header_img_num_tv, "field 'imgNumTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_icon_iv, null);
    target.iconIv = finder.castView(view, R.id.shop_detail_header_icon_iv, "field 'iconIv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_star_tv, null);
    target.starTv = finder.castView(view, R.id.shop_detail_header_star_tv, "field 'starTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_service_tv, null);
    target.serviceTv = finder.castView(view, R.id.shop_detail_header_service_tv, "field 'serviceTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_phone_iv, null);
    target.phoneIv = finder.castView(view, R.id.shop_detail_header_phone_iv, "field 'phoneIv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_real_name_tv, null);
    target.realnameTv = finder.castView(view, R.id.shop_detail_header_real_name_tv, "field 'realnameTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_address_tv, null);
    target.addressTv = finder.castView(view, R.id.shop_detail_header_address_tv, "field 'addressTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_business_tv, null);
    target.businessTv = finder.castView(view, R.id.shop_detail_header_business_tv, "field 'businessTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_brand_tv, null);
    target.brandTv = finder.castView(view, R.id.shop_detail_header_brand_tv, "field 'brandTv'");
    // Product row views, read by bindProductItem in ShopDetailAdapter, which fills the image, name
    // and price and wires the buy button.
    view = finder.findOptionalView(source, R.id.shop_detail_header_product_item_avatar_iv, null);
    target.productItemAvatarIv = finder.castView(view, R.id.shop_detail_header_product_item_avatar_iv, "field 'productItemAvatarIv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_product_item_name_tv, null);
    target.productItemNameTv = finder.castView(view, R.id.shop_detail_header_product_item_name_tv, "field 'productItemNameTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_product_item_price_tv, null);
    target.productItemPriceTv = finder.castView(view, R.id.shop_detail_header_product_item_price_tv, "field 'productItemPriceTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_product_item_buy_btn, null);
    target.productItemBuyBtn = finder.castView(view, R.id.shop_detail_header_product_item_buy_btn, "field 'productItemBuyBtn'");
    // The title view is shared by the product title and comment title rows; the adapter sets its
    // text to one of two string resources.
    view = finder.findOptionalView(source, R.id.shop_detail_header_title_name_tv, null);
    target.titleNameTv = finder.castView(view, R.id.shop_detail_header_title_name_tv, "field 'titleNameTv'");
    // Comment row views, read by bindCommentItem; the image grid field is what the holder's
    // constructor checks for null before attaching the shared grid adapter.
    view = finder.findOptionalView(source, R.id.shop_detail_header_comment_item_name_tv, null);
    target.commentItemNameTv = finder.castView(view, R.id.shop_detail_header_comment_item_name_tv, "field 'commentItemNameTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_comment_item_content_tv, null);
    target.commentItemContentTv = finder.castView(view, R.id.shop_detail_header_comment_item_content_tv, "field 'commentItemContentTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_comment_item_img_gv, null);
    target.commentItemImgTv = finder.castView(view, R.id.shop_detail_header_comment_item_img_gv, "field 'commentItemImgTv'");
    view = finder.findOptionalView(source, R.id.shop_detail_header_comment_item_time_tv, null);
    target.commentItemTimeTv = finder.castView(view, R.id.shop_detail_header_comment_item_time_tv, "field 'commentItemTimeTv'");
  }

  @Override
  public void unbind(T target) {
    target.avatarIv = null;
    target.nameTv = null;
    target.imgNumTv = null;
    target.iconIv = null;
    target.starTv = null;
    target.serviceTv = null;
    target.phoneIv = null;
    target.realnameTv = null;
    target.addressTv = null;
    target.businessTv = null;
    target.brandTv = null;
    target.productItemAvatarIv = null;
    target.productItemNameTv = null;
    target.productItemPriceTv = null;
    target.productItemBuyBtn = null;
    target.titleNameTv = null;
    target.commentItemNameTv = null;
    target.commentItemContentTv = null;
    target.commentItemImgTv = null;
    target.commentItemTimeTv = null;
  }
}
