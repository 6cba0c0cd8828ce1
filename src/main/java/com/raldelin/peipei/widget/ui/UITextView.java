/*
 * Text view that can draw its text struck through, chosen by two XML attributes read once at
 * construction.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseTextView;

/**
 * UI 上封装的 TextView
 */
public class UITextView extends BaseTextView {

    public UITextView(Context context) {
        super(context);
        // With null attributes, the paint flags stay as the base class sets them.
        applyPaintFlags(context, null);
    }

    public UITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPaintFlags(context, attrs);
    }

    public UITextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyPaintFlags(context, attrs);
    }

    private void applyPaintFlags(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    WidgetResources.StyleableRes.UITextView);

            // 中划线
            boolean strikeLine = typedArray.getBoolean(WidgetResources.StyleableRes.UITextView_strikeLine, false);
            if (strikeLine) {
                // setFlags replaces the whole flag set, so only strike-through and anti-aliasing
                // remain and any other paint flags are dropped.
                getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            // 中划线（不抗锯齿）
            boolean plainStrikeLine = typedArray.getBoolean(WidgetResources.StyleableRes.UITextView_plainStrikeLine, false);
            // Checked after strikeLine, so when both are true this one wins: the flags become
            // strike-through alone and anti-aliasing is off.
            if (plainStrikeLine) {
                getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            typedArray.recycle();
        }
    }
}
