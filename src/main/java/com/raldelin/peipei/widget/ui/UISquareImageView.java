/*
 * Forces the measured height to equal the measured width, so the view's height follows whatever
 * width it is given.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.raldelin.peipei.widget.base.BaseImageView;

/**
 *
 * Description : 一个正方形的图片视图
 *
 */
public class UISquareImageView extends BaseImageView {

    public UISquareImageView(Context context) {
        super(context);
    }

    public UISquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super must measure first, because getMeasuredWidth only holds a value after that; for
        // example, a 300 px width gives 300×300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
