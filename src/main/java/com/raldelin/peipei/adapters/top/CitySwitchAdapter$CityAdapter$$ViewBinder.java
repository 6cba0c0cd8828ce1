/*
 * Fills and clears the nameTv field of a CityAdapter holder. bind finds the city name view by id
 * in the inflated row, and unbind drops that reference.
 */
package com.raldelin.peipei.adapters.top;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;

public class CitySwitchAdapter$CityAdapter$$ViewBinder<T extends CitySwitchAdapter.CityAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and its message names the
        // field.
        target.nameTv = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.city_switch_item_name_tv, "field 'nameTv'"), R.id.city_switch_item_name_tv, "field 'nameTv'");
    }

    @Override
    public void unbind(T target) {
        target.nameTv = null;
    }
}
