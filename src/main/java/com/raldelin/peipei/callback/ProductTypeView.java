/*
 * Declares callbacks for showing a list of product types and a list of their sub types, with a
 * separate error callback for each level.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ProductTypeBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface ProductTypeView extends ErrorView{
    void showTypes(List<ProductTypeBean> types);

    void showSubTypes(List<ProductTypeBean> subTypesBeanList);

    void showTypeError(String error);

    void showSubTypeError(String error);
}
