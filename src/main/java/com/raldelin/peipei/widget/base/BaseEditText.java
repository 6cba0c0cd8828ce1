/*
 * An EditText subclass that adds no behavior; its three constructors pass their arguments straight
 * to EditText's, so it inflates from XML like a plain EditText.
 */
package com.raldelin.peipei.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Base of the app's own EditTexts.
 */
public class BaseEditText extends EditText {

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
