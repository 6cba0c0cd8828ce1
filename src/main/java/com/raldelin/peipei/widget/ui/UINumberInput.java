/*
 * Stepper control: minus and plus buttons move an integer in a text field by a fixed step without
 * leaving [minValue, maxValue]. initView inflates the layout, reads limits, step and starting
 * value from attributes and writes the clamped value into the field. It then routes the clicks of
 * all three children to onClick. Each click re-parses the field text rather than keeping a running
 * number, so manual edits are picked up. Button changes go to the value listener, taps on the
 * field to the number-click listener.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseEditText;
import com.raldelin.peipei.widget.ui.listener.UINumberInputValueChangeListener;

public class UINumberInput extends FrameLayout implements View.OnClickListener {

  //最大值、最小值、当前值、步长
  private int maxValue = Integer.MAX_VALUE, minValue = 1, currentValue, stepValue = 1;

  ImageView minusButton;
  ImageView plusButton;

  BaseEditText numberEdit;

  private UINumberInputValueChangeListener valueChangeListener;
  private OnNumberClickListener numberClickListener;

  public UINumberInput(Context context) {
    super(context);
    initView(context, null);
  }

  public UINumberInput(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public UINumberInput(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(WidgetResources.LayoutRes.ui_number_input, this);

    minusButton = (ImageView)view.findViewById(WidgetResources.IdRes.number_input_minus);
    plusButton = (ImageView)view.findViewById(WidgetResources.IdRes.number_input_plus);
    numberEdit = (BaseEditText)view.findViewById(WidgetResources.IdRes.number_input_edit);

    if (attributeSet != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, WidgetResources.StyleableRes.UINumberInput);

      // With attributes, the maximum defaults to an integer resource instead of the
      // Integer.MAX_VALUE field value.
      maxValue = typedArray.getInteger(WidgetResources.StyleableRes.UINumberInput_maxValue, getResources().getInteger(WidgetResources.IntegerRes.number_input_max));
      minValue = typedArray.getInteger(WidgetResources.StyleableRes.UINumberInput_minValue, 1);

      currentValue = typedArray.getInteger(WidgetResources.StyleableRes.UINumberInput_value, 1);

      stepValue = typedArray.getInteger(WidgetResources.StyleableRes.UINumberInput_step, 1);

      //最大值、最小值绑定
      if (currentValue > maxValue) {
        numberEdit.setText(String.valueOf(maxValue));
      } else if (currentValue < minValue) {
        numberEdit.setText(String.valueOf(minValue));
      } else {
        numberEdit.setText(String.valueOf(currentValue));
      }

      typedArray.recycle();
    }

    bindClickListeners();
  }

  private void bindClickListeners() {
    minusButton.setOnClickListener(this);
    plusButton.setOnClickListener(this);
    numberEdit.setOnClickListener(this);
  }


  @Override
  public void onClick(View v) {
    int clickedId = v.getId();

    String editNumString = numberEdit.getText().toString();
    int editNum = 0;
    try {
      // Empty or non-numeric text leaves editNum at 0, so a following plus counts up from 0.
      editNum = Integer.valueOf(editNumString);
    } catch (NumberFormatException e) {

    }

    if (clickedId == WidgetResources.IdRes.number_input_minus) {
      if (editNum > minValue) {
        // A step that would cross the bound is refused rather than clamped: min 1, step 2, value 2
        // would give 0, so nothing changes.
        if ((editNum - stepValue) >= minValue) {
          numberEdit.setText(String.valueOf(editNum - stepValue));

          if (valueChangeListener != null) {
            // The listener gets the new number, not the field text, and only after the field is
            // updated.
            valueChangeListener.onValueChange(numberEdit, editNum - stepValue);
          }
        }
      }
    } else if (clickedId == WidgetResources.IdRes.number_input_plus) {
      if (editNum < maxValue) {
        // Same rule upward: max 10, step 3, value 8 would give 11, so the value stays 8.
        if ((editNum + stepValue) <= maxValue) {
          numberEdit.setText(String.valueOf(editNum + stepValue));

          if (valueChangeListener != null) {
            valueChangeListener.onValueChange(numberEdit, editNum + stepValue);
          }
        }
      }
    } else if (clickedId == WidgetResources.IdRes.number_input_edit) {
      // Field taps are not parsed or checked; they only reach the number-click listener, when one
      // is set.
      if (numberClickListener != null)
        numberClickListener.onNumberClick(v);
    }
  }

  public void setValueChangeListener(UINumberInputValueChangeListener valueChangeListener) {
    this.valueChangeListener = valueChangeListener;
  }

  public Editable getText() {
    return numberEdit.getText();
  }

  /**
   * Writes the text as given, with no range check and no value-listener call.
   */
  public void setText(CharSequence text) {
    numberEdit.setText(text);
  }

  public void setOnNumberClickListener(OnNumberClickListener listener) {
    this.numberClickListener = listener;
  }

  public interface OnNumberClickListener {
    void onNumberClick(View v);
  }

  /**
   * 设置光标到后面
   */
  public void setSelectionEnd() {
    if (StringUtils.isNotEmpty(numberEdit.toString())) {
      Editable editText = numberEdit.getText();
      Selection.setSelection(editText, editText.length());
    }
  }
}
