/*
 * Counted text input like a single edit field, but framed by optional top and bottom dividers
 * whose visibility and placement come from XML attributes. initView inflates the layout and sets
 * up the dividers. It then applies text, hint, colors and tip, and last wires the character
 * counter from the maxLength, limitEnabled and allowOverflow values read just before. Colors are
 * resolved through ResourceUtils rather than API-level branches. setText and getText reach the
 * inner field after construction.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseEditText;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UIMultiEditTextHorizontal extends FrameLayout {

  private RelativeLayout container;
  private BaseEditText editText;
  private BaseTextView tipText;
  /**
   * Shown, hidden and placed only during initView; no method changes them later.
   */
  View topDivider;
  View bottomDivider;
  UILimitTextView limitTextView;

  public Boolean limitEnabled = true;
  private int maxLength = 100;
  private Boolean allowOverflow = true;
  /**
   * These field values matter only without attributes; when attributes exist, both visibility
   * flags default to true and indenting to false.
   */
  private boolean topDividerVisible = false;
  private boolean bottomDividerVisible = false;
  private boolean indentBottomDivider = false;

  public UIMultiEditTextHorizontal(Context context) {
    super(context);
    initView(null);
  }

  public UIMultiEditTextHorizontal(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  public UIMultiEditTextHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(attrs);
  }

  private void initView(AttributeSet attributeSet) {
    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(WidgetResources.LayoutRes.ui_multi_edit_text_horizontal, this);

    topDivider = view.findViewById(WidgetResources.IdRes.multi_edit_top_divider);
    bottomDivider = view.findViewById(WidgetResources.IdRes.multi_edit_bottom_divider);
    container = (RelativeLayout)view.findViewById(WidgetResources.IdRes.multi_edit_layout);
    editText = (BaseEditText) view.findViewById(WidgetResources.IdRes.multi_edit_text);
    limitTextView = (UILimitTextView) view.findViewById(WidgetResources.IdRes.multi_edit_limit);
    tipText = (BaseTextView) view.findViewById(WidgetResources.IdRes.multi_edit_tip);

    if (attributeSet != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, WidgetResources.StyleableRes.UIMultiEditTextHorizontal);
      //输入框的文本、默认字样
      String text = typedArray.getString(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_text);
      String hint = typedArray.getString(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_hint);

      topDividerVisible = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_showTopDivider, true);
      bottomDividerVisible = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_showBottomDivider, true);
      indentBottomDivider = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_indentBottomDivider, false);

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

      // Both branches build fresh full-width LayoutParams with divider_height as height,
      // discarding any rules and margins the layout file gave the bottom divider.
      if (indentBottomDivider) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_height));
        // Indented case: a left margin only, and the divider is placed directly below the edit
        // field instead of at the parent's bottom.
        layoutParams.setMargins((int)getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_margin_left), 0, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, WidgetResources.IdRes.multi_edit_text);
        bottomDivider.setLayoutParams(layoutParams);
      } else {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)getResources().getDimensionPixelSize(WidgetResources.DimenRes.divider_height));
        // View.NO_ID is -1, the same value as RelativeLayout.TRUE, so this switches bottom
        // alignment on rather than anchoring to a view.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, View.NO_ID);
        bottomDivider.setLayoutParams(layoutParams);
      }


      // Text is set before the counter watcher exists; its length is seeded separately further
      // down.
      if (!TextUtils.isEmpty(text)) {
        editText.setText(text);
      }
      if (!TextUtils.isEmpty(hint))
        editText.setHint(hint);

      maxLength = typedArray.getInteger(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_maxLength, 100);
      limitEnabled = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_limitEnabled, true);
      allowOverflow = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_allowOverflow, true);

      // Default text color is main_text; the counter takes the same color so the two match.
      int editLimitDefaultColor = ResourceUtils.getColor(getContext(), WidgetResources.ColorRes.main_text);
      int editLimitColor = typedArray.getColor(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_textColor, editLimitDefaultColor);

      //设置字体颜色
      editText.setTextColor(editLimitColor);
      limitTextView.setTextColor(editLimitColor);

      // getDimension yields pixels, matching the COMPLEX_UNIT_PX used on both views.
      float editTextSize = typedArray.getDimension(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_textSize, getResources().getDimension(WidgetResources.DimenRes.text_size_normal));
      editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
      limitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);

      int colorDefault = ResourceUtils.getColor(getContext(), WidgetResources.ColorRes.hint_text);
      int colorHint = typedArray.getColor(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_hintColor, colorDefault);

      editText.setHintTextColor(colorHint);

      String tip = typedArray.getString(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_tip);
      if (!TextUtils.isEmpty(tip)) {
        // Unlike the hint, the tip defaults to the main text color and normal text size rather
        // than dedicated tip values.
        int tipDefaultColor = ResourceUtils.getColor(getContext(), WidgetResources.ColorRes.main_text);
        int tipColorValue = typedArray.getColor(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_tipColor, tipDefaultColor);

        float tipSize = typedArray.getDimension(WidgetResources.StyleableRes.UIMultiEditTextHorizontal_tipSize, getResources().getDimension(WidgetResources.DimenRes.text_size_normal));

        tipText.setTextColor(tipColorValue);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize);
        tipText.setText(tip);
      } else {
        // Removed from layout so a missing tip takes no space.
        tipText.setVisibility(GONE);
      }

      typedArray.recycle();
    }

    // limitEnabled is read only here, so changing the public field later has no effect.
    if (limitEnabled) {
      editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Fires on each edit, including setText calls, with the full current text.
          limitTextView.updateCountText(s.toString().length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });

      limitTextView.setVisibility(View.VISIBLE);

      limitTextView.setMaxNum(maxLength);
      // e.g. attribute text "hello" gives an initial count of 5, which the watcher missed because
      // it was added afterwards.
      limitTextView.updateCountText(editText.getText().toString().length());
      if (!allowOverflow) {
        // LengthFilter trims inserted text to fit: with a limit of 100 and 90 chars present,
        // pasting 20 keeps only the first 10.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
      } else {
        // An empty array replaces every filter on the inner field, including any from its layout.
        editText.setFilters(new InputFilter[]{});
      }
    } else {
      limitTextView.setVisibility(GONE);
    }
  }

  public Editable getText() {
    return editText.getText();
  }

  /**
   * Replaces the inner text; with the counter enabled, the watcher refreshes the count.
   */
  public void setText(String text) {
    editText.setText(text);
  }
}
