/*
 * A labelled single-line input row that inflates its layout into itself: dividers, a label, and a
 * UIClearEditText field. When XML attributes are given, they set the dividers, the label, the
 * starting text, the hint, a numeric input mode and a maximum length. The input mode picks the
 * keyboard type. It also decides which of two TextWatchers, each built with this row, are
 * registered on the field. Public methods read and write the field's text and its enabled state.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UISingleLineEditText extends LinearLayout {
    View topDivider;
    View bottomDivider;
    BaseTextView labelView;
    UIClearEditText editText;
    private boolean showTopDivider = true;
    private boolean showBottomDivider = true;
    private boolean indentBottomDivider = false;
    /**
     * -1 means no limit; only values above zero install a length filter.
     */
    private int maxLength = -1;
    /**
     * Each watcher is created once, in a field initializer that runs before the constructor body
     * calls initView. Because removeTextChangedListener matches the exact object, keeping these
     * references is what allows a watcher to be removed later.
     */
    TextWatcher decimalWatcher = new SingleLineTextWatcher(this);
    TextWatcher maskWatcher = new MaskTextWatcher(this);

    public UISingleLineEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public UISingleLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UISingleLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UISingleLineEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(WidgetResources.LayoutRes.ui_single_line_edit_text, this);
        topDivider = view.findViewById(WidgetResources.IdRes.single_line_top_divider);
        bottomDivider = view.findViewById(WidgetResources.IdRes.single_line_bottom_divider);
        labelView = (BaseTextView) view.findViewById(WidgetResources.IdRes.single_line_label);
        editText = (UIClearEditText) view.findViewById(WidgetResources.IdRes.single_line_edit_text);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, WidgetResources.StyleableRes.UISingleLineEditText);
            showTopDivider = ta.getBoolean(WidgetResources.StyleableRes.UISingleLineEditText_showTopDivider, true);
            showBottomDivider = ta.getBoolean(WidgetResources.StyleableRes.UISingleLineEditText_showBottomDivider, true);
            indentBottomDivider = ta.getBoolean(WidgetResources.StyleableRes.UISingleLineEditText_bottomDividerIndented, false);
            String label = ta.getString(WidgetResources.StyleableRes.UISingleLineEditText_label);
            String text = ta.getString(WidgetResources.StyleableRes.UISingleLineEditText_text);
            String hint = ta.getString(WidgetResources.StyleableRes.UISingleLineEditText_hint);
            // A default of 0 means the layout's own input type is kept; the boxed value is unboxed
            // by the > 0 comparison below.
            Integer inputType = ta.getInt(WidgetResources.StyleableRes.UISingleLineEditText_inputType,0);
            maxLength = ta.getInteger(WidgetResources.StyleableRes.UISingleLineEditText_maxLength,-1);

            if (showTopDivider) {
                topDivider.setVisibility(VISIBLE);
            } else {
                topDivider.setVisibility(GONE);
            }

            if (showBottomDivider) {
                bottomDivider.setVisibility(VISIBLE);
            } else {
                bottomDivider.setVisibility(GONE);
            }

            if (indentBottomDivider) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_height) );
                layoutParams.setMargins(getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_margin_left), 0, 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                bottomDivider.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT ,
                                getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_height));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                bottomDivider.setLayoutParams(layoutParams);
            }



            if (!TextUtils.isEmpty(label)) {
                labelView.setText(label);
            }

            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
            }

            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }

            // Mode 1 is a decimal number with decimalWatcher. Mode 2 is password text with
            // maskWatcher. Mode 3 is a plain number with neither watcher. Mode 4 is password text
            // limited to digits. Any other positive value matches no case and changes nothing.
            if (inputType > 0) {
                switch (inputType){
                    case 1:
                        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
                        // initView runs once per instance, so adding without removing first cannot
                        // register this watcher twice here.
                        addDecimalWatcher();
                        break;
                    case 2:
                        editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        removeDecimalWatcher();
                        // Removing before adding keeps maskWatcher registered at most once.
                        removeMaskWatcher();
                        addMaskWatcher();
                        break;
                    case 3:
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        removeDecimalWatcher();
                        removeMaskWatcher();
                        break;
                    case 4:
                        editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        removeDecimalWatcher();
                        removeMaskWatcher();
                        // The DigitsKeyListener set after the input type limits the characters the
                        // field accepts to the ten digits.
                        editText.setKeyListener(DigitsKeyListener
                                .getInstance("1234567890"));
                        break;
                }
            }

            if(maxLength > 0){
                // setFilters replaces the field's whole filter array; for example, a maxLength of
                // 11 stops input at 11 characters.
                editText.setFilters(new InputFilter[] { new   InputFilter.LengthFilter(maxLength)});
            }

            ta.recycle();
        }

    }

    private void addDecimalWatcher(){
        editText.addTextChangedListener(decimalWatcher);
    }

    private void removeDecimalWatcher(){
        editText.removeTextChangedListener(decimalWatcher);
    }


    private void addMaskWatcher(){
        editText.addTextChangedListener(maskWatcher);
    }

    private void removeMaskWatcher(){
        editText.removeTextChangedListener(maskWatcher);
    }



    /**
     * Returns the field's Editable rather than a String; call toString on it to get a fixed copy.
     */
    public Editable getInputText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * Only the inner edit field is enabled or disabled; the row itself and its label are not
     * touched.
     */
    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }
}
