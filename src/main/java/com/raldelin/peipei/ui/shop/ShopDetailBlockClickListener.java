/*
 * Routes taps on the shop detail block list to the screen each row stands for, using the shop's
 * new-product count to work out the row ranges.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.widget.recycler.OnItemActionListener;

class ShopDetailBlockClickListener implements OnItemActionListener {

    final ShopDetailActivity activity;
    final ShopBean shopBean;

    ShopDetailBlockClickListener(ShopDetailActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        // A null count counts as 0. With newNum 3, position 1 opens the full product list, 2 to 4
        // open NewProductList entries 0 to 2, 5 opens the comments, and 0 or anything above 5 does
        // nothing.
        int newNum = shopBean.NewProductCount == null ? 0 : shopBean.NewProductCount;
        if (position == 1) ShopProductListActivity.startWithData(activity, shopBean.ID, shopBean.shopCartNum);
        else if (position > 1 && position <= newNum + 1) {
            ProductBean bean = shopBean.NewProductList.get(position - 2);
            ProductDetailActivity.start(activity, bean.id);
        } else if (position == newNum + 2) ShopCommentListActivity.start(activity, shopBean.ID, true);
    }

    @Override
    public void onItemLongClick(View view, int position, Object object) {

    }

}
