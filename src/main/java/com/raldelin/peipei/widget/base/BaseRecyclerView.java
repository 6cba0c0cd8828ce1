/*
 * A support library RecyclerView subclass that adds no behavior; its three constructors pass their
 * arguments straight to RecyclerView's, so it inflates from XML like a plain RecyclerView.
 */
package com.raldelin.peipei.widget.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Base of the app's own RecyclerViews.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
