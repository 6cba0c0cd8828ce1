/*
 * Binds MobileModifyChangeFragment's number input, code input and action button. bind finds each
 * view by id, failing with the quoted field name if one is missing, and casts it into the field.
 */
package com.raldelin.peipei.ui.modify.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class MobileModifyChangeFragment$$ViewBinder<T extends com.raldelin.peipei.ui.modify.fragments.MobileModifyChangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile_modify_cellphone_tv, "field 'cellphoneTv'");
    target.cellphoneTv = finder.castView(view, R.id.mobile_modify_cellphone_tv, "field 'cellphoneTv'");
    view = finder.findRequiredView(source, R.id.mobile_modify_code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.mobile_modify_code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.mobile_modify_btn, "field 'modifyBtn'");
    target.modifyBtn = finder.castView(view, R.id.mobile_modify_btn, "field 'modifyBtn'");
  }

  /**
   * Nulling the three fields releases the views, so the fragment must not use them after this.
   */
  @Override public void unbind(T target) {
    target.cellphoneTv = null;
    target.codeTv = null;
    target.modifyBtn = null;
  }
}
