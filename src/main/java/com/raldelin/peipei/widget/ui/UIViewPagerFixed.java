/*
 * A ViewPager that catches IllegalArgumentException thrown by the base touch handling, prints the
 * stack trace and carries on, so the exception does not propagate.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UIViewPagerFixed extends ViewPager {

	public UIViewPagerFixed(Context context) {
		super(context);
	}
	public UIViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException  e) {
			e.printStackTrace();
		}
		// After a caught exception, the event is reported as consumed.
		return true;

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// After a caught exception, the pager does not intercept, so the child keeps the gesture.
		return false;
	}
}
