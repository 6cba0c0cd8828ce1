/*
 * Small Parcelable carrying a shop id and two cart counters, cartNum and shopCartNum. All three
 * are kept as strings and parceled in that order.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCarNumBean implements Parcelable {

    public String shopId;
    public String cartNum;
    public String shopCartNum;

    /**
     * Builds the value directly in code; the strings are stored as given, with no parsing or null
     * checks.
     */
    public ShopCarNumBean(String shopId, String cartNum, String shopCartNum) {
        this.shopId = shopId;
        this.cartNum = cartNum;
        this.shopCartNum = shopCartNum;
    }

    /**
     * Reads back the three strings in the order writeToParcel wrote them.
     */
    protected ShopCarNumBean(Parcel in) {
        shopId = in.readString();
        cartNum = in.readString();
        shopCartNum = in.readString();
    }

    public static final Creator<ShopCarNumBean> CREATOR = new Creator<ShopCarNumBean>() {
        @Override
        public ShopCarNumBean createFromParcel(Parcel in) {
            return new ShopCarNumBean(in);
        }

        @Override
        public ShopCarNumBean[] newArray(int size) {
            return new ShopCarNumBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(cartNum);
        dest.writeString(shopCartNum);
    }
}
