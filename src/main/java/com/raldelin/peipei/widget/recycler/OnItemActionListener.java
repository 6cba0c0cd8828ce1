/*
 * Receives clicks and long clicks on an item, with its view, position and data.
 */
package com.raldelin.peipei.widget.recycler;

import android.view.View;

/**
 * Item Action 监听器
 */
public interface OnItemActionListener<T> {
    void onItemClick(View view, int position, T item);

    void onItemLongClick(View view, int position, T item);
}
