/*
 * A GridView subclass that adds no behavior; its three constructors pass their arguments straight
 * to GridView's, so it inflates from XML like a plain GridView.
 */
package com.raldelin.peipei.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Base of the app's own GridViews.
 */
public class BaseGridView extends GridView {

    public BaseGridView(Context context) {
        super(context);
    }

    public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
