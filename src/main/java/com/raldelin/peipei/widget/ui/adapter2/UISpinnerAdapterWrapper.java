/*
 * Lets any ListAdapter serve a spinner by giving WrappedListAdapter the UISpinnerBaseAdapter type.
 */
package com.raldelin.peipei.widget.ui.adapter2;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * The spinner adapter over another list adapter.
 */
public class UISpinnerAdapterWrapper extends WrappedListAdapter implements UISpinnerBaseAdapter {

    public UISpinnerAdapterWrapper(Context context, ListAdapter adapter) {
        super(context, adapter);
    }
}
