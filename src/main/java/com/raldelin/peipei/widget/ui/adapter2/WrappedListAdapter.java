/*
 * Wraps any ListAdapter as a text-item adapter that always hides one item: the count is one less
 * than the wrapped count, and positions from the offset onward read the next wrapped item. For
 * example, offset 0 makes position 0 show wrapped item 1.
 */
package com.raldelin.peipei.widget.ui.adapter2;

import android.content.Context;
import android.widget.ListAdapter;

public class WrappedListAdapter extends TextItemAdapter {

    private final ListAdapter wrapped;

    public WrappedListAdapter(Context context, ListAdapter wrapped) {
        super(context);
        this.wrapped = wrapped;
    }

    @Override
    public int getCount() {
        return wrapped.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        return position >= getOffset() ? wrapped.getItem(position + 1) : wrapped.getItem(position);
    }

    @Override
    public Object getRawItem(int position) {
        return wrapped.getItem(position);
    }

}
