/*
 * Handles a click on the evaluation list's retry button: it reloads from page 1 and, when no
 * comments have been loaded yet, first switches the list back to its content view.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

class EvaluationRetryListener implements View.OnClickListener {

    final ProductDetailEvaluationFragment fragment;

    EvaluationRetryListener(ProductDetailEvaluationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.comments.isEmpty())
            fragment.mListLv.showContent();
        fragment.pageIndex = 1;
        fragment.loadEvaluations();
    }
}
