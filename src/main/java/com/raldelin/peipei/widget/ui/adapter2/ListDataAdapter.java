/*
 * A text-item adapter over a plain list that can hide one element: with skipFirst set, the count
 * drops by one, and positions from the selected offset onward read the next element. getRawItem
 * indexes the list directly.
 */
package com.raldelin.peipei.widget.ui.adapter2;

import android.content.Context;

import java.util.List;

public class ListDataAdapter<T> extends TextItemAdapter {
    private final List<T> items;

    private boolean skipFirst = false;

    public ListDataAdapter(Context context, List<T> items, boolean skipFirst) {
        super(context);
        this.items = items;
        this.skipFirst = skipFirst;
    }

    @Override
    public int getCount() {
        return skipFirst ? items.size() - 1 : items.size();
    }

    /**
     * Example with items A, B, C, skipFirst set and offset 1: position 0 gives A, and position 1
     * gives C.
     */
    @Override
    public T getItem(int position) {
        // from the offset on, positions shift by one when an item is skipped
        return position >= getOffset() ? items.get(skipFirst ? position + 1 : position) : items.get(position);
    }

    @Override
    public T getRawItem(int position) {
        return items.get(position);
    }
}
