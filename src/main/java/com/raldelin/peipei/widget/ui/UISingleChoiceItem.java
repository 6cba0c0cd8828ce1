/*
 * A clickable settings-style row that inflates its own layout, holding top and bottom dividers, a
 * title and a value text. When XML attributes are given, they set the title, the value, the hint,
 * which dividers show and whether the bottom divider is indented. The value text is shown in one
 * of two looks: a real value in the value color, or the hint in the hint color. setText and
 * showHint switch between these at runtime, and both read the hint captured when the row was
 * built.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UISingleChoiceItem extends FrameLayout {
    /**
     * Child views looked up once in initView; later setters write to them directly.
     */
    View topDivider;
    View bottomDivider;
    BaseTextView titleView;
    BaseTextView valueView;
    private boolean showTopDivider = true;
    private boolean showBottomDivider = true;
    private boolean bottomDividerIndented = false;
    /**
     * Read by setText and showHint. It is overwritten only from the hint attribute, so rows built
     * without attributes keep this initial value.
     */
    private String hintText = "";

    public UISingleChoiceItem(Context context) {
        super(context);
        initView(context, null);
    }

    public UISingleChoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UISingleChoiceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UISingleChoiceItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the findViewById calls below search those children.
        View view = inflater.inflate(WidgetResources.LayoutRes.ui_single_choice_item, this);
        setClickable(true);
        topDivider  = view.findViewById(WidgetResources.IdRes.single_choice_top_divider);
        bottomDivider  = view.findViewById(WidgetResources.IdRes.single_choice_bottom_divider);
        titleView  = (BaseTextView) view.findViewById(WidgetResources.IdRes.single_choice_title);
        valueView = (BaseTextView) view.findViewById(WidgetResources.IdRes.single_choice_value);
        // With no attributes (the Context-only constructor), none of the settings below run, and
        // the inflated layout's own texts and divider visibility stay as they are.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,WidgetResources.StyleableRes.UISingleChoiceItem);
            String title = ta.getString(WidgetResources.StyleableRes.UISingleChoiceItem_title);
            String value = ta.getString(WidgetResources.StyleableRes.UISingleChoiceItem_text);
            hintText = ta.getString(WidgetResources.StyleableRes.UISingleChoiceItem_hint);
            showTopDivider = ta.getBoolean(WidgetResources.StyleableRes.UISingleChoiceItem_showTopDivider,true);
            showBottomDivider = ta.getBoolean(WidgetResources.StyleableRes.UISingleChoiceItem_showBottomDivider,true);
            bottomDividerIndented = ta.getBoolean(WidgetResources.StyleableRes.UISingleChoiceItem_bottomDividerIndented,false);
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

            // Both branches replace the divider's params: full width, divider_height tall, pinned
            // to the parent's bottom. The indented branch adds a left margin of
            // divider_margin_left. These are RelativeLayout params, so the bottom rule works only
            // when the divider's parent is a RelativeLayout.
            if (bottomDividerIndented) {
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



            if (StringUtils.isNotEmpty(title)) {
                titleView.setText(title);
            }

            // A value takes priority over the hint. If both are empty, the value view keeps the
            // layout's text and color.
            if (StringUtils.isNotEmpty(value)) {
                valueView.setTextColor(ResourceUtils.getColor(context, WidgetResources.ColorRes.text_value));
                valueView.setText(value);
            } else if (StringUtils.isNotEmpty(hintText)) {
                valueView.setTextColor(ResourceUtils.getColor(context, WidgetResources.ColorRes.text_hint));
                valueView.setText(hintText);
            }
           ta.recycle();
        }

    }

    /**
     * For example, with hint "Choose", setText("Apple") shows Apple in the value color, and a
     * later setText("") shows Choose in the hint color. If the hint is also empty, the text
     * already shown is left unchanged.
     */
    public void setText(String text) {
        if (StringUtils.isNotEmpty(text)) {
            valueView.setTextColor(ResourceUtils.getColor(getContext(), WidgetResources.ColorRes.text_value));
            valueView.setText(text);
        } else if (StringUtils.isNotEmpty(hintText)) {
            valueView.setTextColor(ResourceUtils.getColor(getContext(), WidgetResources.ColorRes.text_hint));
            valueView.setText(hintText);
        }
    }

    /**
     * Shows the hint even when a value is displayed; it does nothing when there is no hint.
     */
    public void showHint() {
        if (StringUtils.isNotEmpty(hintText)) {
            valueView.setTextColor(ResourceUtils.getColor(getContext(), WidgetResources.ColorRes.text_hint));
            valueView.setText(hintText);
        }
    }
}
