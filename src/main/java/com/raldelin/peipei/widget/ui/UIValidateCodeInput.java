/*
 * A composite view for entering a verification code, made of a label, an edit field, a send-code
 * button and three divider lines. initView inflates the layout into this view and looks up each
 * child. When attributes are given, it applies line visibility (shown by default), the label, the
 * initial text and a maximum input length. Button clicks go to an optional
 * OnCodeButtonClickListener, and startCountdown hands the countdown to the UICodeButton.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseEditText;
import com.raldelin.peipei.widget.base.BaseTextView;

/**
 * 获取验证码FrameLayout
 */
public class UIValidateCodeInput extends FrameLayout implements View.OnClickListener {

    public interface OnCodeButtonClickListener {
        void onCodeButtonClick();
    }

    /**
     * Stays null until setOnCodeButtonClickListener is called; onClick ignores clicks while it is
     * null.
     */
    private OnCodeButtonClickListener clickListener;

    BaseTextView labelText;

    BaseEditText codeInput;
    UICodeButton sendCodeButton;

    View topLine;
    View middleLine;
    View bottomLine;

    /**
     * These flags are read only inside initView, so changing them later has no effect on the
     * lines.
     */
    private Boolean topLineVisible = true;
    private Boolean middleLineVisible = true;
    private Boolean bottomLineVisible = true;

    /**
     * When attributes are present, 6 is replaced by the XML value or, failing that, by the
     * validate_code_max_length resource. Without attributes, no length filter is installed at all.
     */
    private Integer maxLength = 6;

    public UIValidateCodeInput(Context context) {
        super(context);
        initView(context, null);
    }

    public UIValidateCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UIValidateCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UIValidateCodeInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view attaches the layout, so the findViewById calls below search
        // this view's own children.
        View view = inflater.inflate(WidgetResources.LayoutRes.ui_validate_code_input, this);

        topLine = view.findViewById(WidgetResources.IdRes.ui_validate_code_input_top_line);
        middleLine = view.findViewById(WidgetResources.IdRes.ui_validate_code_input_middle_line);
        bottomLine = view.findViewById(WidgetResources.IdRes.ui_validate_code_input_bottom_line);

        labelText = (BaseTextView) view.findViewById(WidgetResources.IdRes.ui_validate_code_input_label);
        codeInput = (BaseEditText) view.findViewById(WidgetResources.IdRes.ui_validate_code_input_edit);
        sendCodeButton = (UICodeButton) view.findViewById(WidgetResources.IdRes.ui_validate_code_input_button);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, WidgetResources.StyleableRes.UIValidateCodeInput);
            topLineVisible = array.getBoolean(WidgetResources.StyleableRes.UIValidateCodeInput_topLineVisible, true);
            middleLineVisible = array.getBoolean(WidgetResources.StyleableRes.UIValidateCodeInput_middleLineVisible, true);
            bottomLineVisible = array.getBoolean(WidgetResources.StyleableRes.UIValidateCodeInput_bottomLineVisible, true);
            String label = array.getString(WidgetResources.StyleableRes.UIValidateCodeInput_label);
            String inputText = array.getString(WidgetResources.StyleableRes.UIValidateCodeInput_text);
            maxLength = array.getInteger(WidgetResources.StyleableRes.UIValidateCodeInput_maxLength, getResources().getInteger(WidgetResources.IntegerRes.validate_code_max_length));
            // setFilters replaces any filters the edit field already had. For example, with
            // maxLength 6, a seventh typed character is rejected.
            InputFilter[] editFilters = new InputFilter[1];
            // 创建最大长度为maxLength的输入过滤器
            editFilters[0] = new InputFilter.LengthFilter(maxLength);
            codeInput.setFilters(editFilters);
            // The filter is installed before the initial text is set, so XML text longer than
            // maxLength is cut down; for example, 8 characters become 6.
            if (!TextUtils.isEmpty(inputText)) {
                codeInput.setText(inputText);
            }
            if (!TextUtils.isEmpty(label)) {
                labelText.setText(label);
            }

            // A false attribute removes the line from layout with GONE, not just hiding it.
            if (topLineVisible) {
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.GONE);
            }

            if (middleLineVisible) {
                middleLine.setVisibility(View.VISIBLE);
            } else {
                middleLine.setVisibility(View.GONE);
            }
            if (bottomLineVisible) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
            // The TypedArray is recycled once all attributes have been read.
            array.recycle();
        }
        // The listener is registered whether or not attributes were given.
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The id check keeps clicks from any other view passed to this listener from firing the
        // callback.
        if (view.getId() == WidgetResources.IdRes.ui_validate_code_input_button && clickListener != null) {
            clickListener.onCodeButtonClick();
        }
    }

    public void startCountdown() {
        sendCodeButton.startCountDown();
    }

    /**
     * Null or empty text is ignored, so this method cannot clear the field.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            codeInput.setText(text);
        }
    }

    /**
     * Returns the field's live Editable, which still changes as the user types.
     */
    public Editable getCodeText() {
        return codeInput.getText();
    }

    public boolean requestCodeFocus(){
        return codeInput.requestFocus();
    }

    public void setOnCodeButtonClickListener(OnCodeButtonClickListener listener) {
        this.clickListener = listener;
    }

}
