/*
 * Wires the demand detail ViewHolder to the views of either the header row or a quote row. Three
 * views are required in both layouts. The rest are looked up as optional, so a view missing from
 * the layout being bound leaves its field null instead of failing. unbind releases every field
 * afterwards.
 */
package com.raldelin.peipei.adapters.demand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldelin.peipei.R;

public class DemandDetailAdapter$ViewHolder$$ViewBinder<T extends DemandDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Avatar, name and time must exist in both the header and the item layout. If any is missing,
    // findRequiredView throws and names the quoted field.
    view = finder.findRequiredView(source, R.id.demand_detail_avatar_iv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.demand_detail_avatar_iv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.demand_detail_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.demand_detail_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.demand_detail_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.demand_detail_time_tv, "field 'timeTv'");
    // From here on, findOptionalView returns null for an absent id and castView passes that null
    // through. So header-only fields like this phone icon stay null in quote rows, and item-only
    // fields stay null in the header.
    view = finder.findOptionalView(source, R.id.demand_detail_header_phone_iv, null);
    target.phoneIv = finder.castView(view, R.id.demand_detail_header_phone_iv, "field 'phoneIv'");
    view = finder.findOptionalView(source, R.id.demand_detail_header_address_tv, null);
    target.addressTv = finder.castView(view, R.id.demand_detail_header_address_tv, "field 'addressTv'");
    view = finder.findOptionalView(source, R.id.demand_detail_header_content_tv, null);
    target.contentTv = finder.castView(view, R.id.demand_detail_header_content_tv, "field 'contentTv'");
    view = finder.findOptionalView(source, R.id.demand_detail_header_desc_tv, null);
    target.descTv = finder.castView(view, R.id.demand_detail_header_desc_tv, "field 'descTv'");
    view = finder.findOptionalView(source, R.id.demand_detail_img_ll, null);
    target.imgLayout = finder.castView(view, R.id.demand_detail_img_ll, "field 'imgLayout'");
    view = finder.findOptionalView(source, R.id.demand_detail_header_quotes_tv, null);
    target.quotesNumTv = finder.castView(view, R.id.demand_detail_header_quotes_tv, "field 'quotesNumTv'");
    view = finder.findOptionalView(source, R.id.demand_detail_item_price_tv, null);
    target.priceTv = finder.castView(view, R.id.demand_detail_item_price_tv, "field 'priceTv'");
    view = finder.findOptionalView(source, R.id.demand_detail_item_buy_btn, null);
    target.buyBtn = finder.castView(view, R.id.demand_detail_item_buy_btn, "field 'buyBtn'");
    view = finder.findOptionalView(source, R.id.demand_detail_item_status_tv, null);
    target.statusTv = finder.castView(view, R.id.demand_detail_item_status_tv, "field 'statusTv'");
    view = finder.findOptionalView(source, R.id.demand_detail_item_content_tv, null);
    target.contentItemTv = finder.castView(view, R.id.demand_detail_item_content_tv, "field 'contentItemTv'");
    // The holder's constructor uses this field right after binding, so both row layouts are
    // expected to contain this id even though the lookup is optional.
    view = finder.findOptionalView(source, R.id.demand_detail_nine_img_iv, null);
    target.nineImgIv = finder.castView(view, R.id.demand_detail_nine_img_iv, "field 'nineImgIv'");
  }

  /**
   * Clears all fourteen fields, required and optional alike, so this list must match the
   * assignments in bind.
   */
  @Override public void unbind(T target) {
    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.phoneIv = null;
    target.addressTv = null;
    target.contentTv = null;
    target.descTv = null;
    target.imgLayout = null;
    target.quotesNumTv = null;
    target.priceTv = null;
    target.buyBtn = null;
    target.statusTv = null;
    target.contentItemTv = null;
    target.nineImgIv = null;
  }
}
