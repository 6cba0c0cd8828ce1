package com.raldelin.peipei.adapters.item;

import android.view.View;

/**
 * 子项持有者。由于ListView过于笨拙，利用回收策略，每次所只存在一小部分可见的Item，其他的Item都是
 * 已经回收的item。在子项持有者的作用下，Item的创建并不需要我们操作，而由子项持有者负责。
 *
 * @param <T>
 */
public interface ItemHolder<T> {

    /**
     * 获取该ItemView的资源ID。该接口会在adapter的getView（）方法中被调用{@link com.raldelin.peipei.adapters.BaseListAdapter}
     *
     * @return 子项所用的视图资源ID
     */
    int getLayoutId();

    /**
     * 依据子项视图，帮助绑定ButterKnife中的View控件
     *
     * @param convertView 子项视图
     */
    void bindViews(View convertView);

    /**
     * 子项视图创建并绑定控件后调用
     */
    void onViewCreated();

    /**
     * 将数据和子项进行绑定。每次数据变更都需要对视图进行重新赋值操作。好比与SQL中的update
     *
     * @param data 子项所绑定的数据
     */
    void bindData(T data, int position);
}
