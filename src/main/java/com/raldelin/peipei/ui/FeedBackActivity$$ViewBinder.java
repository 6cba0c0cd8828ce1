/*
 * Finds the feedback screen's title bar, phone field and content field by view id and assigns them
 * to the activity's fields. The finder's required lookup raises an error if any of these views is
 * missing. unbind clears all three fields.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		target.titlebar = finder.castView((View) finder.findRequiredView(source, R.id.feed_back_title_bar, "field 'titlebar'"), R.id.feed_back_title_bar,
				"field 'titlebar'");

		target.cellphoneTv = finder.castView((View) finder.findRequiredView(source, R.id.feed_back_cellphone_tv, "field 'cellphoneTv'"),
				R.id.feed_back_cellphone_tv, "field 'cellphoneTv'");

		target.contenTv = finder.castView((View) finder.findRequiredView(source, R.id.feed_back_conten_tv, "field 'contenTv'"), R.id.feed_back_conten_tv,
				"field 'contenTv'");
	}

	/**
	 * Nulling the fields drops the activity's references to its views after binding ends.
	 */
	@Override public void unbind(T target) {
		target.titlebar = null;
		target.cellphoneTv = null;
		target.contenTv = null;
	}
}
