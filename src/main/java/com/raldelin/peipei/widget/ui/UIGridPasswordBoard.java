/*
 * A FrameLayout that inflates ui_grid_password_board into itself and keeps the UIGridPasswordView
 * and message text view found in it. Every constructor calls initView, so both references are
 * looked up before setOnPasswordChangeLisener forwards a listener to the password view.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseTextView;

/**
 * 格式化输入密码组件
 */
public class UIGridPasswordBoard extends FrameLayout{

    UIGridPasswordView passwordView;
    BaseTextView messageView;

    public UIGridPasswordBoard(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIGridPasswordBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIGridPasswordBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists from API level 21.
     */
    @TargetApi(21)
    public UIGridPasswordBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }
    
    private void initView(Context context, AttributeSet attrs, int defStyleAttr){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // findViewById calls below search the inflated children.
        View view = inflater.inflate(WidgetResources.LayoutRes.ui_grid_password_board, this);
        passwordView = (UIGridPasswordView)view.findViewById(WidgetResources.IdRes.grid_password_view);
        messageView = (BaseTextView)view.findViewById(WidgetResources.IdRes.grid_password_message);
        if(attrs != null){
            // The styled array is obtained and recycled without any value being read from it.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, WidgetResources.StyleableRes.UIGridPasswordBoard);
            typedArray.recycle();
        }
    }
    
    public void setOnPasswordChangeLisener(UIGridPasswordView.OnPasswordChangedListener onPasswordChangeLisener){
        // Forwards the listener unchanged to the inner password view, which reports the password
        // changes.
        passwordView.setOnPasswordChangedListener(onPasswordChangeLisener);
    }
}
