/*
 * Turns a tap on a hot keyword grid cell into a search: the tapped position indexes the adapter's
 * keyword list, and that keyword goes to the hosting search activity.
 */
package com.raldelin.peipei.adapters.search;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.ui.search.SearchActivity;

class KeyWordClickListener implements AdapterView.OnItemClickListener {

    final SearchAdapter adapter;

    KeyWordClickListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list the grid adapter was built on; the adapter's context
        // must be a SearchActivity or the cast fails.
        KeyWordBean bean = adapter.hotKeyWords.get(position);
        ((SearchActivity)adapter.context).search(bean.KeyWord);
    }
}
