/*
 * Shows a shop's recommended products as list rows, each with a square picture, a name, a price
 * text and a cart icon. Each createHolder call returns a new RecommendAdapterItem, which inflates
 * shop_detail_recommend_product_item and binds its views with ButterKnife. Its bindData then fills
 * those views from a ShopDetailRecommendProductBean. A tap on the cart icon goes to a
 * RecommendProductClickListener built with the holder and that row's bean.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendProductBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UISquareImageView;

import java.util.List;

public class ShopDetailRecommendProductAdapterV2 extends BaseListAdapter<ShopDetailRecommendProductBean> {

    public ShopDetailRecommendProductAdapterV2(Context context, List<ShopDetailRecommendProductBean> productBeanList) {
        // Passes the context to the base class; bindData reads that inherited field for image
        // loading.
        super(context, productBeanList);
    }

    @Override
    public ItemHolder createHolder(Object object) {
        return new RecommendAdapterItem();
    }

    class RecommendAdapterItem implements ItemHolder<ShopDetailRecommendProductBean> {
        /**
         * Exposes the enclosing adapter to anything given this holder, such as the cart-icon
         * listener.
         */
        final ShopDetailRecommendProductAdapterV2 adapter = ShopDetailRecommendProductAdapterV2.this;
        @Bind(R.id.shop_detail_recommend_product_iv)
        UISquareImageView productIv;
        @Bind(R.id.shop_detail_recommend_product_shop_car_iv)
        BaseImageView productShopCarIv;
        @Bind(R.id.shop_detail_recommend_product_title_iv)
        BaseTextView productTitleIv;
        @Bind(R.id.shop_detail_recommend_product_price_iv)
        BaseTextView productPriceIv;

        @Override
        public int getLayoutId() {
            return R.layout.shop_detail_recommend_product_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ShopDetailRecommendProductBean data, int position) {
            if (data != null) {
                // Without a URL the placeholder is set explicitly, so the view never keeps a
                // picture from data bound to it earlier.
                if (StringUtils.isNotEmpty(data.imageUrl)) {
                    ImageLoader.loadCached(context, productIv, data.imageUrl);
                } else {
                    productIv.setImageResource(R.drawable.img_default_placeholder);
                }
                // A missing name or price becomes an empty string rather than leaving earlier text
                // in place.
                productTitleIv.setText(StringUtils.isNotEmpty(data.name) ? data.name : "");
                productPriceIv.setText(StringUtils.isNotEmpty(data.currentPriceStr) ? data.currentPriceStr : "");
                // Each bind attaches a new listener that replaces the previous one, so a tap
                // always refers to the bean bound most recently.
                productShopCarIv.setOnClickListener(new RecommendProductClickListener(this, data));
            }
        }
    }
}
