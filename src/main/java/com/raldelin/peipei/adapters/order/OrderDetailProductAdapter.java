/*
 * Lists the product items of an order detail on top of the shared BaseListAdapter, which gets row
 * holders from createHolder. Each holder supplies its layout and binds its four views with
 * ButterKnife. It then fills those views from an OrderSubmitItemBean, with a fallback for each
 * missing field.
 */
package com.raldelin.peipei.adapters.order;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.order.OrderSubmitItemBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

/**
 * 订单详情里的商品项列表
 */
public class OrderDetailProductAdapter extends BaseListAdapter<OrderSubmitItemBean> {

    public OrderDetailProductAdapter(Context context, List<OrderSubmitItemBean> list) {
        super(context, list);
    }

    @Override
    public ItemHolder createHolder(Object type) {
        // The type argument is ignored, so every row uses the same holder.
        return new OrderProductAdapterItem();
    }

    /**
     * A non-static inner class, so bindData can use the enclosing adapter's context.
     */
    class OrderProductAdapterItem implements ItemHolder<OrderSubmitItemBean> {

        @Bind(R.id.order_detail_product_item_iv)
        BaseImageView itemIv;
        @Bind(R.id.order_detail_product_item_price_tv)
        BaseTextView itemPriceTv;
        @Bind(R.id.order_detail_product_item_num_tv)
        BaseTextView itemNumTv;
        @Bind(R.id.order_detail_product_item_name_tv)
        BaseTextView itemNameTv;

        @Override
        public int getLayoutId() {
            return R.layout.order_detail_product_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {
        }

        @Override
        public void bindData(OrderSubmitItemBean itemData, int position) {
            // A null item returns before touching any view, so the views keep their current
            // contents.
            if (itemData == null) {
                return;
            }
            if (StringUtils.isNotEmpty(itemData.imageUrl)) {
                ImageLoader.loadCached(context, itemIv, itemData.imageUrl);
            } else {
                // Without a URL the placeholder is set explicitly, so the view does not keep an
                // image loaded earlier.
                itemIv.setImageResource(R.drawable.img_default_placeholder);
            }
            itemNameTv.setText(StringUtils.isNotEmpty(itemData.name) ? itemData.name : "");
            // A present number is formatted through the quantity string resource. An empty one
            // shows the bare text "0" without that format.
            itemNumTv.setText(StringUtils.isNotEmpty(itemData.number) ? context.getString(R.string.order_detail_product_num_text, itemData.number) : "0");
            itemPriceTv.setText(StringUtils.isNotEmpty(itemData.priceStr) ? itemData.priceStr : context.getString(R.string.order_detail_price_default_text));
        }
    }
}
