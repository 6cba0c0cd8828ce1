/*
 * Declares how an evaluation screen receives evaluation data, flagged when it came from cache, or
 * an error string instead.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ProductEvaluationBean;
import com.raldelin.peipei.view.ErrorView;

public interface ProductEvaluationView extends ErrorView{
    void showEvaluation(ProductEvaluationBean productEvaluationBean, boolean isCache);

    void showEvaluationError(String error);
}
