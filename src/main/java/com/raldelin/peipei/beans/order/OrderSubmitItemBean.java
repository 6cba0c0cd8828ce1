/*
 * Moves one order line between Android components as a Parcelable. writeToParcel writes five
 * strings, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.raldelin.peipei.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product line of an order.
 */
public class OrderSubmitItemBean implements Parcelable {
    public String id;
    public String name;
    public String imageUrl;
    public String number;
    public String priceStr;

    /**
     * The order here must match writeToParcel: all five fields are strings, so a mismatch swaps
     * values instead of failing.
     */
    protected OrderSubmitItemBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        number = in.readString();
        priceStr = in.readString();
    }

    public static final Creator<OrderSubmitItemBean> CREATOR = new Creator<OrderSubmitItemBean>() {
        @Override
        public OrderSubmitItemBean createFromParcel(Parcel in) {
            return new OrderSubmitItemBean(in);
        }

        @Override
        public OrderSubmitItemBean[] newArray(int size) {
            return new OrderSubmitItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here and read at the same position in the Parcel
        // constructor.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(number);
        dest.writeString(priceStr);
    }
}
