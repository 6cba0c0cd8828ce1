/*
 * Forwards a tap on a search list row to the adapter's item listener. It passes the row's root
 * view and the position captured when the row was bound, and always passes null as the third
 * argument.
 */
package com.raldelin.peipei.adapters.search;

import android.view.View;

class HolderClickListener implements View.OnClickListener {

    final SearchAdapter adapter;
    final SearchAdapter.RecyclerViewHolder holder;
    final int position;

    HolderClickListener(SearchAdapter adapter,
                        SearchAdapter.RecyclerViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets clicks; with
        // none set the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder.rootView, position, null);
        }
    }
}
