/*
 * Turns taps on the search list into actions on its SearchActivity, using the activity's
 * historyList to map a row position to a history entry or to the clear action.
 */
package com.raldelin.peipei.ui.search;

import android.view.View;

import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.widget.recycler.OnItemActionListener;

import rx.Subscription;

/**
 * 搜索页面 item点击事件
 */
class SearchItemClickListener implements OnItemActionListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View v, int pos, Object obj) {

    // Position historyList.size() + 1 clears the history; with 3 entries, pos 4 clears. Other
    // positions map to history index pos - 1, so pos 1 opens entry 0.
    if (pos == activity.historyList.size() + 1) {
      Subscription s=activity.presenter.clearHistory();
      activity.addSubscription(s);
    } else if (activity.historyList != null && activity.historyList.size() > 0) {
      SearchHistoryEntity entity = activity.historyList.get(pos - 1);
      String key = entity.getKeyword();
      activity.search(key);
    }
  }

  @Override
  public void onItemLongClick(View v, int pos, Object obj) {

  }
}
