/*
 * An image view that paints a foreground drawable over its image to give a highlight while pressed
 * or focused. The foreground comes from the foreground attribute or from setForegroundDrawable,
 * and a plain colour is turned into a StateListDrawable that shows that colour when focused or
 * pressed and is transparent otherwise. drawableStateChanged pushes the view's state into the
 * foreground, onSizeChanged or setForegroundDrawable stores its bounds, and onDraw paints it after
 * the image.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseImageView;

public class UIForceClickImageView extends BaseImageView {

    private Drawable foregroundDrawable;
    private Rect foregroundBounds = new Rect();

    public UIForceClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public UIForceClickImageView(Context context) {
        this(context, null);
    }

    public UIForceClickImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, WidgetResources.StyleableRes.UIForceClickImageView);

        // Null when the attribute is absent, in which case no foreground is drawn.
        foregroundDrawable = attributes.getDrawable(WidgetResources.StyleableRes.UIForceClickImageView_foreground);

        if (foregroundDrawable instanceof ColorDrawable) {
            // Fallback colour for getColor; the branch is only entered when the attribute resolved
            // to a colour drawable.
            int defaltColor = 0x55C6C6C6;
            int color = attributes.getColor(WidgetResources.StyleableRes.UIForceClickImageView_foreground, defaltColor);

            ColorDrawable green = new ColorDrawable(color);
            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);

            // StateListDrawable uses the first state set that matches, so focused and pressed must
            // come before enabled, which matches any enabled view; the empty set catches
            // everything else, e.g. a disabled view.
            foregroundDrawable = new StateListDrawable();

            ((StateListDrawable) foregroundDrawable).addState(new int[]{android.R.attr.state_focused}, green);
            ((StateListDrawable) foregroundDrawable).addState(new int[]{android.R.attr.state_pressed}, green);
            ((StateListDrawable) foregroundDrawable).addState(new int[]{android.R.attr.state_enabled}, transparent);
            ((StateListDrawable) foregroundDrawable).addState(new int[]{}, transparent);
        }

        if (foregroundDrawable != null) {
            // The callback lets the drawable invalidate this view when it changes.
            foregroundDrawable.setCallback(this);
        }

        attributes.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only stateful drawables take the view's state; the view is redrawn either way.
        if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
            foregroundDrawable.setState(getDrawableState());
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (foregroundDrawable != null) {
            // The foreground is drawn after the image so it covers it, using the bounds stored in
            // onSizeChanged or setForegroundDrawable.
            foregroundDrawable.setBounds(foregroundBounds);
            foregroundDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (foregroundDrawable != null) {
            // Bounds cover the whole view from 0,0 to w,h, but are only stored if a foreground
            // exists at that moment.
            foregroundBounds.set(0, 0, w, h);
        }
    }

    /**
     * @Title setForegroundDrawable
     * @Description 设置前景色
     */
    public void setForegroundDrawable(int resId) {
        // Replaces any previous foreground.
        foregroundDrawable = getContext().getResources().getDrawable(resId);

        if (foregroundDrawable instanceof ColorDrawable) {
            // The colour for the same resource id is read through ResourceUtils and wrapped in the
            // same state list as in initAttributes.
            int color = ResourceUtils.getColor(getContext(), resId);

            ColorDrawable green = new ColorDrawable(color);
            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
            foregroundDrawable = new StateListDrawable();
            ((StateListDrawable) foregroundDrawable).addState(new int[]{android.R.attr.state_focused}, green);
            ((StateListDrawable) foregroundDrawable).addState(new int[]{android.R.attr.state_pressed}, green);
            ((StateListDrawable) foregroundDrawable).addState(new int[]{android.R.attr.state_enabled}, transparent);
            ((StateListDrawable) foregroundDrawable).addState(new int[]{}, transparent);
        }

        if (foregroundDrawable != null) {
            foregroundDrawable.setCallback(this);
            // Uses the current size, which is 0 by 0 until the first layout; onSizeChanged then
            // stores the real bounds.
            foregroundBounds.set(0, 0, getWidth(), getHeight());
        }

    }

}
