/*
 * An ImageView subclass that adds no behavior; its three constructors pass their arguments
 * straight to ImageView's, so it inflates from XML like a plain ImageView.
 */
package com.raldelin.peipei.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Base of the app's own ImageViews.
 */
public class BaseImageView extends ImageView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
