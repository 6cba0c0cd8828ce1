/*
 * A ListView subclass that adds no behavior; its three constructors pass their arguments straight
 * to ListView's, so it inflates from XML like a plain ListView.
 */
package com.raldelin.peipei.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Base of the app's own ListViews.
 */
public class BaseListView extends ListView {

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
