package com.raldelin.peipei.adapters.item;

/**
 * 将子项持有者的创建提升成一个接口，可以使ListAdapter变得的简单。不需要在ListAdapter中重写getView()等方法，
 * 而仅仅需要重写createHolder()方法。根据不同的Item子项返回不同的ItemHolder
 */
public interface ItemHolderFactory<T> {

    /**
     * 依据Item的属性创建ItemHolder。ItemHolder用于实现自身的子项创建逻辑
     *
     * @return 子项持有者
     */
    ItemHolder createHolder(Object o);
}
