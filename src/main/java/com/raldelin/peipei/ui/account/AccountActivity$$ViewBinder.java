/*
 * Binds AccountActivity's title bar and refreshable list fields to their layout views by id, and
 * clears both fields again on unbind.
 */
package com.raldelin.peipei.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.account_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.account_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.account_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.account_list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.mListView = null;
    }
}
