/*
 * Shows products as cells with an image, an optional tag badge, a name, a price and a cart icon.
 * The holder names its layout, binds its five views by id in bindViews, and bindData fills them
 * for one ProductBean, attaching a click listener that carries that bean to the cart icon.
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

import java.util.List;

public class ShopDetailProductAdapterV2 extends BaseListAdapter<ProductBean> {

    public ShopDetailProductAdapterV2(Context context, List<ProductBean> list) {
        super(context, list);
    }

    @Override
    public ItemHolder createHolder(Object item) {
        // Each cell gets the same holder type regardless of the item passed in.
        return new ShopDetailProductAdapterItem();
    }

    class ShopDetailProductAdapterItem implements ItemHolder<ProductBean> {
        final ShopDetailProductAdapterV2 adapter = ShopDetailProductAdapterV2.this;

        @Bind(R.id.shop_detail_content_product_iv)
        BaseImageView productIv;
        @Bind(R.id.shop_detail_content_product_tag_iv)
        BaseImageView productTagIv;
        @Bind(R.id.shop_detail_content_product_title_iv)
        BaseTextView productTitleIv;
        @Bind(R.id.shop_detail_content_product_price_iv)
        BaseTextView productPriceIv;
        @Bind(R.id.shop_detail_content_product_shop_car_iv)
        BaseImageView productShopCarIv;

        @Override
        public int getLayoutId() {
            return R.layout.shop_product_list_v2_content_product_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ProductBean bean, int position) {
            // A null bean leaves the cell as it was last bound.
            if(bean != null){
                // A missing image URL falls back to the placeholder, so if this cell is reused it
                // does not keep another product's image.
                if (StringUtils.isNotEmpty(bean.imageUrl)) {
                    ImageLoader.loadDefault(context, productIv, bean.imageUrl);
                } else {
                    productIv.setImageResource(R.drawable.img_default_placeholder);
                }
                // The tag badge is loaded only when a tag image URL exists and is otherwise hidden
                // with GONE, so a reused cell does not show another product's tag.
                if (StringUtils.isNotEmpty(bean.tagImg)) {
                    ImageLoader.loadOptionalFade(context, productTagIv, bean.tagImg, false);
                    productTagIv.setVisibility(View.VISIBLE);
                } else {
                    productTagIv.setVisibility(View.GONE);
                }
                // Empty or missing name and price become empty text.
                productTitleIv.setText(StringUtils.isNotEmpty(bean.name) ? bean.name : "");
                productPriceIv.setText(StringUtils.isNotEmpty(bean.currentPriceStr) ? bean.currentPriceStr : "");
                // A new listener per bind ties the cart icon to the product currently shown.
                productShopCarIv.setOnClickListener(new ShopDetailProductItemClickListener(this, bean));
            }
        }

    }

}
