/*
 * Shows second-level product categories, each as an image with a title. The public constructor
 * passes the list to the protected one and then stores the context. createHolder gives each item a
 * MyAdapterItem, which binds its views and then shows a bean's Title and loads its ImageUrl with
 * the stored context.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.shop.ProductTypeBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class ProductTypeSecondAdapter extends BaseListAdapter<ProductTypeBean> {

    Context context;

    public ProductTypeSecondAdapter(Context context, List<ProductTypeBean> mList) {
        this(mList);
        this.context = context;
    }

    /**
     * Used alone, this leaves context null, and bindData later passes context to ImageLoader.
     */
    protected ProductTypeSecondAdapter(List<ProductTypeBean> mList) {
        super(mList);
    }

    @Override
    public ItemHolder createHolder(Object type) {
        return new MyAdapterItem();
    }

    class MyAdapterItem implements ItemHolder<ProductTypeBean> {

        @Bind(R.id.product_type_second_item_iv)
        BaseImageView itemIv;

        @Bind(R.id.product_type_second_item_tv)
        BaseTextView itemTv;

        @Override
        public int getLayoutId() {
            return R.layout.product_type_second_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ProductTypeBean itemBean, int position) {
            if (itemBean != null) {
                itemTv.setText(itemBean.Title);
                // The URL is passed as is, with no empty check or placeholder here; what a null or
                // empty URL shows depends on ImageLoader.loadCached.
                ImageLoader.loadCached(context, itemIv, itemBean.ImageUrl);
            }
        }
    }
}
