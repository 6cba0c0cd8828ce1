/*
 * Wraps an inflated edit field with a tip line and a character counter, and configures all three
 * once from XML attributes during construction. initView inflates and looks up the children, then
 * applies text, colors, sizes and the tip. It wires the counter last, because that step reads
 * maxLength, limitEnabled and allowOverflow parsed from the same attributes. Built from code with
 * no attributes, the fields keep their defaults: counter on, limit 100, overflow allowed.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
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

import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseEditText;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UIMultiEditText extends FrameLayout {

  private RelativeLayout rootLayout;
  private BaseEditText editText;
  private BaseTextView tipText;
  /**
   * Counter shown with the input; it receives the limit through setMaxNum and the current length
   * through updateCountText.
   */
  UILimitTextView limitTextView;

  /**
   * Read only inside initView, so assigning it after construction neither adds nor removes the
   * counter.
   */
  public Boolean limitEnabled = true;
  private int maxLength = 100;
  /**
   * When false, input is hard-capped at maxLength by a length filter; when true the count may pass
   * the limit and nothing is cut.
   */
  private Boolean allowOverflow = true;

  public UIMultiEditText(Context context) {
    super(context);
    initView(null);
  }

  public UIMultiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  public UIMultiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(attrs);
  }

  private void initView(AttributeSet attributeSet) {
    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as root attaches the inflated layout to this frame, so the lookups below search
    // its new children.
    View view = layoutInflater.inflate(WidgetResources.LayoutRes.ui_multi_edit_text, this);

    rootLayout = (RelativeLayout)view.findViewById(WidgetResources.IdRes.multi_edit_layout);
    editText = (BaseEditText) view.findViewById(WidgetResources.IdRes.multi_edit_text);
    limitTextView = (UILimitTextView) view.findViewById(WidgetResources.IdRes.multi_edit_limit);
    tipText = (BaseTextView) view.findViewById(WidgetResources.IdRes.multi_edit_tip);

    if (attributeSet != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, WidgetResources.StyleableRes.UIMultiEditText);
      //输入框的文本、默认字样
      String text = typedArray.getString(WidgetResources.StyleableRes.UIMultiEditText_text);
      String hint = typedArray.getString(WidgetResources.StyleableRes.UIMultiEditText_hint);
      // getString gives null for an absent attribute, and TextUtils.isEmpty treats null like "",
      // so the field keeps whatever the layout file set.
      if (!TextUtils.isEmpty(text)) {
        editText.setText(text);
      }
      if (!TextUtils.isEmpty(hint))
        editText.setHint(hint);

      maxLength = typedArray.getInteger(WidgetResources.StyleableRes.UIMultiEditText_maxLength, 100);
      limitEnabled = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditText_limitEnabled, true);
      allowOverflow = typedArray.getBoolean(WidgetResources.StyleableRes.UIMultiEditText_allowOverflow, true);

      int editLimitDefaultColor = 0;
      // Resources.getColor(int, Theme) exists only from API 23; older releases use the
      // single-argument form.
      if (Build.VERSION.SDK_INT >= 23) {
        editLimitDefaultColor = getContext().getResources().getColor(android.R.color.black, getContext().getTheme());
      } else {
        editLimitDefaultColor = getContext().getResources().getColor(android.R.color.black);
      }
      int editLimitColor = typedArray.getColor(WidgetResources.StyleableRes.UIMultiEditText_textColor, editLimitDefaultColor);

      //设置字体颜色、默认为黑色
      editText.setTextColor(editLimitColor);
      // The counter copies the input's color and, below, its size so both match.
      limitTextView.setTextColor(editLimitColor);

      // getDimension returns pixels, which is why both setTextSize calls use COMPLEX_UNIT_PX.
      float editTextSize = typedArray.getDimension(WidgetResources.StyleableRes.UIMultiEditText_textSize, getResources().getDimension(WidgetResources.DimenRes.text_size_normal));
      editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
      limitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);

      int colorDefault = 0;
      if (Build.VERSION.SDK_INT >= 23) {
        colorDefault = getContext().getResources().getColor(WidgetResources.ColorRes.hint_text, getContext().getTheme());
      } else {
        colorDefault = getContext().getResources().getColor(WidgetResources.ColorRes.hint_text);
      }
      int colorHint = typedArray.getColor(WidgetResources.StyleableRes.UIMultiEditText_hintColor, colorDefault);

      editText.setHintTextColor(colorHint);

      String tip = typedArray.getString(WidgetResources.StyleableRes.UIMultiEditText_tip);
      if (!TextUtils.isEmpty(tip)) {
        int tipDefaultColor = 0;
        if (Build.VERSION.SDK_INT >= 23) {
          tipDefaultColor = getContext().getResources().getColor(WidgetResources.ColorRes.tip_text, getContext().getTheme());
        } else {
          tipDefaultColor = getContext().getResources().getColor(WidgetResources.ColorRes.tip_text);
        }
        int tipColorValue = typedArray.getColor(WidgetResources.StyleableRes.UIMultiEditText_tipColor, tipDefaultColor);

        float tipSize = typedArray.getDimension(WidgetResources.StyleableRes.UIMultiEditText_tipSize, getResources().getDimension(WidgetResources.DimenRes.text_size_tip));

        tipText.setTextColor(tipColorValue);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize);
        tipText.setText(tip);
      } else {
        // GONE rather than an empty string, so a missing tip takes no space.
        tipText.setVisibility(GONE);
      }

      typedArray.recycle();
    }

    if (limitEnabled) {
      // The watcher is added only here, so a counter disabled at construction never updates.
      editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Counts UTF-16 units of the whole current text, e.g. typing a fifth letter after "abcd"
          // passes 5.
          limitTextView.updateCountText(s.toString().length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });

      limitTextView.setVisibility(View.VISIBLE);

      limitTextView.setMaxNum(maxLength);
      // Seeds the count for text set from the attribute above, which happened before the watcher
      // existed.
      limitTextView.updateCountText(editText.getText().toString().length());
      if (!allowOverflow) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
      } else {
        // setFilters replaces the whole list, so this empty array also clears filters the inner
        // field got from its layout.
        editText.setFilters(new InputFilter[]{});
      }
    } else {
      limitTextView.setVisibility(GONE);
    }
  }

  /**
   * Returns the inner field's live Editable, which reflects later edits.
   */
  public Editable getText() {
    return editText.getText();
  }

  public boolean requestEditFocus() {
    return editText.requestFocus();
  }

}
