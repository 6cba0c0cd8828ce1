/*
 * Attaches the sixteen views of a SelfFragment's layout to its fields. These are nine setting
 * rows, the title bar, the avatar image, the name and number texts, the header block, and the
 * account and coupon text links. bind and unbind work as a pair, and unbind nulls every field that
 * bind set.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class SelfFragment$$ViewBinder<T extends SelfFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is found by id in source and cast to its field's type. A missing id or a type
   * mismatch throws with the quoted field name in the message, and binding stops at that view,
   * leaving the earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.self_setting_item, "field 'settingItem'");
    target.settingItem = finder.castView(view, R.id.self_setting_item, "field 'settingItem'");
    view = finder.findRequiredView(source, R.id.self_changepsw_item, "field 'passwordItem'");
    target.passwordItem = finder.castView(view, R.id.self_changepsw_item, "field 'passwordItem'");
    view = finder.findRequiredView(source, R.id.self_mobile_item, "field 'mobileItem'");
    target.mobileItem = finder.castView(view, R.id.self_mobile_item, "field 'mobileItem'");
    view = finder.findRequiredView(source, R.id.self_order_item, "field 'orderItem'");
    target.orderItem = finder.castView(view, R.id.self_order_item, "field 'orderItem'");
    view = finder.findRequiredView(source, R.id.self_album_item, "field 'albumItem'");
    target.albumItem = finder.castView(view, R.id.self_album_item, "field 'albumItem'");
    view = finder.findRequiredView(source, R.id.self_shop_item, "field 'shopItem'");
    target.shopItem = finder.castView(view, R.id.self_shop_item, "field 'shopItem'");
    view = finder.findRequiredView(source, R.id.self_focus_item, "field 'focusItem'");
    target.focusItem = finder.castView(view, R.id.self_focus_item, "field 'focusItem'");
    view = finder.findRequiredView(source, R.id.self_feedback_item, "field 'feedBackItem'");
    target.feedBackItem = finder.castView(view, R.id.self_feedback_item, "field 'feedBackItem'");
    view = finder.findRequiredView(source, R.id.self_collection_item, "field 'collectionItem'");
    target.collectionItem = finder.castView(view, R.id.self_collection_item, "field 'collectionItem'");
    // The title bar is looked up by the same id that DemandFragment uses, so this fragment's
    // layout must also carry a view with that id.
    view = finder.findRequiredView(source, R.id.demand_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.demand_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.self_head_iv, "field 'selfHeadIv'");
    target.selfHeadIv = finder.castView(view, R.id.self_head_iv, "field 'selfHeadIv'");
    view = finder.findRequiredView(source, R.id.self_name_tv, "field 'selfNameTv'");
    target.selfNameTv = finder.castView(view, R.id.self_name_tv, "field 'selfNameTv'");
    view = finder.findRequiredView(source, R.id.self_ppnum_tv, "field 'selfPpNumTv'");
    target.selfPpNumTv = finder.castView(view, R.id.self_ppnum_tv, "field 'selfPpNumTv'");
    view = finder.findRequiredView(source, R.id.self_header_layout, "field 'selfHeaderLayout'");
    target.selfHeaderLayout = finder.castView(view, R.id.self_header_layout, "field 'selfHeaderLayout'");
    view = finder.findRequiredView(source, R.id.self_account_tv, "field 'selfAccountTv'");
    target.selfAccountTv = finder.castView(view, R.id.self_account_tv, "field 'selfAccountTv'");
    view = finder.findRequiredView(source, R.id.self_coupon_tv, "field 'selfCouponTv'");
    target.selfCouponTv = finder.castView(view, R.id.self_coupon_tv, "field 'selfCouponTv'");
  }

  /**
   * Drops the fragment's references to the old views. The fields stay null until bind runs again,
   * so code that touches them in between gets null.
   */
  @Override public void unbind(T target) {
    target.settingItem = null;
    target.passwordItem = null;
    target.mobileItem = null;
    target.orderItem = null;
    target.albumItem = null;
    target.shopItem = null;
    target.focusItem = null;
    target.feedBackItem = null;
    target.collectionItem = null;
    target.titleBar = null;
    target.selfHeadIv = null;
    target.selfNameTv = null;
    target.selfPpNumTv = null;
    target.selfHeaderLayout = null;
    target.selfAccountTv = null;
    target.selfCouponTv = null;
  }
}
