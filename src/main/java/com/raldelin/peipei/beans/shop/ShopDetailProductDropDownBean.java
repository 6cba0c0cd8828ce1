/*
 * Passes one filter entry between Android components as a Parcelable. writeToParcel writes id,
 * name and checkStatus, and CREATOR rebuilds the entry through the Parcel constructor, which reads
 * them in that order.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a shop product filter list; checkStatus "1" marks the picked one.
 */
public class ShopDetailProductDropDownBean implements Parcelable {

    public String id;
    public String name;
    public String checkStatus;

    /**
     * The reads run in the order writeToParcel writes: all three fields are strings, so reordering
     * either side swaps values with no error.
     */
    protected ShopDetailProductDropDownBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        checkStatus = in.readString();
    }

    public static final Creator<ShopDetailProductDropDownBean> CREATOR = new Creator<ShopDetailProductDropDownBean>() {
        @Override
        public ShopDetailProductDropDownBean createFromParcel(Parcel in) {
            return new ShopDetailProductDropDownBean(in);
        }

        @Override
        public ShopDetailProductDropDownBean[] newArray(int size) {
            return new ShopDetailProductDropDownBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(checkStatus);
    }
}
