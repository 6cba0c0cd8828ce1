/*
 * Makes a text view look and act like a link by giving it the link colour and making it clickable;
 * attributes go to the parent but are not read here.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.widget.R;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UILinkTextView extends BaseTextView {

    public UILinkTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public UILinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UILinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs after the parent constructor has applied XML attributes, so this colour replaces any
     * textColor set in the layout.
     */
    private void initView(Context context, AttributeSet attrs) {
        setTextColor(ResourceUtils.getColorValue(context, R.color.link_text));
        setClickable(true);
    }
}
