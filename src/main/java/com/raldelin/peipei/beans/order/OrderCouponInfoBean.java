/*
 * Holds two URL strings and a nested ShareInfoArray and passes them through Android Parcels; the
 * Parcel constructor mirrors writeToParcel field for field.
 */
package com.raldelin.peipei.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.ShareInfoArray;

/**
 * Description : coupon order info.
 */
public class OrderCouponInfoBean implements Parcelable {
    public String webUrl , imgUrl;
    public ShareInfoArray share;

    protected OrderCouponInfoBean(Parcel in) {
        webUrl = in.readString();
        imgUrl = in.readString();
        // readParcelable reads the class name that writeParcelable stored and uses
        // ShareInfoArray's class loader to rebuild it; a null share is written and read back as
        // null.
        share = in.readParcelable(ShareInfoArray.class.getClassLoader());
    }

    public static final Creator<OrderCouponInfoBean> CREATOR = new Creator<OrderCouponInfoBean>() {
        @Override
        public OrderCouponInfoBean createFromParcel(Parcel in) {
            return new OrderCouponInfoBean(in);
        }

        @Override
        public OrderCouponInfoBean[] newArray(int size) {
            return new OrderCouponInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webUrl);
        dest.writeString(imgUrl);
        dest.writeParcelable(share, flags);
    }
}
