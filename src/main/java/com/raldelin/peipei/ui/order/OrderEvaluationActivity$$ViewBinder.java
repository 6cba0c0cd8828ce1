/*
 * Connects the four views of the review screen to the activity's fields and releases them again.
 * bind looks up each id in the given source and fails if the view is missing. It casts the view to
 * the field's type and stores it. unbind sets the same four fields back to null, so the activity
 * no longer holds the views after teardown.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderEvaluationActivity$$ViewBinder<T extends OrderEvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description only appears in the error raised when the view is missing
        // or has the wrong type.
        view = finder.findRequiredView(source, R.id.order_evaluation_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.order_evaluation_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.order_evaluation_rating_bar, "field 'evaluationRr'");
        target.evaluationRr = finder.castView(view, R.id.order_evaluation_rating_bar, "field 'evaluationRr'");
        view = finder.findRequiredView(source, R.id.order_evaluation_content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.order_evaluation_content_tv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.order_evaluation_img_iv, "field 'imgGridView'");
        target.imgGridView = finder.castView(view, R.id.order_evaluation_img_iv, "field 'imgGridView'");
    }

    @Override public void unbind(T target) {
        target.titleBar = null;
        target.evaluationRr = null;
        target.contentTv = null;
        target.imgGridView = null;
    }
}
