/*
 * Models a posted demand with its owner, text, contact details, resolution and comment flags, a
 * creation time and attached pictures. The flags are mixed: IsResolve is an Integer, while
 * IsComment and IsMySelf are strings compared against the matching constants. Parcelling writes
 * strings, one int, a long-encoded Date and a typed picture list, and the constructor reads them
 * back in exactly that sequence.
 */
package com.raldelin.peipei.beans.demand;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.BasePicBean;

import java.util.Date;
import java.util.List;

public class DemandBean implements Parcelable {

    /**
     * Values for IsResolve, the only flag here stored as a number rather than a string.
     */
    public static final Integer ISRESOLVE_OK = 1;
    public static final Integer ISRESOLVE_NO = 0;
    public static final String IS_COMMENT_YES = "1";
    public static final String IS_COMMENT_NO = "0";
    public static final String IS_MY_SELF_YES = "1";
    public static final String IS_MY_SELF_NO = "0";

    /**
     * String filter values, separate from the per-item IsMySelf flag.
     */
    public static final String DEMAND_ALL = "0";
    public static final String DEMAND_SELF = "1";

    public String ID;
    public String ShopUserId;
    public String PetName;
    public String Title;
    public String Contents;
    public String CellPhone;
    public Integer IsResolve;
    public String FormatTime;
    public String UserImage;
    public String Address;
    public String IsMySelf;
    public String ImageUrl;
    public String ThumbImageUrl;
    public String IsComment;
    public String OrderId;
    public Date AddTime;
    public List<BasePicBean> Pictures;

    protected DemandBean(Parcel in) {
        ID = in.readString();
        ShopUserId = in.readString();
        PetName = in.readString();
        Title = in.readString();
        Contents = in.readString();
        CellPhone = in.readString();
        // IsResolve comes back boxed from a primitive int, so it is never null after unparcelling.
        IsResolve = in.readInt();
        FormatTime = in.readString();
        UserImage = in.readString();
        Address = in.readString();
        IsMySelf = in.readString();
        ImageUrl = in.readString();
        ThumbImageUrl = in.readString();
        IsComment = in.readString();
        OrderId = in.readString();
        // A Date travels as epoch milliseconds with -1 meaning absent: null is written as -1 and
        // read back as null, while 1500000000000 becomes a Date at that instant.
        long tmpAddTime = in.readLong();
        AddTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        // Pictures are rebuilt through BasePicBean.CREATOR, mirroring the writeTypedList call that
        // comes last in writeToParcel.
        Pictures = in.createTypedArrayList(BasePicBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(ShopUserId);
        dest.writeString(PetName);
        dest.writeString(Title);
        dest.writeString(Contents);
        dest.writeString(CellPhone);
        // Unboxing for writeInt means IsResolve must be non-null when the bean is parcelled.
        dest.writeInt(IsResolve);
        dest.writeString(FormatTime);
        dest.writeString(UserImage);
        dest.writeString(Address);
        dest.writeString(IsMySelf);
        dest.writeString(ImageUrl);
        dest.writeString(ThumbImageUrl);
        dest.writeString(IsComment);
        dest.writeString(OrderId);
        // Pairs with the readLong and sentinel check in the constructor; the sentinel test must
        // stay the same on both sides.
        dest.writeLong(AddTime != null ? AddTime.getTime() : -1L);
        dest.writeTypedList(Pictures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DemandBean> CREATOR = new Creator<DemandBean>() {
        @Override
        public DemandBean createFromParcel(Parcel in) {
            return new DemandBean(in);
        }

        @Override
        public DemandBean[] newArray(int size) {
            return new DemandBean[size];
        }
    };
}
