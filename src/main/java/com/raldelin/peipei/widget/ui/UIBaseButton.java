/*
 * Button that paints its own background shape, a circle or a rounded rectangle, filled or stroked,
 * in a styled color, then lets Button draw its text on top. initAttributes reads the attributes
 * and builds the paint. onSizeChanged records the size that onDraw uses. In edit mode
 * initAttributes returns early, leaving paint null, so onDraw falls back to plain Button drawing.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.widget.WidgetResources;

/**
 * 自定义按钮,提供方形和圆形两种按钮,其中方形的圆角radius由参数cornerRadius定义
 */
public class UIBaseButton extends Button {

    // 绘制按钮背景
    protected Paint paint;
    // 按钮形状(0:圆形,1:方形)
    protected int shapeType;
    // 方形按钮的圆角半径
    protected int cornerRadius;
    /**
     * Set only in onSizeChanged and 0 before the first size change. Until then onDraw draws a
     * zero-sized shape.
     */
    protected int width;
    protected int height;

    public UIBaseButton(Context context) {
        this(context, null);
    }

    public UIBaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UIBaseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UIBaseButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * 初始化按钮属性
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Skipped in the layout editor preview, so paint stays null.
        if (isInEditMode())
            return;
        // 获取uiBaseButton的资源文件(attr.xml)
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                WidgetResources.StyleableRes.uiBaseButton);

        // 加载典型的属性
        shapeType = typedArray.getInt(WidgetResources.StyleableRes.uiBaseButton_shapeType, 1);
        // Falls back to a dimension resource when the attribute is absent.
        cornerRadius = typedArray.getDimensionPixelSize(WidgetResources.StyleableRes.uiBaseButton_cornerRadius,
                getResources().getDimensionPixelSize(WidgetResources.DimenRes.defaultCornerRadius));

        // A fully transparent default means no visible shape unless a color is set.
        int color = typedArray.getColor(WidgetResources.StyleableRes.uiBaseButton_color, 0x00000000);
        int style = typedArray.getInt(WidgetResources.StyleableRes.uiBaseButton_style, FILL_STYLE);

        // 释放占用的资源
        typedArray.recycle();

        paint = new Paint();
        // A stroke 1 dp wide, converted to pixels for the current density.
        if (style == STROKE_STYLE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DimenUtil.dipToPx(getContext(), 1));
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setAlpha(Color.alpha(color));
        paint.setColor(color);
        paint.setAntiAlias(true);

        // Needed so onDraw runs even though the custom background is painted there.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
        setClickable(true);

        // With a color set, the default button background is replaced by transparency so only the
        // painted shape shows. With color 0 the theme background is kept.
        if (color != 0x00000000) {
            setBackgroundColor(0x00000000);
        }
    }

    /**
     * 尺寸变化时记录按钮的宽高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (null == paint) {
            super.onDraw(canvas);
        } else {
            if (shapeType == CIRCLE) {

                // Centered, with radius half the width, using integer division. On a 100×60 button
                // the circle is centered at (50,30) with radius 50, so it extends past the top and
                // bottom edges.
                canvas.drawCircle(width / 2, height / 2, width / 2, paint);
            } else {
                RectF rect = new RectF();
                rect.set(0, 0, width, height);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
            // Called after the shape so the text is drawn over it.
            super.onDraw(canvas);
        }

    }

    /**
     * shapeType value for a circle. Any other value, including the default 1, draws a rounded
     * rectangle.
     */
    protected static final int CIRCLE = 0;

    private static final int STROKE_STYLE = 1;

    private static final int FILL_STYLE = 0;

}
