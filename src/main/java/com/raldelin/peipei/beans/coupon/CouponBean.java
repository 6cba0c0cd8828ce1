/*
 * One coupon's id, title, amount, expiry texts, status, source and premise, all strings, parcelled
 * in the same eight-field order by the constructor and writeToParcel.
 */
package com.raldelin.peipei.beans.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {

    //优惠券可用 1
    public static final String STATUS_VALID = "1";
    //优惠券不可用 0
    public static final String STATUS_INVALID = "0";


    public String id;
    public String title;
    public String amount;
    public String enddaystr;
    /**
     * Expected to hold STATUS_VALID or STATUS_INVALID; since these are strings, compare them with
     * equals rather than ==.
     */
    public String status;
    public String sourcestr;
    public String premise;
    public String endtime;

    /**
     * Each readString pairs with the writeString at the same position below; a field written as
     * null reads back as null.
     */
    protected CouponBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        amount = in.readString();
        enddaystr = in.readString();
        status = in.readString();
        sourcestr = in.readString();
        premise = in.readString();
        endtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeString(enddaystr);
        dest.writeString(status);
        dest.writeString(sourcestr);
        dest.writeString(premise);
        dest.writeString(endtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to recreate coupons from a Parcel, including when
     * they sit inside typed lists.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
