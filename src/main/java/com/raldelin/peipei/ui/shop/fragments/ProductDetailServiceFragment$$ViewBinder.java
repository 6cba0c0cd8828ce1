/*
 * Binds and releases the service fragment's single web view. bind finds the required view by id,
 * casts it and stores it in behindWebview, failing with the quoted description if it is absent;
 * unbind sets the field back to null.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ProductDetailServiceFragment$$ViewBinder<T extends ProductDetailServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_detail_behind_webview, "field 'behindWebview'");
    target.behindWebview = finder.castView(view, R.id.product_detail_behind_webview, "field 'behindWebview'");
  }

  @Override public void unbind(T target) {
    target.behindWebview = null;
  }
}
