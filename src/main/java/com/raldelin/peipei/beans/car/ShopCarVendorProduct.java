/*
 * Leaf of the cart tree: one product line within a vendor, stored entirely as strings, so the
 * parcel is nine writeString calls matched by nine readString calls.
 */
package com.raldelin.peipei.beans.car;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCarVendorProduct implements Parcelable {

    public String id;
    public String objId;
    public String objType;
    public String name;
    /**
     * Quantity kept as text; nothing here parses it into a number.
     */
    public String number;
    public String checkStatus;
    public String imageUrl;
    public String priceStr;
    public String tagImg;

    /**
     * The nine reads follow the writeToParcel order field by field; adding a field to only one of
     * the two methods shifts every later value, so that, for example, name would receive number's
     * text.
     */
    protected ShopCarVendorProduct(Parcel in) {
        id = in.readString();
        objId = in.readString();
        objType = in.readString();
        name = in.readString();
        number = in.readString();
        checkStatus = in.readString();
        imageUrl = in.readString();
        priceStr = in.readString();
        tagImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(objId);
        dest.writeString(objType);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(checkStatus);
        dest.writeString(imageUrl);
        dest.writeString(priceStr);
        dest.writeString(tagImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopCarVendorProduct> CREATOR = new Creator<ShopCarVendorProduct>() {
        @Override
        public ShopCarVendorProduct createFromParcel(Parcel in) {
            return new ShopCarVendorProduct(in);
        }

        @Override
        public ShopCarVendorProduct[] newArray(int size) {
            return new ShopCarVendorProduct[size];
        }
    };
}
