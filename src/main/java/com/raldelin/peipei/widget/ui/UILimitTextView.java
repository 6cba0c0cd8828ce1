/*
 * Shows a count against a maximum, such as 12 of 100, and switches to the over-limit colour once
 * the count goes past the maximum.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.raldelin.peipei.widget.R;
import com.raldelin.peipei.widget.base.BaseTextView;

/**
 * 显示“输入了多少字符，最多可以输入多少字符”，超出时变色
 */
public class UILimitTextView extends BaseTextView{

    /**
     * The default limit when neither XML nor setMaxNum supplies one.
     */
    private int maxCount = 100;

    public UILimitTextView(Context context) {
        super(context);
        initAttrs(null);
    }

    public UILimitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public UILimitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UILimitTextView);
            maxCount = a.getInt(R.styleable.UILimitTextView_maxNum, 100);
            a.recycle();
        }
    }

    /**
     * The text is not redrawn here; the new limit shows at the next updateCountText call.
     */
    public void setMaxNum(int maxNum) {
        this.maxCount = maxNum;
    }

    public void updateCountText(int countLen) {
        // The test is strictly greater, so a count of 100 with a max of 100 keeps the normal
        // colour, while 101 switches to the over colour.
        if(countLen > maxCount){
            setTextColor(getResources().getColor(R.color.limit_text_over));
        } else {
            setTextColor(getResources().getColor(R.color.limit_text_normal));
        }
        // The format string receives the count first and the maximum second.
        setText(getResources().getString(R.string.limit_text_format, countLen, maxCount));
    }
}
