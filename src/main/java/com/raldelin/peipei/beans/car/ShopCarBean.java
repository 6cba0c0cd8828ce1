/*
 * Models a shopping cart: counts, totals and a per-vendor list, where each ShopCarVendor in turn
 * holds its products. Parcelling walks this tree top-down, writing six strings and then the vendor
 * list, and the constructor must read them back in the same order.
 */
package com.raldelin.peipei.beans.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopCarBean implements Parcelable {

    public String checkStatus;
    public String shopCartNum;
    public String cartNum;
    public String cartCheckNum;
    public String totalPrice;
    public String totalPriceStr;
    public List<ShopCarVendor> vendors;

    protected ShopCarBean(Parcel in) {
        checkStatus = in.readString();
        shopCartNum = in.readString();
        cartNum = in.readString();
        cartCheckNum = in.readString();
        totalPrice = in.readString();
        totalPriceStr = in.readString();
        // Rebuilds each vendor through ShopCarVendor.CREATOR; createTypedArrayList returns null
        // when writeTypedList was given null, so vendors can stay null.
        vendors = in.createTypedArrayList(ShopCarVendor.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkStatus);
        dest.writeString(shopCartNum);
        dest.writeString(cartNum);
        dest.writeString(cartCheckNum);
        dest.writeString(totalPrice);
        dest.writeString(totalPriceStr);
        // Written last to match the constructor, which reads the list only after the six strings.
        dest.writeTypedList(vendors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopCarBean> CREATOR = new Creator<ShopCarBean>() {
        @Override
        public ShopCarBean createFromParcel(Parcel in) {
            return new ShopCarBean(in);
        }

        @Override
        public ShopCarBean[] newArray(int size) {
            return new ShopCarBean[size];
        }
    };
}
