/*
 * Declares how collected shops arrive as a BasePaginationBean wrapping a list, and a hook taking
 * the page number to load.
 */
package com.raldelin.peipei.view.self;

import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.self.CollectionShopBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface CollectionShopView extends ErrorView {
    void showShops(BasePaginationBean<List<CollectionShopBean>> shopBean);

    void loadShopPage(int page);
}
