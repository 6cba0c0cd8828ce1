/*
 * Binds the fragment's list widget from its inflated layout and drops the reference again on
 * unbind.
 */
package com.raldelin.peipei.ui.self.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CollectionShopFragment$$ViewBinder<T extends CollectionShopFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the layout lacks this id;
        // castView then casts the found view to the field's declared type.
        target.collectionListView =
                finder.castView(
                        (View) finder.findRequiredView(source,
                                R.id.collection_shop_list_view, "field 'collectionListView'"),
                        R.id.collection_shop_list_view, "field 'collectionListView'");
    }

    @Override
    public void unbind(T target) {
        target.collectionListView = null;
    }
}
