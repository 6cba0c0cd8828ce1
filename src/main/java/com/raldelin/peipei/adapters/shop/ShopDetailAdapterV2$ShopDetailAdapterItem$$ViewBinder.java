/*
 * Populates the recommendation row holder's title text and product grid from its inflated layout,
 * and clears both references on unbind.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopDetailAdapterV2$ShopDetailAdapterItem$$ViewBinder<T extends ShopDetailAdapterV2.ShopDetailAdapterItem> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                View view;
                // Both views are required: unlike an optional lookup, a layout missing either id
                // makes binding fail instead of leaving the field null.
                view = finder.findRequiredView(source, R.id.shop_detail_recommend_title_tv, "field 'recommendTitleTv'");
                target.recommendTitleTv = finder.castView(view, R.id.shop_detail_recommend_title_tv, "field 'recommendTitleTv'");
                view = finder.findRequiredView(source, R.id.shop_detail_recommend_gv, "field 'recommendGv'");
                target.recommendGv = finder.castView(view, R.id.shop_detail_recommend_gv, "field 'recommendGv'");
        }

        @Override
        public void unbind(T target) {
                target.recommendTitleTv = null;
                target.recommendGv = null;
        }
}
