/*
 * List view measured at the full height of all its rows, so the list itself never scrolls and an
 * enclosing view does.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.raldelin.peipei.widget.base.BaseListView;

public class UINoScrollListView extends BaseListView {

  public UINoScrollListView(Context context) {
    super(context);
  }

  public UINoScrollListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UINoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // MAX_VALUE>>2 is the largest size a MeasureSpec can encode; under AT_MOST, ListView sums
    // every row instead of fitting the parent.
    int expandHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandHeightSpec);
  }
}
