/*
 * Drives an expandable shopping cart list in which each group is a vendor and each child is one of
 * that vendor's products. Group and child rows are inflated once and their views cached in holders
 * stored in the view tag. Every getGroupView or getChildView call then refreshes the row from the
 * ShopCarVendor or ShopCarVendorProduct bean. The adapter changes no bean itself. Each checkbox
 * click, quantity change or quantity tap goes to a small listener class that reads the adapter's
 * batchMode and listener fields and calls the matching normal or InBatch callback of
 * OnShopCarChangeListener.
 */
package com.raldelin.peipei.adapters.shopcar;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UINumberInput;

import java.util.List;

public class ShopCarAdapter extends BaseExpandableListAdapter {

    /**
     * Vendors with their product lists. A null list yields zero groups, while getChildrenCount and
     * the getters index into it directly.
     */
    private List<ShopCarVendor> vendors;

    /**
     * Receiver of every row event; while it is null, clicks and quantity changes are dropped.
     */
    OnShopCarChangeListener listener;

    public ShopCarAdapter(Context context, List<ShopCarVendor> vendors) {
        this.vendors = vendors;
        this.context = context;
    }

    public void setOnShopCarChangeListener(OnShopCarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Cart change callbacks, addressed by group and child position. Each event has a normal form
     * and an InBatch form, and batchMode decides which one the row listeners call.
     */
    public interface OnShopCarChangeListener {
        /**
         * 供应商发生变化
         *
         * @param check         true: 选择，false:非选择
         */
        void onVendorCheckChanged(int groupPosition, boolean check);

        /**
         * 商品发生变化
         *
         * @param check         true: 选择，false:非选择
         */
        void onProductCheckChanged(int groupPosition, int childPosition, boolean check);

        /**
         * 商品数量变化
         */
        void onProductNumberChanged(int groupPosition, int childPosition, String num);

        /**
         * Batch-mode counterparts of the three callbacks above, with the same arguments.
         */
        void onVendorCheckChangedInBatch(int groupPosition, boolean check);

        void onProductCheckChangedInBatch(int groupPosition, int childPosition, boolean check);

        void onProductNumberChangedInBatch(int groupPosition, int childPosition, String num);
    }

    /**
     * Read by each row listener when an event happens, not at bind time, so switching modes takes
     * effect without rebinding rows.
     */
    boolean batchMode = false;

    /**
     * 外部调用，是否是批量操作
     */
    public void setBatchMode(boolean mode) {
        batchMode = mode;
    }

    /**
     * Used to inflate rows and load images. ShopCarNumberClickListener also casts it to
     * AbstractBaseActivity to show its dialog, so it must be such an activity.
     */
    Context context;

    @Override
    public int getGroupCount() {
        return vendors == null ? 0 : vendors.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return vendors.get(groupPosition).products.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return vendors.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return vendors.get(groupPosition).products.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id follows the position,
        // not the item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder = null;
        // On first use of a row view, the vendor header is inflated and its views are cached in
        // the tag; reused views take the cached holder instead.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.shop_car_item_title, parent, false);
            holder.titleTv = (BaseTextView) ViewFinder
                    .findView(convertView, R.id.shop_car_item_title_tv);
            holder.checkBox = (AppCompatCheckBox) ViewFinder
                    .findView(convertView, R.id.shop_car_item_title_cb);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ShopCarVendor vendor = vendors.get(groupPosition);
        holder.titleTv
                .setText(
                        StringUtils.isNotEmpty(vendor.shopName) ? vendor.shopName : "");
        // A checkStatus of "1" means checked; any other value shows unchecked.
        if (StringUtils.isEqual("1", vendor.checkStatus)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        //供应商状态设置
        final AppCompatCheckBox cb = holder.checkBox;
        // A click listener is used rather than a checked-change listener, so only user taps report
        // and the setChecked calls made while binding do not. A fresh listener carries this row's
        // group position, because the view may be reused for another vendor.
        cb.setOnClickListener(new ShopCarCheckListener(this, groupPosition, cb));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // Same inflate-or-reuse pattern as getGroupView, caching the product row's six views.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.shop_car_item_content, parent, false);
            holder.checkBox = (AppCompatCheckBox) ViewFinder
                    .findView(convertView, R.id.shop_car_item_content_cb);
            holder.imageView = (BaseImageView) ViewFinder
                    .findView(convertView, R.id.shop_car_item_content_iv);
            holder.nameTv = (BaseTextView) ViewFinder
                    .findView(convertView, R.id.shop_car_item_content_name_tv);
            holder.priceTv = (BaseTextView) ViewFinder
                    .findView(convertView, R.id.shop_car_item_content_price_tv);
            holder.numberInput = (UINumberInput) ViewFinder
                    .findView(convertView, R.id.shop_car_item_content_num_tv);
            holder.tagIv = (ImageView) ViewFinder
                    .findView(convertView, R.id.shop_car_item_content_tag_iv);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ShopCarVendorProduct product = vendors.get(groupPosition).products.get(childPosition);

        // Same "1" rule as for vendors.
        if (StringUtils.isEqual("1", product.checkStatus)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // A missing image URL shows the placeholder, so a reused row drops the previous product's
        // image.
        if (StringUtils
                .isNotEmpty(product.imageUrl)) {
            ImageLoader.loadDefault(context, holder.imageView, product.imageUrl);
        } else {
            holder.imageView.setImageResource(R.drawable.img_default_placeholder);
        }
        //产品标签图片设置
        if (StringUtils.isNotEmpty(product.tagImg)) {
            ImageLoader.loadOptionalFade(context, holder.tagIv, product.tagImg, false);
            holder.tagIv.setVisibility(View.VISIBLE);
        } else {
            holder.tagIv.setVisibility(View.GONE);
        }

        // A missing name or price shows empty text and a missing quantity shows "0", so reused
        // rows never keep old values.
        holder.nameTv
                .setText(
                        StringUtils.isNotEmpty(product.name) ? product.name : "");
        holder.priceTv
                .setText(
                        StringUtils.isNotEmpty(product.priceStr) ? product.priceStr : "");

        //购买数量设置
        holder.numberInput.setText(
                StringUtils.isNotEmpty(product.number) ? product.number : "0");
        final UINumberInput numberInput = holder.numberInput;
        // Listeners are replaced on every bind so they carry the positions of the product now
        // shown in this row.
        holder.numberInput
                .setValueChangeListener(
                        new ShopCarNumberListener(this, groupPosition, childPosition,
                                numberInput));
        final AppCompatCheckBox cb = holder.checkBox;
        holder.checkBox.setOnClickListener(
                new ShopCarChildCheckListener(this, groupPosition, childPosition, cb));
        // The quantity as it was at bind time is handed to the number dialog when the field is
        // tapped.
        final String number = product.number;
        holder.numberInput.setOnNumberClickListener(
                new ShopCarNumberClickListener(this, groupPosition, childPosition, number));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every product row can be selected.
        return true;
    }

    class GroupViewHolder {

        BaseTextView titleTv;

        AppCompatCheckBox checkBox;
    }

    class ChildViewHolder {

        AppCompatCheckBox checkBox;

        BaseImageView imageView;

        BaseTextView nameTv;

        BaseTextView priceTv;

        UINumberInput numberInput;

        ImageView tagIv;
    }
}
