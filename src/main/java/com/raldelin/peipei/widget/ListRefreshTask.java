/*
 * Runnable that starts the list's refresh from code, passing the animated flag fixed at
 * construction straight to autoRefresh on its frame.
 */
package com.raldelin.peipei.widget;

class ListRefreshTask implements Runnable {
    private final UIRefreshListView list;
    private final boolean animated;

    ListRefreshTask(final UIRefreshListView list, final boolean animated) {
        this.list = list;
        this.animated = animated;
    }

    @Override
    public void run() {
        list.ptrFrame.autoRefresh(animated);
    }
}
