/*
 * Shows a list of ProductBean items on top of BaseListAdapter, one row per bean. createHolder
 * hands out a new ProductAdapterItem for each row. The holder reports its layout, gets its fields
 * filled by ButterKnife from the inflated root in bindViews, and fills the image and text views
 * from a bean in bindData. The context given to the constructor is kept for image loading.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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
import com.raldelin.peipei.widget.ui.UITextView;

import java.util.List;

/**
 * 商品列表
 */
public class ProductListAdapter extends BaseListAdapter<ProductBean> {

    /**
     * Read only by bindData to load product images.
     */
    private Context context;

    public ProductListAdapter(Context context, List<ProductBean> mList) {
        super(mList);
        this.context = context;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        // The type argument is ignored, so every row uses the same holder and layout.
        return new ProductAdapterItem();
    }

    class ProductAdapterItem implements ItemHolder<ProductBean> {

        @Bind(R.id.product_list_item_avatar_iv)
        BaseImageView avatarIv;

        @Bind(R.id.product_list_item_name_tv)
        BaseTextView nameTv;

        @Bind(R.id.product_list_item_shop_name_tv)
        BaseTextView shopNameTv;

        @Bind(R.id.product_list_item_price_tv)
        BaseTextView priceTv;

        @Bind(R.id.product_list_item_market_price_tv)
        UITextView marketPriceTv;


        @Override
        public int getLayoutId() {
            return R.layout.product_list_item;
        }

        @Override
        public void bindViews(View root) {
            // Must run before bindData, which uses the bound fields without null checks.
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ProductBean productBean, int position) {

            // A null bean changes nothing, so the views keep whatever they last showed.
            if (productBean != null) {
                // When the URL is null or empty, the placeholder drawable is set instead, so the
                // image view does not keep an earlier image.
                if (StringUtils.isNotEmpty(productBean.imageUrl)) {
                    ImageLoader.loadDefault((Context) context, (ImageView) avatarIv, productBean.imageUrl);
                } else {
                    avatarIv.setImageResource(R.drawable.img_default_placeholder);
                }

                nameTv.setText(productBean.name);
                shopNameTv.setText(productBean.shopName);
                priceTv.setText(productBean.currentPriceStr);
                // Both prices come from the bean's preformatted strings; no number formatting
                // happens here.
                marketPriceTv.setText(productBean.originalPriceStr);
            }
        }
    }
}
