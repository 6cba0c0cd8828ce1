/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the text when a touch is released over that icon. The view registers
 * itself as its own focus and text listener, so onFocusChange and onTextChanged both drive
 * setClearIconVisible. The focused flag, updated on each focus change, keeps text edits from
 * showing the icon while the field is unfocused. The icon is held in clearIcon and swapped in or
 * out of the right slot, and the other three drawables are passed back unchanged.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.raldelin.peipei.widget.WidgetResources;

/**
 * 自带清除文本按钮的EditText，支持获取焦点时显示清除按钮
 */
public class UIClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    //图片源
    private Drawable clearIcon;
    //焦点
    private boolean focused;

    public UIClearEditText(Context context) {
        this(context, null);
    }

    public UIClearEditText(Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public UIClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * @Title initView
     * @Description 初始化组件
     */
    private void initView() {
        // Index 2 of getCompoundDrawables (left, top, right, bottom) is the right slot, so a right
        // drawable set in XML becomes the clear icon and the library icon is only the fallback.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(WidgetResources.DrawableRes.ic_edit_clear);
        }

        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the drawable's
        // own bounds, so they are set once here at intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 点击右侧清除图标时清空文本
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // A tap counts when x lies in the right drawable's strip, between width minus
                // total right padding and width minus plain right padding; e.g. width 300, total
                // padding 60 and padding 10 give 240 < x < 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon again while focused.
                    this.setText("");
                }
            }
        }
        // The event still reaches the EditText, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * @Title setClearIconVisible
     * @Description 设置清除按钮显示或隐藏
     */
    public void setClearIconVisible(final boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
                              final int lengthAfter) {
        // Text set from code while unfocused leaves the icon hidden.
        if (focused) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    /**
     * @Title setNotEnable
     * @Description 隐藏清除按钮
     */
    public void setNotEnable() {
        setClearIconVisible(false);
    }

}
