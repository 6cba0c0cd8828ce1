/*
 * Relays a load-more request from the cube LoadMoreContainer to the grid's refreshListener,
 * passing the container along, and does nothing while no listener is set.
 */
package com.raldelin.peipei.widget;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class GridLoadMoreListener implements LoadMoreHandler {
    private final UIRefreshGridView grid;

    GridLoadMoreListener(final UIRefreshGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        if (grid.refreshListener != null) {
            grid.refreshListener.onLoadMore(container);
        }
    }
}
