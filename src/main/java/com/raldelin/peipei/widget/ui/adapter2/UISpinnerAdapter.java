/*
 * A spinner adapter over a list of items, combining the ListDataAdapter behaviour with the
 * UISpinnerBaseAdapter type.
 */
package com.raldelin.peipei.widget.ui.adapter2;

import android.content.Context;

import java.util.List;

/**
 * The spinner adapter over a list of items.
 */
public class UISpinnerAdapter<T> extends ListDataAdapter<T> implements UISpinnerBaseAdapter {

    public UISpinnerAdapter(Context context, List<T> items, boolean hideSelected) {
        super(context, items, hideSelected);
    }

    @Override
    public UISpinnerAdapter<T> setTextColor(int textColor) {
        // Returns this typed as UISpinnerAdapter, so chained calls keep the spinner type.
        super.setTextColor(textColor);
        return this;
    }
}
