/*
 * Lists the products of an order, one row per ShopCarVendorProduct, showing image, name, number
 * text and price. createHolder makes a holder for each row; bindViews attaches its views, and
 * bindData fills them from the bean, falling back to a placeholder image or empty text when a
 * field is empty.
 */
package com.raldelin.peipei.adapters.order;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class OrderProductAdapter extends BaseListAdapter<ShopCarVendorProduct> {
    /**
     * Kept here because the base constructor is called without a context; row image loading and
     * string formatting use this one.
     */
    private Context mContext;

    public OrderProductAdapter(Context context, List<ShopCarVendorProduct> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    public ItemHolder<ShopCarVendorProduct> createHolder(Object featureTag) {
        return new OrderProductAdapterItem();
    }

    class OrderProductAdapterItem implements ItemHolder<ShopCarVendorProduct> {

        @Bind(R.id.order_product_item_avatar_iv)
        BaseImageView avatarIv;
        @Bind(R.id.order_product_item_price_tv)
        BaseTextView priceTv;
        @Bind(R.id.order_product_item_num_tv)
        BaseTextView numTv;
        @Bind(R.id.order_product_item_name_tv)
        BaseTextView nameTv;

        @Override
        public int getLayoutId() {
            return R.layout.order_product_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ShopCarVendorProduct bean, int position) {
            // A null bean leaves every view untouched, so the row keeps whatever it showed before.
            if (null == bean) return;

            if (StringUtils.isNotEmpty(bean.imageUrl)) {
                ImageLoader.loadDefault(mContext, avatarIv, bean.imageUrl);
            } else {
                // Setting the placeholder explicitly replaces any image from an earlier bean when
                // this product has no URL.
                avatarIv.setImageResource(R.drawable.img_default_placeholder);
            }

            String name = StringUtils.isNotEmpty(bean.name) ? bean.name : "";
            nameTv.setText(name);

            // Example: a number of "3" is inserted into the resource string; an empty or missing
            // number gives an empty line.
            String num = "";
            if (StringUtils.isNotEmpty(bean.number)) {
                num = mContext.getString(R.string.order_confirm_product_item_price, bean.number);
            }
            numTv.setText(num);

            String price = StringUtils.isNotEmpty(bean.priceStr) ? bean.priceStr : "";
            priceTv.setText(price);
        }
    }
}
