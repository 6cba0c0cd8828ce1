/*
 * Binds the evaluation fragment's views by id. bind looks up each of the nine views in the
 * inflated layout, casts it to the field's type and assigns it. unbind clears every field so the
 * fragment no longer holds the views. Every view is required, so a layout lacking one of these ids
 * stops binding with an error that quotes the description string.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ProductDetailEvaluationFragment$$ViewBinder<T extends ProductDetailEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. The view local is reused for each lookup before its
   * cast, and the description text only shows up in the error raised when a lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_all_tv, "field 'allTv'");
    target.allTv = finder.castView(view, R.id.product_detail_behind_evaluation_all_tv, "field 'allTv'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_all_layout, "field 'allLayout'");
    target.allLayout = finder.castView(view, R.id.product_detail_behind_evaluation_all_layout, "field 'allLayout'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_good_tv, "field 'goodTv'");
    target.goodTv = finder.castView(view, R.id.product_detail_behind_evaluation_good_tv, "field 'goodTv'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_good_layout, "field 'goodLayout'");
    target.goodLayout = finder.castView(view, R.id.product_detail_behind_evaluation_good_layout, "field 'goodLayout'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_normal_tv, "field 'normalTv'");
    target.normalTv = finder.castView(view, R.id.product_detail_behind_evaluation_normal_tv, "field 'normalTv'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_normal_layout, "field 'normalLayout'");
    target.normalLayout = finder.castView(view, R.id.product_detail_behind_evaluation_normal_layout, "field 'normalLayout'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_bad_tv, "");
    target.badTv = finder.castView(view, R.id.product_detail_behind_evaluation_bad_tv, "");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_bad_layout, "field 'badLayout'");
    target.badLayout = finder.castView(view, R.id.product_detail_behind_evaluation_bad_layout, "field 'badLayout'");
    view = finder.findRequiredView(source, R.id.product_detail_behind_evaluation_list_lv, "field 'mListLv'");
    target.mListLv = finder.castView(view, R.id.product_detail_behind_evaluation_list_lv, "field 'mListLv'");
  }

  /**
   * Sets all nine fields to null so the views can be released once the fragment's view is gone;
   * the fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.allTv = null;
    target.allLayout = null;
    target.goodTv = null;
    target.goodLayout = null;
    target.normalTv = null;
    target.normalLayout = null;
    target.badTv = null;
    target.badLayout = null;
    target.mListLv = null;
  }
}
