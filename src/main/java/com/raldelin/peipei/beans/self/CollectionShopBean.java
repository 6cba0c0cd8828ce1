/*
 * Parcelable holder for one collected shop's id, name, images, business, rating text and address,
 * all strings. writeToParcel writes them in declaration order, and the protected constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.raldelin.peipei.beans.self;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionShopBean implements Parcelable {

    public static final Creator<CollectionShopBean> CREATOR = new Creator<CollectionShopBean>() {
        @Override
        public CollectionShopBean createFromParcel(Parcel in) {
            return new CollectionShopBean(in);
        }

        @Override
        public CollectionShopBean[] newArray(int size) {
            return new CollectionShopBean[size];
        }
    };

    public String ID;
    public String PetName;
    public String UserImage;
    public String MainBusiness;
    public String RatingStarsText;
    public String Address;
    public String RefImage;

    /**
     * Parcel stores no field names, so this read order must match writeToParcel exactly. A
     * mismatch puts values into the wrong fields without any error.
     */
    protected CollectionShopBean(Parcel in) {
        ID = in.readString();
        PetName = in.readString();
        UserImage = in.readString();
        MainBusiness = in.readString();
        RatingStarsText = in.readString();
        Address = in.readString();
        RefImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(PetName);
        dest.writeString(UserImage);
        dest.writeString(MainBusiness);
        dest.writeString(RatingStarsText);
        dest.writeString(Address);
        dest.writeString(RefImage);
    }
}
