/*
 * Binds the title bar of the image selector screen to the activity's titleBar field, failing in
 * bind if the id is missing, and nulls the field in unbind.
 */
package com.raldelin.peipei.image.choose;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

// Generated code from Butter Knife. Do not modify!
public class MultiImageSelectorActivity$$ViewBinder<T extends MultiImageSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ui_image_choose_main_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.ui_image_choose_main_title_bar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
  }
}
