/*
 * Binds the demandListView field of DemandAllFragment to its view in the inflated layout, and sets
 * the field back to null on unbind.
 */
package com.raldelin.peipei.ui.demand.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;

public class DemandAllFragment$$ViewBinder<T extends DemandAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required: if the layout has no view with this id, ButterKnife throws, and
    // this string names the field in the error.
    view = finder.findRequiredView(source, R.id.demand_list_view, "field 'demandListView'");
    target.demandListView = finder.castView(view, R.id.demand_list_view, "field 'demandListView'");
  }

  @Override public void unbind(T target) {
    target.demandListView = null;
  }
}
