/*
 * One vendor's slice of the cart with its products, parcelled inside ShopCarBean through
 * writeTypedList and createTypedArrayList.
 */
package com.raldelin.peipei.beans.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopCarVendor implements Parcelable {

    /**
     * String codes for checkStatus, which is itself a String, so compare with equals.
     */
    public final static String CHECK_STATUS_NO = "0";
    public final static String CHECK_STATUS_YES = "1";

    public String id;
    public String shopName;
    public String checkStatus;
    public List<ShopCarVendorProduct> products;

    protected ShopCarVendor(Parcel in) {
        id = in.readString();
        shopName = in.readString();
        checkStatus = in.readString();
        // Mirrors writeTypedList(products) below; a null list round-trips as null and an empty
        // list as an empty ArrayList.
        products = in.createTypedArrayList(ShopCarVendorProduct.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopName);
        dest.writeString(checkStatus);
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopCarVendor> CREATOR = new Creator<ShopCarVendor>() {
        @Override
        public ShopCarVendor createFromParcel(Parcel in) {
            return new ShopCarVendor(in);
        }

        @Override
        public ShopCarVendor[] newArray(int size) {
            return new ShopCarVendor[size];
        }
    };
}
