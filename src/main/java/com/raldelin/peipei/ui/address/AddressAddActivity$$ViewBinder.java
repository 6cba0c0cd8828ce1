/*
 * Copies the seven views of the address add screen into AddressAddActivity's fields, and clears
 * them again. bind looks up each view by its resource id in source and casts it to the field's
 * type. The quoted field name is the text ButterKnife puts in its error when a required view is
 * missing or has the wrong type. unbind sets every field back to null, so the activity no longer
 * holds the views.
 */
package com.raldelin.peipei.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class AddressAddActivity$$ViewBinder<T extends com.raldelin.peipei.ui.address.AddressAddActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // One holder is reused for every lookup, and each value is stored in its field before the
        // next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.address_add_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.address_add_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.address_add_name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.address_add_name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.address_add_city_tv, "field 'cityTv'");
        target.cityTv = finder.castView(view, R.id.address_add_city_tv, "field 'cityTv'");
        view = finder.findRequiredView(source, R.id.address_add_address_detail_tv, "field 'detailTv'");
        target.detailTv = finder.castView(view, R.id.address_add_address_detail_tv, "field 'detailTv'");
        view = finder.findRequiredView(source, R.id.address_add_real_name_tv, "field 'realNameTv'");
        target.realNameTv = finder.castView(view, R.id.address_add_real_name_tv, "field 'realNameTv'");
        view = finder.findRequiredView(source, R.id.address_add_cellphone_tv, "field 'mobileTv'");
        target.mobileTv = finder.castView(view, R.id.address_add_cellphone_tv, "field 'mobileTv'");
        view = finder.findRequiredView(source, R.id.address_add_add_btn, "field 'addBtn'");
        target.addBtn = finder.castView(view, R.id.address_add_add_btn, "field 'addBtn'");
    }

    @Override
    public void unbind(T target)
    {

        target.titleBar = null;
        target.nameTv = null;
        target.cityTv = null;
        target.detailTv = null;
        target.realNameTv = null;
        target.mobileTv = null;
        target.addBtn = null;
    }
}
