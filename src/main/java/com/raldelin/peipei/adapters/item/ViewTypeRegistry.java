/*
 * Assigns each distinct value a view-type number, counting up from 0 in the order the values first
 * appear.
 */
package com.raldelin.peipei.adapters.item;

import android.util.SparseArray;

/**
 * 用于管理Item类型的寄存器。保证同一种类型的Item能正确的使用视图缓存机制。实现了在指定集合中为特定的Item何其指定的Type
 * 如果已经给Item分配过了Type，那么取出该Type；如果没有分配过，那么分配一个新的Type，并建立Type与Item的映射关系。
 */
public class ViewTypeRegistry {
    private SparseArray<Object> types;

    public ViewTypeRegistry() {
        types = new SparseArray<>();
    }

    public int getViewType(Object val) {
        // Keys run from 0 to size-1, so size is always the next free number; e.g. A gives 0, B
        // gives 1, and A again gives 0.
        int idx = types.indexOfValue(val);
        if (idx == -1) {
            idx = types.size();
            types.put(idx, val);
        }
        return idx;
    }
}
