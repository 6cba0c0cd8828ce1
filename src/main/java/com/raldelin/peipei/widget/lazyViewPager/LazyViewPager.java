/*
 * Extends ViewPager with a flag that turns off swiping by touch.
 */
package com.raldelin.peipei.widget.lazyViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can be kept from swiping; pages then change only through setCurrentItem.
 */
public class LazyViewPager extends ViewPager {

    private boolean canScroll = true;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While scrolling is off, returning false lets the page's children get every touch instead
        // of the pager taking the drag. onTouchEvent likewise ignores the touches that reach the
        // pager.
        return canScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canScroll && super.onTouchEvent(event);
    }
}
