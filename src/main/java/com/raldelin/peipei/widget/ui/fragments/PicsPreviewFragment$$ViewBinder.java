/*
 * Butter Knife binder for PicsPreviewFragment. It finds the photo view, the error text and the
 * progress wheel by id in the fragment's layout and stores them in its fields, and unbind sets all
 * three back to null.
 */
package com.raldelin.peipei.widget.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ProgressWheel;

import uk.co.senab.photoview.PhotoView;

public class PicsPreviewFragment$$ViewBinder<T extends PicsPreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails at bind time, with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.pics_preview_item_iv, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.pics_preview_item_iv, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.pics_preview_item_error_tv, "field 'failureTv'");
    target.failureTv = finder.castView(view, R.id.pics_preview_item_error_tv, "field 'failureTv'");
    view = finder.findRequiredView(source, R.id.pics_preview_item_progress_bar, "field 'loadingProgress'");
    target.loadingProgress = finder.castView(view, R.id.pics_preview_item_progress_bar, "field 'loadingProgress'");
  }

  @Override public void unbind(T target) {
    target.photoView = null;
    target.failureTv = null;
    target.loadingProgress = null;
  }
}
