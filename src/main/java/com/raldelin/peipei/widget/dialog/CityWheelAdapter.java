/*
 * Wheel adapter that reads the dialog's cities list on every call, so its count and labels follow
 * that list's current contents. Whoever changes the list refreshes the wheel with invalidateWheel.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.Context;

import com.raldelin.peipei.widget.picker.adapter.AbstractWheelTextAdapter;

class CityWheelAdapter extends AbstractWheelTextAdapter {
    final CityPickerDialog dialog;

    CityWheelAdapter(CityPickerDialog dialog, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.dialog = dialog;
    }

    @Override
    public int getItemsCount() {
        return dialog.cities.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return dialog.cities.get(index).region;
    }
}
