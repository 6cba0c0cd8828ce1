/*
 * A UIForceClickImageView measured as a square: after normal measuring, the height is replaced by
 * the measured width, so a view 120 pixels wide is also 120 pixels tall, while the pressed and
 * focused foreground of the parent is kept.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.util.AttributeSet;

public class UIForceClickSquareImageView extends UIForceClickImageView {

    public UIForceClickSquareImageView(Context context) {
        super(context);
    }

    public UIForceClickSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIForceClickSquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
