/*
 * Creator that rebuilds ShopDetailProductCategoryBean objects through the bean's protected Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopDetailProductCategoryBean$1 implements Parcelable.Creator<ShopDetailProductCategoryBean> {
    @Override
    public ShopDetailProductCategoryBean createFromParcel (Parcel source) {
        return new ShopDetailProductCategoryBean(source);
    }

    @Override
    public ShopDetailProductCategoryBean[] newArray (int size) {
        return new ShopDetailProductCategoryBean[size];
    }
}
