/*
 * Populates a product grid cell holder with its image, tag image, title, price and cart icon
 * views, and clears them on unbind. Each lookup is required, so the inflated cell layout must
 * contain all five ids or binding fails, and castView checks that each view matches its field's
 * type, naming the field in the error.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopDetailProductAdapterV2$ShopDetailProductAdapterItem$$ViewBinder<T extends ShopDetailProductAdapterV2.ShopDetailProductAdapterItem> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                View view;
                // The same local view is reused for each lookup; each required lookup fails on its
                // own id, quoting the field name.
                view = finder.findRequiredView(source, R.id.shop_detail_content_product_iv, "field 'productIv'");
                target.productIv = finder.castView(view, R.id.shop_detail_content_product_iv, "field 'productIv'");
                view = finder.findRequiredView(source, R.id.shop_detail_content_product_tag_iv, "field 'productTagIv'");
                target.productTagIv = finder.castView(view, R.id.shop_detail_content_product_tag_iv, "field 'productTagIv'");
                view = finder.findRequiredView(source, R.id.shop_detail_content_product_title_iv, "field 'productTitleIv'");
                target.productTitleIv = finder.castView(view, R.id.shop_detail_content_product_title_iv, "field 'productTitleIv'");
                view = finder.findRequiredView(source, R.id.shop_detail_content_product_price_iv, "field 'productPriceIv'");
                target.productPriceIv = finder.castView(view, R.id.shop_detail_content_product_price_iv, "field 'productPriceIv'");
                view = finder.findRequiredView(source, R.id.shop_detail_content_product_shop_car_iv, "field 'productShopCarIv'");
                target.productShopCarIv = finder.castView(view, R.id.shop_detail_content_product_shop_car_iv, "field 'productShopCarIv'");
        }

        @Override
        public void unbind(T target) {
                // Nulls all five references so the holder no longer keeps the cell's views.
                target.productIv = null;
                target.productTagIv = null;
                target.productTitleIv = null;
                target.productPriceIv = null;
                target.productShopCarIv = null;
        }
}
