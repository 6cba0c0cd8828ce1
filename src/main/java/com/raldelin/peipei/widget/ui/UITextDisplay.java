/*
 * Inflates a fixed layout into this frame and binds its four child views: a header, a divider, a
 * label and a content text. When the view is created from XML, initViews reads the UITextDisplay
 * attributes once. They set child visibility, divider placement, label and content text,
 * single-line truncation, content gravity and the background. With null attributes, as from the
 * one-argument constructor, none of that styling runs and the inflated layout's own defaults stay.
 * After construction, only the label and content text can change, through setLabel and the setText
 * overloads.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseTextView;

/**
 * 信息显示组件
 */
public class UITextDisplay extends FrameLayout {
    View headerView;
    View dividerView;
    BaseTextView labelView;
    BaseTextView contentView;
    // header
    private boolean showHeader = true;
    // 分割线
    private boolean showDivider = true;
    // 为 true 时分割线左侧留出边距
    private boolean dividerAtBottom = false;
    // 标题
    private boolean showLabel = true;
    // 单行显示
    private boolean singleLine = false;
    // content 的对齐方式
    private int contentGravity = -1;

    /**
     * 为 true 时使用背景 drawable，否则使用白色背景
     */
    private boolean backgroundFromResource = false;

    public UITextDisplay(Context context) {
        super(context);

        // No attributes are passed here, so only inflation and view lookup happen; the background
        // and all visibility flags stay as the layout sets them.
        initViews(context, null);
    }

    public UITextDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public UITextDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context, attrs);
    }

    /**
     * Needs API 21, where the four-argument FrameLayout constructor exists; every constructor ends
     * in the same initViews call.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UITextDisplay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {


        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // With this as root, the layout is attached as children and inflate returns this view, so
        // the lookups below search this view's own tree.
        View inflate = layoutInflater.inflate(WidgetResources.LayoutRes.ui_text_display, this);

        headerView = inflate.findViewById(WidgetResources.IdRes.text_display_header);
        dividerView = inflate.findViewById(WidgetResources.IdRes.text_display_divider);
        // These casts need the label and content ids to name BaseTextView views in the layout; any
        // other view type makes construction fail with a ClassCastException.
        labelView = (BaseTextView) inflate.findViewById(WidgetResources.IdRes.text_display_label);
        contentView = (BaseTextView) inflate.findViewById(WidgetResources.IdRes.text_display_content);


        // Styling runs only for XML-created instances; the defaults for missing attributes match
        // the field initialisers, so an omitted attribute behaves as if set to that default.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    WidgetResources.StyleableRes.UITextDisplay);

            String label = typedArray.getString(WidgetResources.StyleableRes.UITextDisplay_label);
            String content = typedArray.getString(WidgetResources.StyleableRes.UITextDisplay_content);


            showHeader = typedArray.getBoolean(WidgetResources.StyleableRes.UITextDisplay_showHeader, true);
            showDivider = typedArray.getBoolean(WidgetResources.StyleableRes.UITextDisplay_showDivider, true);
            dividerAtBottom = typedArray.getBoolean(WidgetResources.StyleableRes.UITextDisplay_dividerAtBottom, false);
            showLabel = typedArray.getBoolean(WidgetResources.StyleableRes.UITextDisplay_showLabel, true);
            singleLine = typedArray.getBoolean(WidgetResources.StyleableRes.UITextDisplay_singleLine, false);
            backgroundFromResource = typedArray.getBoolean(WidgetResources.StyleableRes.UITextDisplay_backgroundFromResource, false);
            // -1 marks that no gravity was given; the check further down then keeps the layout's
            // own gravity for the content.
            contentGravity = typedArray.getInt(WidgetResources.StyleableRes.UITextDisplay_contentGravity, -1);

            if (showHeader) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }

            if (showDivider) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }

            // Both branches replace the divider's params with full width, the divider_height
            // dimension as height and parent-bottom alignment. Only the dividerAtBottom branch
            // adds the divider_margin_left inset, so the divider is indented from the left edge.
            if (dividerAtBottom) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize
                        (WidgetResources.DimenRes.divider_height)
                );
                lp.setMargins(
                        getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_margin_left),
                        0, 0, 0
                );
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                dividerView.setLayoutParams(lp);
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize
                        (WidgetResources.DimenRes.divider_height)
                );
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                dividerView.setLayoutParams(lp);
            }


            if (showLabel) {
                labelView.setVisibility(View.VISIBLE);

                // A null or empty label leaves the text the layout gives the label view.
                if (StringUtils.isNotEmpty(label)) {
                    labelView.setText(label);
                }
            } else {
                labelView.setVisibility(View.GONE);
            }

            // Forces one line with an end ellipsis, so long content is cut off instead of
            // wrapping.
            if (singleLine) {
                contentView.setLines(1);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Content is made visible only when text is given; with none, the content view keeps
            // its layout visibility and text.
            if (StringUtils.isNotEmpty(content)) {
                contentView.setVisibility(VISIBLE);
                contentView.setText(content);
            }

            if (contentGravity != -1) {
                contentView.setGravity(contentGravity);
            }

            // One of these two always runs for XML instances, so a background set on this view in
            // XML is overwritten.
            if (backgroundFromResource) {
                setBackgroundResource(WidgetResources.DrawableRes.ui_text_display_background);
            } else {
                setBackgroundColor(ResourceUtils.getColor(context, android.R.color.white));
            }

            // Recycled last, after every read, because the array must not be used once it is
            // returned.
            typedArray.recycle();
        }
    }


    /**
     * Sets the text even when showLabel has hidden the label view; visibility is not changed.
     */
    public void setLabel(String text) {
        labelView.setText(text);
    }

    /**
     * Unlike the XML content attribute, this leaves the content view's visibility unchanged.
     */
    public void setText(String text) {
        contentView.setText(text);
    }

    /**
     * The int goes to the content view's setText(int); on a TextView, that is a string resource
     * id, not a number to display.
     */
    public void setText(int text) {
        contentView.setText(text);
    }
}
