/*
 * Lists recommendation groups, each row showing a title and a non-scrolling grid of that group's
 * products. Each row's holder supplies its layout id, binds its views by id in bindViews, and on
 * every bindData builds a fresh product grid adapter from the bean together with a click listener
 * tied to that bean.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UINoScrollGridView;

import java.util.List;

public class ShopDetailAdapterV2 extends BaseListAdapter<ShopDetailRecommendBean> {

    public ShopDetailAdapterV2(Context context, List<ShopDetailRecommendBean> list) {
        super(context, list);
    }

    @Override
    public ItemHolder createHolder(Object item) {
        // Every row gets the same holder type; the item argument does not pick among layouts.
        return new ShopDetailAdapterItem();
    }

    class ShopDetailAdapterItem implements ItemHolder<ShopDetailRecommendBean> {
        final ShopDetailAdapterV2 adapter = ShopDetailAdapterV2.this;

        @Bind(R.id.shop_detail_recommend_title_tv)
        BaseTextView recommendTitleTv;
        @Bind(R.id.shop_detail_recommend_gv)
        UINoScrollGridView recommendGv;

        @Override
        public int getLayoutId() {
            return R.layout.shop_detail_recommend_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ShopDetailRecommendBean bean, int position) {
            // A null bean leaves the row's views as they were last bound.
            if (bean != null) {
                recommendTitleTv.setText(StringUtils.isNotEmpty(bean.title) ? bean.title : "");
                // A new grid adapter per bind, since each group has its own product list; this
                // local shadows the holder's adapter field.
                ShopDetailRecommendProductAdapterV2 adapter = new ShopDetailRecommendProductAdapterV2(context, bean.products);
                recommendGv.setAdapter(adapter);
                recommendGv.setOnItemClickListener(new ShopDetailRecommendItemClickListener(this, bean));
            }
        }

    }

}
