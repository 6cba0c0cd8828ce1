/*
 * Lists a shop's products in its detail header, each row showing a picture, a name, a price text
 * and a buy button. createHolder returns a new ProductAdapterItem laid out with
 * shop_detail_header_product_item. Its bindData fills the views from a ProductBean and hands taps
 * on the buy button to a ProductClickListener built with the holder and that bean. Image loading
 * uses mContext, which the constructor stores instead of passing it to the base class.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UILinearButton;

import java.util.List;

public class ShopProductAdapter extends BaseListAdapter<ProductBean> {
    Context mContext;

    public ShopProductAdapter(Context context, List<ProductBean> productBeanList) {
        super(productBeanList);
        this.mContext = context;
    }

    @Override
    public ItemHolder createHolder(Object item) {
        return new ProductAdapterItem();
    }

    class ProductAdapterItem implements ItemHolder<ProductBean> {
        /**
         * Exposes the enclosing adapter to anything handed this holder, such as the buy-button
         * listener.
         */
        final ShopProductAdapter adapter = ShopProductAdapter.this;
        @Bind(R.id.shop_detail_header_product_item_avatar_iv)
        BaseImageView avatarIv;
        @Bind(R.id.shop_detail_header_product_item_price_tv)
        BaseTextView priceTv;
        @Bind(R.id.shop_detail_header_product_item_buy_btn)
        UILinearButton buyBtn;
        @Bind(R.id.shop_detail_header_product_item_name_tv)
        BaseTextView nameTv;

        @Override
        public int getLayoutId() {
            return R.layout.shop_detail_header_product_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ProductBean data, int position) {
            if (data != null) {
                // An empty imageUrl gets the default placeholder, so the picture never keeps one
                // from data bound earlier.
                if (StringUtils.isNotEmpty(data.imageUrl)) {
                    ImageLoader.loadCached(mContext, avatarIv, data.imageUrl);
                } else {
                    avatarIv.setImageResource(R.drawable.img_default_placeholder);
                }
                // A missing name or price shows as an empty string.
                nameTv.setText(StringUtils.isNotEmpty(data.name) ? data.name : "");
                priceTv.setText(StringUtils.isNotEmpty(data.currentPriceStr) ? data.currentPriceStr : "");
                // Each bind sets a new listener that replaces the last, so a tap on buy always
                // carries the bean bound most recently.
                buyBtn.setOnClickListener(new ProductClickListener(this, data));
            }
        }
    }
}
