/*
 * Declares how collected goods arrive as a BasePaginationBean wrapping a list, and a hook taking
 * the page number to load next.
 */
package com.raldelin.peipei.view.self;

import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.self.CollectionGoodBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface CollectionGoodsView extends ErrorView {
    void showGoods(BasePaginationBean<List<CollectionGoodBean>> goodsBean);

    void loadGoodsPage(int page);
}
