/*
 * Runnable that shows the soft keyboard for the activity's contentEt; initLogic posts it with a
 * 100 ms delay.
 */
package com.raldelin.peipei.ui.search;

import com.raldelin.peipei.util.KeyboardUtils;

/**
 *显示键盘延迟界面
 */
class ShowKeyboardRunnable implements Runnable{
  final SearchActivity activity;

  ShowKeyboardRunnable(SearchActivity activity) {
    this.activity = activity;
  }
  @Override
  public void run() {
    KeyboardUtils.showKeyboard(activity.contentEt);
  }
}
