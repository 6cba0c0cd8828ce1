/*
 * Binds the WebViewActivity's title bar, web view, progress bar and bottom sheet from their view
 * ids, and clears those fields on unbind.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view must exist; findRequiredView fails with the given field description if it is
        // missing, and castView then checks the type.
        View view;
        view = finder.findRequiredView(source, R.id.web_view_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.web_view_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.web_view_webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.web_view_webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.web_view_progressbar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.web_view_progressbar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
        target.bottomSheetLayout = finder.castView(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views.
        target.titleBar = null;
        target.webview = null;
        target.progressBar = null;
        target.bottomSheetLayout = null;
    }
}
