/*
 * Settings row built from an inflated layout: a title, an optional tip line, a trailing arrow and
 * top and bottom dividers. initView configures all of them once from XML attributes. Afterwards
 * only the top divider, the tip and the title can be changed, through the public setters. With no
 * attributes, every child keeps the state its layout file gives it.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UISettingItem extends FrameLayout {

  BaseTextView titleText;
  BaseTextView tipText;
  BaseImageView arrowIcon;

  View topDivider;
  View bottomDivider;

  /**
   * Defaults mirror the attribute defaults in initView: both dividers and the arrow shown, bottom
   * divider not indented.
   */
  private boolean topDividerVisible = true;
  private boolean bottomDividerVisible = true;
  private boolean indentBottomDivider = false;
  private boolean arrowVisible = true;

  public UISettingItem(Context context) {
    super(context);
    initView(context, null);
  }

  public UISettingItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public UISettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public UISettingItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(WidgetResources.LayoutRes.ui_setting_item, this);

    topDivider = view.findViewById(WidgetResources.IdRes.setting_item_top_divider);
    bottomDivider = view.findViewById(WidgetResources.IdRes.setting_item_bottom_divider);
    titleText = (BaseTextView) view.findViewById(WidgetResources.IdRes.setting_item_title);
    tipText = (BaseTextView) view.findViewById(WidgetResources.IdRes.setting_item_tip);
    arrowIcon = (BaseImageView) view.findViewById(WidgetResources.IdRes.setting_item_arrow);

    if (attributeSet != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, WidgetResources.StyleableRes.UISettingItem);

      String title = typedArray.getString(WidgetResources.StyleableRes.UISettingItem_title);
      String tip = typedArray.getString(WidgetResources.StyleableRes.UISettingItem_tip);

      int titleDefaultColor = 0;
      // Resources.getColor with a Theme exists only from API 23; older releases use the
      // single-argument form.
      if (Build.VERSION.SDK_INT >= 23) {
        titleDefaultColor = getContext().getResources().getColor(WidgetResources.ColorRes.setting_title_text, getContext().getTheme());
      } else {
        titleDefaultColor = getContext().getResources().getColor(WidgetResources.ColorRes.setting_title_text);
      }
      int titleColor = typedArray.getColor(WidgetResources.StyleableRes.UISettingItem_titleColor, titleDefaultColor);
      titleText.setTextColor(titleColor);
      // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX.
      float titleSize = typedArray.getDimension(WidgetResources.StyleableRes.UISettingItem_titleSize, getResources().getDimension(WidgetResources.DimenRes.setting_title_text_size));
      titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

      topDividerVisible = typedArray.getBoolean(WidgetResources.StyleableRes.UISettingItem_showTopDivider, true);
      bottomDividerVisible = typedArray.getBoolean(WidgetResources.StyleableRes.UISettingItem_showBottomDivider, true);
      indentBottomDivider = typedArray.getBoolean(WidgetResources.StyleableRes.UISettingItem_indentBottomDivider, false);
      arrowVisible = typedArray.getBoolean(WidgetResources.StyleableRes.UISettingItem_showArrow, true);

      if (topDividerVisible) {
        topDivider.setVisibility(VISIBLE);
      } else {
        topDivider.setVisibility(GONE);
      }

      if (bottomDividerVisible) {
        bottomDivider.setVisibility(VISIBLE);
      } else {
        bottomDivider.setVisibility(GONE);
      }

      // Both branches replace the bottom divider's layout params with a full-width line of
      // divider_height pinned to the parent's bottom; only the indented one adds a left margin.
      if (indentBottomDivider) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_height));
        layoutParams.setMargins((int)getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_margin_left), 0, 0, 0);
        // -1 equals RelativeLayout.TRUE, which switches the bottom-alignment rule on.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        bottomDivider.setLayoutParams(layoutParams);
      } else {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_height));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        bottomDivider.setLayoutParams(layoutParams);
      }

      // INVISIBLE rather than GONE keeps the arrow's space, so the other children are laid out as
      // if it were shown.
      if (arrowVisible) {
        arrowIcon.setVisibility(View.VISIBLE);
      } else {
        arrowIcon.setVisibility(INVISIBLE);
      }

      // An empty or absent title leaves the layout file's text in place.
      if (StringUtils.isNotEmpty(title)) {
        titleText.setText(title);
      }

      // The tip stays GONE when absent, taking no space until setTipText fills it.
      if (StringUtils.isNotEmpty(tip)) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
      } else {
        tipText.setVisibility(View.GONE);
      }

      typedArray.recycle();
    }
  }

  /**
   * Updates the flag and the view together; the bottom divider has no matching setter.
   */
  public void setShowTopDivider(boolean showTop) {
    topDividerVisible = showTop;

    if (topDividerVisible) {
      topDivider.setVisibility(VISIBLE);
    } else {
      topDivider.setVisibility(GONE);
    }
  }

  public void setTipText(CharSequence text) {
    tipText.setText(text);

    // Shows the tip even if it was hidden at construction, and even when the new text is empty.
    if (tipText.getVisibility() != VISIBLE) {
      tipText.setVisibility(VISIBLE);
    }
  }

  /**
   * Sets the title, not the tip.
   */
  public void setText(CharSequence text) {
    titleText.setText(text);
  }

}
