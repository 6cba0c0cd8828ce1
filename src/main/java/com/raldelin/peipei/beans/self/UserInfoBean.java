/*
 * Parcelable user profile with twenty-two string fields covering names, image paths, phones,
 * business, city, address, type and contact details. writeToParcel and the protected constructor
 * walk the fields in one fixed order. CREATOR wraps that constructor so a profile written to a
 * Parcel can be rebuilt on the other side.
 */
package com.raldelin.peipei.beans.self;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    public String ID;
    public String CellPhoneUserName;
    public String UserName;
    public String PetName;
    public String UserImage;
    public String UserImageRelative;
    public String CellPhone;
    public String MainBusiness;
    public String MainBrand;
    public String PCityId;


    public String PCityName;
    public String PCityIdNew;
    public String Address;
    public String UserType;
    public String UserTypeText;
    public String Email;
    public String RealName;
    public String TelPhone;
    public String QQ;
    public String PCity;
    public String IsUse;
    public String UserDetailType;

    /**
     * Reads the 22 strings by position. A field that was null when written comes back as null, so
     * no field gets a default here.
     */
    protected UserInfoBean(Parcel in) {
        ID = in.readString();
        CellPhoneUserName = in.readString();
        UserName = in.readString();
        PetName = in.readString();
        UserImage = in.readString();
        UserImageRelative = in.readString();
        CellPhone = in.readString();
        MainBusiness = in.readString();
        MainBrand = in.readString();
        PCityId = in.readString();
        PCityName = in.readString();
        PCityIdNew = in.readString();
        Address = in.readString();
        UserType = in.readString();
        UserTypeText = in.readString();
        Email = in.readString();
        RealName = in.readString();
        TelPhone = in.readString();
        QQ = in.readString();
        PCity = in.readString();
        IsUse = in.readString();
        UserDetailType = in.readString();
    }

    /**
     * This order is the wire format and must stay in step with the constructor above. That
     * includes the three separate city fields PCityId, PCityIdNew and PCity, which are easy to
     * swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(CellPhoneUserName);
        dest.writeString(UserName);
        dest.writeString(PetName);
        dest.writeString(UserImage);
        dest.writeString(UserImageRelative);
        dest.writeString(CellPhone);
        dest.writeString(MainBusiness);
        dest.writeString(MainBrand);
        dest.writeString(PCityId);
        dest.writeString(PCityName);
        dest.writeString(PCityIdNew);
        dest.writeString(Address);
        dest.writeString(UserType);
        dest.writeString(UserTypeText);
        dest.writeString(Email);
        dest.writeString(RealName);
        dest.writeString(TelPhone);
        dest.writeString(QQ);
        dest.writeString(PCity);
        dest.writeString(IsUse);
        dest.writeString(UserDetailType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: Android looks up this static field to rebuild instances and to
     * allocate typed arrays of them.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

}
