/*
 * Carries one collected good's id, name, image and prices across Android Parcels. CREATOR rebuilds
 * it through the protected constructor, which reads the seven strings in the same order that
 * writeToParcel writes them.
 */
package com.raldelin.peipei.beans.self;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionGoodBean implements Parcelable {

    public static final Creator<CollectionGoodBean> CREATOR = new Creator<CollectionGoodBean>() {
        @Override
        public CollectionGoodBean createFromParcel(Parcel in) {
            return new CollectionGoodBean(in);
        }

        @Override
        public CollectionGoodBean[] newArray(int size) {
            return new CollectionGoodBean[size];
        }
    };

    public String id;
    public String name;
    public String imageUrl;
    /**
     * Prices are held as strings, each paired with a Str variant. Nothing here converts between
     * them, so each one must be set on its own.
     */
    public String originalPrice;
    public String originalPriceStr;
    public String currentPrice;
    public String currentPriceStr;

    /**
     * Fields are read by position. Adding or reordering a field means changing this constructor
     * and writeToParcel together, or every later field shifts.
     */
    protected CollectionGoodBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        originalPrice = in.readString();
        originalPriceStr = in.readString();
        currentPrice = in.readString();
        currentPriceStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(originalPrice);
        dest.writeString(originalPriceStr);
        dest.writeString(currentPrice);
        dest.writeString(currentPriceStr);
    }
}
