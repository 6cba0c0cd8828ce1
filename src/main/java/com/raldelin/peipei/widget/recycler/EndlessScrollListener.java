package com.raldelin.peipei.widget.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls loadNextPage once the last items come near the viewport. Further calls are held back until
 * the item count grows.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 1;
    // The current offset index of data you have loaded
    private int currentPage = 1;
    // The total number of items seen on the previous scroll
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = false;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    @Override
    public void onScrolled(RecyclerView recycleView, int dx, int dy) {
        // This listener only ever calls loadNextPage with page 2 or higher.
        super.onScrolled(recycleView, dx, dy);

        // Child count stands in for the number of visible items.
        visibleItemCount = recycleView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // The wait is cleared only when the total exceeds the previous scroll's total by 2 or
        // more.
        if (loading) {
            if (totalItemCount > previousTotal + 1) {
                loading = false;
            }
        }
        previousTotal = totalItemCount;
        // A list that fits on screen never triggers. Example: total 20, visible 5, first 14 gives
        // 15 <= 15, so page 2 loads.
        if (!loading && totalItemCount > visibleItemCount &&
                totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;

            loadNextPage(currentPage);

            loading = true;
        }
    }

    public abstract void loadNextPage(int page);
}
