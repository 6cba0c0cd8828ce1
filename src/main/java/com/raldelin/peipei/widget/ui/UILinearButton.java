/*
 * Builds a horizontal, clickable button around one inflated text view, with XML attributes for
 * text, text colour and size, fill colours, border and corner radius. initView inflates the
 * layout, reads the attributes and passes the colours to applyStateBackground. That method uses
 * createShape to build one shape for each press state and sets them as a state-list background.
 * Without attributes, the inflated text and the default background are left as they are; setText
 * forwards to the inner text view.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.R;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UILinearButton extends LinearLayout {

    /**
     * Assigned in initView; both setText overloads need it.
     */
    BaseTextView textView;;

    public UILinearButton(Context context) {
        super(context);
        initView(context, null);
    }

    public UILinearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UILinearButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UILinearButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root places the layout's views inside this LinearLayout.
        View view = inflater.inflate(R.layout.ui_linear_button, this);
        textView = (BaseTextView) view.findViewById(R.id.ui_linear_button_text_tv);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UILinearButton);

            String text = a.getString(R.styleable.UILinearButton_text);

            // API 23 and up resolve the default colour with the current theme; older levels use
            // the overload without a theme.
            int defaultTextColor = Build.VERSION.SDK_INT >= 23 ?
                    getContext().getResources().getColor(R.color.linear_button_text, getContext().getTheme())
                    : getContext().getResources().getColor(R.color.linear_button_text);
            int color = a.getColor(R.styleable.UILinearButton_textColor, defaultTextColor);
            textView.setTextColor(color);

            float dpSize = getResources().getDimension(R.dimen.linear_button_text);
            // getDimension gives pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it
            // twice.
            float textSize = a.getDimension(R.styleable.UILinearButton_textSize, dpSize);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            int defaultNormalColor = ResourceUtils.getColor(context, R.color.linear_button_normal);
            int normalColor = a.getColor(R.styleable.UILinearButton_normalColor, defaultNormalColor);

            int defaultPressedColor = ResourceUtils.getColor(context, R.color.linear_button_pressed);
            int pressedColor = a.getColor(R.styleable.UILinearButton_pressedColor, defaultPressedColor);

            boolean showBorder = a.getBoolean(R.styleable.UILinearButton_showBorder, false);
            int defaultStrokeColor = ResourceUtils.getColor(context, R.color.linear_button_stroke);
            // No attribute sets the stroke colour, so the resource colour is used for the
            // unpressed border.
            int strokeColor = defaultStrokeColor;

            // The default radius of 0 leaves square corners, because createShape only rounds the
            // corners when the radius is positive.
            float radius = a.getDimension(R.styleable.UILinearButton_radius, 0);

            applyStateBackground(normalColor, pressedColor, showBorder, strokeColor, radius);

            if (StringUtils.isNotEmpty(text)) {
                textView.setText(text);
            } else {
                // Missing or empty text clears whatever the inflated layout held.
                textView.setText("");
            }

            a.recycle();
        }

        setOrientation(LinearLayout.HORIZONTAL);
        // Being clickable lets the view enter the pressed state, and that state is what switches
        // the background to the pressed shape.
        setClickable(true);
    }

    private void applyStateBackground(int normalColor, int pressedColor, boolean showBorder, int strokeColor, float radius) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The first entry matches whenever the view is not pressed and the second when it is, so
        // the two never overlap. The pressed shape also uses pressedColor for its border, so with
        // showBorder the border blends into the fill while pressed.
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, createShape(normalColor, showBorder, strokeColor, radius));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createShape(pressedColor, showBorder, pressedColor, radius));
        ResourceUtils.setBackground(this, stateListDrawable);
    }

    private GradientDrawable createShape(int color, boolean showBorder, int strokeColor, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        if (showBorder) {
            // The border is 1dp, converted to pixels for the current screen.
            gradientDrawable.setStroke(DimenUtil.dpToPx(getContext(), 1), strokeColor);
        }
        if (radius > 0) {
            gradientDrawable.setCornerRadius(radius);
        }
        return gradientDrawable;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resourceId) {
        textView.setText(resourceId);
    }

}
