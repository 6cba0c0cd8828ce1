/*
 * A Button subclass that adds no behavior; its three constructors pass their arguments straight to
 * Button's, so it inflates from XML like a plain Button.
 */
package com.raldelin.peipei.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Base of the app's own Buttons.
 */
public class BaseButton extends Button {

    public BaseButton(Context context) {
        super(context);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
