/*
 * Holds one order address as ten strings and carries it through Android Parcels, either alone or
 * nested in OrderBean. The public no-arg constructor lets callers build an address field by field,
 * while CREATOR rebuilds one from a Parcel.
 */
package com.raldelin.peipei.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 订单地址.
 */
public class OrderAddressBean implements Parcelable {
    public String id, isDefault, shopName, realName, mobile
            , address, areaName, provinceId, cityId, districtId;

    public OrderAddressBean() {
    }

    /**
     * Reads the ten strings in the same order writeToParcel writes them, from id through
     * districtId; adding a field means adding it at the same position in both methods.
     */
    protected OrderAddressBean(Parcel in) {
        id = in.readString();
        isDefault = in.readString();
        shopName = in.readString();
        realName = in.readString();
        mobile = in.readString();
        address = in.readString();
        areaName = in.readString();
        provinceId = in.readString();
        cityId = in.readString();
        districtId = in.readString();
    }

    public static final Creator<OrderAddressBean> CREATOR = new Creator<OrderAddressBean>() {
        @Override
        public OrderAddressBean createFromParcel(Parcel in) {
            return new OrderAddressBean(in);
        }

        @Override
        public OrderAddressBean[] newArray(int size) {
            return new OrderAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(isDefault);
        dest.writeString(shopName);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(areaName);
        dest.writeString(provinceId);
        dest.writeString(cityId);
        dest.writeString(districtId);
    }
}
