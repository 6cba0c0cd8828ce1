/*
 * Adds a press highlight to the base button: an overlay paint in fillColor stays fully
 * transparent, switches to pressAlpha on touch down, and returns to 0 on up or cancel. onDraw
 * paints the overlay after the base shape and text, so it tints both.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.raldelin.peipei.widget.WidgetResources;

/**
 * 自定义按钮,提供正常状态和按压状态两种状态 fillColor 按压状态下填充颜色 pressAlpha 按压状态下透明度(0~255)
 */
public class UIButton extends UIBaseButton {

    // 按压状态下填充颜色
    private int fillColor;
    // 按压状态下透明度(0~255)
    private int pressAlpha = 0x30;
    // 按钮按压状态下的背景画笔
    private Paint fillPaint;

    /**
     * The base constructor already calls the overridden initAttributes, so both paints exist here
     * too.
     */
    public UIButton(Context context) {
        super(context);
    }

    public UIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base constructor ran this override before this class's field initializers, and they
        // then reset pressAlpha to 0x30. Calling again re-reads the attributes with that default
        // and rebuilds both paints.
        initAttributes(context, attrs);
    }

    public UIButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UIButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);

        // 获取uiBaseButton的资源文件(attr.xml)
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                WidgetResources.StyleableRes.uiBaseButton);
        pressAlpha = typedArray.getInteger(WidgetResources.StyleableRes.uiButton_pressAlpha, pressAlpha);

        // Uses the theme-aware getColor on API 23 and later, and the one-argument form on older
        // versions.
        int defaultFillColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getContext().getResources().getColor(WidgetResources.ColorRes.defaultFillColor, getContext().getTheme()) :
                getContext().getResources().getColor(WidgetResources.ColorRes.defaultFillColor);
        fillColor = typedArray.getColor(WidgetResources.StyleableRes.uiButton_fillColor, defaultFillColor);

        // 释放占用资源
        typedArray.recycle();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        // Called after setColor, which sets alpha too, so the overlay starts invisible whatever
        // the color's alpha was.
        fillPaint.setAlpha(0x00000000);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (shapeType == CIRCLE) {
            // Slightly smaller than the base circle. A width of 100 gives a radius of about 47.5
            // against 50, so the highlight sits inside the circle.
            canvas.drawCircle(width / 2, height / 2, width / 2.1038F, fillPaint);
        } else {
            RectF rect = new RectF();
            rect.set(0, 0, width, height);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The action is not masked, so pointer-down or pointer-up events do not change the
        // highlight.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fillPaint.setAlpha(pressAlpha);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                fillPaint.setAlpha(0x00000000);
                invalidate();
        }

        // The base handling still runs, so click and press state behave as for a normal button.
        return super.onTouchEvent(event);
    }

}
