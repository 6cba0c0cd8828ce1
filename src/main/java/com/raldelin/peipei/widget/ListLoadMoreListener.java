/*
 * Relays a load-more request from the cube LoadMoreContainer to the list's refreshListener,
 * passing the container along, and does nothing while no listener is set.
 */
package com.raldelin.peipei.widget;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class ListLoadMoreListener implements LoadMoreHandler {
    private final UIRefreshListView list;

    ListLoadMoreListener(final UIRefreshListView list) {
        this.list = list;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        if (list.refreshListener != null) {
            list.refreshListener.onLoadMore(container);
        }
    }
}
