/*
 * GridView that reports the full height of its content instead of a bounded, scrolling one.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class UINoScrollGridView extends GridView {
  /**
   * 调用父类的有一个参数的构造函数
   * @param context
   */
  public UINoScrollGridView(Context context) {
    super(context);
  }

  /**
   * 调用父类有2个参数的构造函数
   * @param context
   * @param attrs
   */
  public UINoScrollGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //重新生成高度MeasureSpec，使其按内容展开全部高度
    int expanedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expanedHeightSpec);
  }
}
