/*
 * Binds the five text views of an address row into an AddressAdapterItem, including the edit
 * control, and clears them on unbind. Each id is looked up in the source view and cast to the
 * field type; findRequiredView throws when an id is missing, with the field named in the message.
 */
package com.raldelin.peipei.adapters.address;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;

public class AddressListAdapter$AddressAdapterItem$$ViewBinder<T extends AddressListAdapter.AddressAdapterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_confirm_address_shop_name_tv, "field 'shopNameTv'");
    target.shopNameTv = finder.castView(view, R.id.order_confirm_address_shop_name_tv, "field 'shopNameTv'");
    view = finder.findRequiredView(source, R.id.order_confirm_address_phone_tv, "field 'addressPhoneTv'");
    target.addressPhoneTv = finder.castView(view, R.id.order_confirm_address_phone_tv, "field 'addressPhoneTv'");
    view = finder.findRequiredView(source, R.id.order_confirm_address_real_name_tv, "field 'realNameTv'");
    target.realNameTv = finder.castView(view, R.id.order_confirm_address_real_name_tv, "field 'realNameTv'");
    view = finder.findRequiredView(source, R.id.order_confirm_address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.order_confirm_address_tv, "field 'addressTv'");
    // The edit view is bound like the others; AddressListAdapter attaches its click listener
    // later, in bindData.
    view = finder.findRequiredView(source, R.id.order_confirm_address_edit_tv, "field 'addressEditTv'");
    target.addressEditTv = finder.castView(view, R.id.order_confirm_address_edit_tv, "field 'addressEditTv'");
  }

  /**
   * After this the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.shopNameTv = null;
    target.addressPhoneTv = null;
    target.realNameTv = null;
    target.addressTv = null;
    target.addressEditTv = null;
  }
}
