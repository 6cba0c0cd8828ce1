/*
 * Lists product-category entries as a column of text rows, with the row at selectedPosition marked
 * as chosen. That row gets a white background and no right divider, while every other row gets the
 * product_type_bg color and a visible divider. Each createHolder call returns a new
 * TextAdapterItem whose bindData paints its row. A caller moves the choice with
 * setSelectedPosition, and the new state shows when rows are bound again.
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
import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;
import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class ShopDetailProductCarTypeAdapter extends BaseListAdapter<ShopDetailProductDropDownBean> {

    /**
     * Index of the highlighted row; it starts at 0, so the first entry is highlighted until
     * another index is set.
     */
    private int selectedPosition = 0;

    protected ShopDetailProductCarTypeAdapter(List<ShopDetailProductDropDownBean> dataList) {
        super(dataList);
    }

    /**
     * bindData reads the inherited context for color lookups, and the protected constructor does
     * not set it.
     */
    public ShopDetailProductCarTypeAdapter(Context context, List<ShopDetailProductDropDownBean> dataList) {
        this(dataList);
        this.context = context;
    }

    @Override
    public ItemHolder createHolder(Object item) {
        return new TextAdapterItem();
    }

    class TextAdapterItem implements ItemHolder<ShopDetailProductDropDownBean> {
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
        public void bindData(ShopDetailProductDropDownBean data, int position) {
            if (data != null) {
                // Example: with selectedPosition 2, row 2 turns white and hides its divider, while
                // rows 0, 1 and 3 get product_type_bg and show the divider.
                if (selectedPosition == position) {
                    rootLayout.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
                    rightLineView.setVisibility(View.GONE);
                } else {
                    rootLayout.setBackgroundColor(ResourceUtils.getColor(context, R.color.product_type_bg));
                    rightLineView.setVisibility(View.VISIBLE);
                }
                titleTv.setText(data.name);
            }
        }
    }

    /**
     * Only stores the index; nothing is redrawn here, so rows show the change on their next
     * bindData.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
