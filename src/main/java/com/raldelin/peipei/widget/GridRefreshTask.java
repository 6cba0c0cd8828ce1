/*
 * Runnable that starts the grid's refresh from code by calling autoRefresh(false) on its frame.
 */
package com.raldelin.peipei.widget;

class GridRefreshTask implements Runnable {
    private final UIRefreshGridView grid;

    GridRefreshTask(final UIRefreshGridView grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        grid.ptrFrame.autoRefresh(false);
    }
}
