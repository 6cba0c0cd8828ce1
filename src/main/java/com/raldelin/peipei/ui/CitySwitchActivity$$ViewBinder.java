/*
 * Finds the city switch screen's title bar, list and note text by view id and assigns them to the
 * activity's fields. The finder's required lookup raises an error if any of these views is
 * missing. unbind clears all three fields.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CitySwitchActivity$$ViewBinder<T extends CitySwitchActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.city_switch_title_bar, "field 'titleBar'"), R.id.city_switch_title_bar,
				"field 'titleBar'");

		target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.city_switch_list_view, "field 'mListView'"), R.id.city_switch_list_view,
				"field 'mListView'");

		target.noteTv = finder.castView((View) finder.findRequiredView(source, R.id.city_switch_note_tv, "field 'noteTv'"), R.id.city_switch_note_tv,
				"field 'noteTv'");
	}

	/**
	 * Nulling the fields drops the activity's references to its views after binding ends.
	 */
	@Override public void unbind(T target) {
		target.titleBar = null;
		target.mListView = null;
		target.noteTv = null;
	}
}
