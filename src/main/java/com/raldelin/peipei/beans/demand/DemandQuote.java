/*
 * Describes one quote on a demand: the quoting user's images, text and price, display flags held
 * as primitive ints, and a picture list. writeToParcel emits ten strings, three ints, one more
 * string and then the list, and the constructor reads the same sequence so each value lands in its
 * own field.
 */
package com.raldelin.peipei.beans.demand;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.BasePicBean;

import java.util.ArrayList;

public class DemandQuote implements Parcelable {

    public String ID;
    public String DemandInfoUserId;
    public String DemandInfoPetName;
    public String UserImage;
    public String Contents;
    public String ImageUrl;
    public String Price;
    public String FormatTime;
    public String ThumbUserImage;
    public String ThumbImageUrl;
    /**
     * Primitive int flags default to 0 and parcel without unboxing, so unlike boxed fields they
     * cannot be null.
     */
    public int IsShowBuyButton;
    public int IsRef;
    public int IsBid;
    public String RefImage;
    /**
     * Declared as ArrayList; createTypedArrayList returns an ArrayList, so the assignment in the
     * constructor needs no cast.
     */
    public ArrayList<BasePicBean> Pictures;

    protected DemandQuote(Parcel in) {
        ID = in.readString();
        DemandInfoUserId = in.readString();
        DemandInfoPetName = in.readString();
        UserImage = in.readString();
        Contents = in.readString();
        ImageUrl = in.readString();
        Price = in.readString();
        FormatTime = in.readString();
        ThumbUserImage = in.readString();
        ThumbImageUrl = in.readString();
        IsShowBuyButton = in.readInt();
        IsRef = in.readInt();
        IsBid = in.readInt();
        // RefImage comes after the three ints in both methods; moving it in only one of them would
        // desynchronise every later read.
        RefImage = in.readString();
        Pictures = in.createTypedArrayList(BasePicBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(DemandInfoUserId);
        dest.writeString(DemandInfoPetName);
        dest.writeString(UserImage);
        dest.writeString(Contents);
        dest.writeString(ImageUrl);
        dest.writeString(Price);
        dest.writeString(FormatTime);
        dest.writeString(ThumbUserImage);
        dest.writeString(ThumbImageUrl);
        dest.writeInt(IsShowBuyButton);
        dest.writeInt(IsRef);
        dest.writeInt(IsBid);
        dest.writeString(RefImage);
        // A null list is written as a marker and read back as null by createTypedArrayList, so
        // Pictures can stay null after a round trip.
        dest.writeTypedList(Pictures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DemandQuote> CREATOR = new Creator<DemandQuote>() {
        @Override
        public DemandQuote createFromParcel(Parcel in) {
            return new DemandQuote(in);
        }

        @Override
        public DemandQuote[] newArray(int size) {
            return new DemandQuote[size];
        }
    };
}
