/*
 * Binds the four views of the image preview screen to the activity's fields and clears them again.
 * bind looks each id up in source, failing if it is absent, and casts the view to the field's
 * type; unbind nulls the same fields.
 */
package com.raldelin.peipei.image.choose;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

// Generated code from Butter Knife. Do not modify!
public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_preview_back_iv, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.image_preview_back_iv, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.image_preview_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.image_preview_num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.image_preview_delete_tv, "field 'deleteTv'");
    target.deleteTv = finder.castView(view, R.id.image_preview_delete_tv, "field 'deleteTv'");
    view = finder.findRequiredView(source, R.id.image_preview_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.image_preview_viewpager, "field 'mViewpager'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.numTv = null;
    target.deleteTv = null;
    target.mViewpager = null;
  }
}
