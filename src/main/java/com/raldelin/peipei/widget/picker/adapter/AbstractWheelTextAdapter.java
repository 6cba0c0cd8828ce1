/*
 * Turns the text a subclass gives for each index into a wheel row, reusing the passed-in row view
 * when there is one and otherwise inflating the item layout.
 */
package com.raldelin.peipei.widget.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows each item's text in a row inflated from a layout whose root is a TextView.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    private final LayoutInflater inflater;
    private final int itemResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row to the wheel; the cast needs the
        // layout's root to be a TextView.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(itemResource, parent, false));
        view.setText(getItemText(index));
        return view;
    }
}
