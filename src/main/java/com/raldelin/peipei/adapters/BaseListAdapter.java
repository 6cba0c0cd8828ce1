/*
 * Base ListView adapter that turns each list item into a row view through an ItemHolder supplied
 * by the subclass's createHolder. getItemViewType maps the item's getItemType value to a small
 * integer through a ViewTypeRegistry and records that value in currentItem. getView then passes
 * currentItem to createHolder and prepareItem, so it relies on getItemViewType having just been
 * called for the same position. A newly inflated row keeps its holder as a tag, which is reused
 * when the view is recycled, and every call ends with holder.bindData.
 */
package com.raldelin.peipei.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.adapters.item.ItemHolderFactory;
import com.raldelin.peipei.adapters.item.ViewTypeRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView专用的适配器，并通过创建子项方法，简化创建引导操作。每一次将数据转换到对应的Item上去，
 * 都需要建立一个ItemHolder。{@link ItemHolder}
 *
 * @param <T> 列表Item所绑定的数据类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements ItemHolderFactory<T> {

    private List<T> items;
    private int viewTypes = 1;

    private Object currentItem;
    private ViewTypeRegistry registry;
    private LayoutInflater inflater;
    public Context context;

    /**
     * 该适配器支持设置控件类型的数目，避免了默认情况下单类型Item的使用上的局限性
     */
    protected BaseListAdapter(List<T> items, int viewTypes) {
        // A null list becomes an empty one; a non-null list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<T>() : items;
        this.viewTypes = viewTypes;
        registry = new ViewTypeRegistry();
    }

    protected BaseListAdapter(Context context, List<T> items) {
        this(items, 1);
        this.context = context;
    }

    /**
     * 默认只支持单控件类型
     */
    protected BaseListAdapter(List<T> items) {
        this(items, 1);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @Deprecated
    public int getItemViewType(int position) {
        currentItem = getItemType(items.get(position));
        return registry.getViewType(currentItem);
    }

    /**
     * The default returns the same boxed -1 for every item, so all items share view type 0.
     */
    public Object getItemType(T item) {
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ItemHolder holder;
        if (convertView == null) {
            holder = createHolder(currentItem);
            convertView = inflater.inflate(holder.getLayoutId(), parent, false);
            // The holder travels with the view under this tag, so a recycled convertView skips
            // inflation and view binding.
            convertView.setTag(R.id.tag_item, holder);
            holder.bindViews(convertView);
            holder.onViewCreated();
        } else {
            holder = (ItemHolder) convertView.getTag(R.id.tag_item);
        }

        T data = this.items.get(position);

        // 子项数据在绑定前的一些预处理工作
        Object result = prepareItem(data, currentItem);

        holder.bindData(result, position);

        return convertView;
    }

    public Object prepareItem(T item, Object holder) {
        return item;
    }
}
