/*
 * Declares how a shop comment screen receives comment lists, flagged when cached, or an error
 * string.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ShopCommentBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface ShopCommentView extends ErrorView{
    void showComments(List<ShopCommentBean> comments, boolean isCache);

    void showCommentError(String error);
}
