/*
 * Gives an image view a pressed look by tinting its drawable grey while a touch is down and
 * removing the tint on release or cancel, then drops the drawable when the view is detached.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.raldelin.peipei.widget.base.BaseImageView;

public class UIImageView extends BaseImageView {

    public UIImageView(Context context) {
        super(context);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as moves, pass through unchanged, and the tint stays until up or
        // cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                android.graphics.drawable.Drawable image = getDrawable();
                if(image != null){
                    // mutate() keeps the filter off other views that share the same drawable
                    // state; MULTIPLY with grey darkens the image.
                    image.mutate().setColorFilter(Color.GRAY, android.graphics.PorterDuff.Mode.MULTIPLY);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable imageS = getDrawable();
                if(imageS != null){
                    imageS.mutate().clearColorFilter();
                }
                break;
        }
        // The event still goes to the parent class, so click handling is kept.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the drawable on detach releases this view's reference to it.
        setImageDrawable(null);
    }
}
