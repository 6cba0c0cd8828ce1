/*
 * Lists the first level of product categories and highlights one row as selected. The adapter
 * holds the selected position, and setSelectedPosition changes it. Each TextAdapterItem compares
 * that position with its own in bindData to choose the background color and whether the right
 * divider shows. setSelectedPosition only stores the value, so rows pick up a new choice the next
 * time bindData runs.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.shop.ProductTypeBean;
import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

/**
 * 商品分类 左侧
 */
public class ProductTypeFirstAdapter extends BaseListAdapter<ProductTypeBean> {

    Context context;
    /**
     * Starts at 0, so the first category is highlighted until another position is set.
     */
    private int selectedPosition = 0;

    /**
     * With only this constructor, context stays null, yet bindData passes context to
     * ResourceUtils.getColor.
     */
    protected ProductTypeFirstAdapter(List<ProductTypeBean> mList) {
        super(mList);

    }

    public ProductTypeFirstAdapter(Context context, List<ProductTypeBean> mList) {
        this(mList);
        this.context = context;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        return new TextAdapterItem();
    }

    /**
     * There is no range check: a position outside the list matches no row, and every row then
     * shows as unselected.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    class TextAdapterItem implements ItemHolder<ProductTypeBean> {

        @Bind(R.id.product_type_first_item_tv)
        BaseTextView titleTv;

        @Bind(R.id.product_type_first_root_layout)
        LinearLayout rootLayout;

        @Bind(R.id.product_type_first_item_right_divider_v)
        View rightLineView;

        @Override
        public int getLayoutId() {
            return R.layout.product_type_first_item;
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
                // Example: with selectedPosition 2, row 2 gets a white background and a hidden
                // divider. Rows 0, 1 and 3 get the category background with the divider visible.
                if (selectedPosition == position) {
                    rootLayout.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
                    rightLineView.setVisibility(View.GONE);
                } else {
                    rootLayout.setBackgroundColor(ResourceUtils.getColor(context, R.color.product_type_bg));
                    rightLineView.setVisibility(View.VISIBLE);
                }
                titleTv.setText(itemBean.Title);
            }
        }
    }
}
