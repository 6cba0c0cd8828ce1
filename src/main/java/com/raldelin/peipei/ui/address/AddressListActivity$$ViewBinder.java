/*
 * Attaches the four views of the address list screen to AddressListActivity's fields by resource
 * id, and clears them again. bind looks up each required view in source and casts it to the field
 * type; the quoted field name goes into ButterKnife's error if the view is missing. unbind sets
 * all four fields back to null.
 */
package com.raldelin.peipei.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class AddressListActivity$$ViewBinder<T extends com.raldelin.peipei.ui.address.AddressListActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.address_list_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.address_list_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.address_list_add_btn, "field 'addBtn'");
        target.addBtn = finder.castView(view, R.id.address_list_add_btn, "field 'addBtn'");
        view = finder.findRequiredView(source, R.id.address_list_bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.address_list_bottom_layout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.address_list_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.address_list_list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target)
    {

        target.titleBar = null;
        target.addBtn = null;
        target.bottomLayout = null;
        target.mListView = null;
    }
}
