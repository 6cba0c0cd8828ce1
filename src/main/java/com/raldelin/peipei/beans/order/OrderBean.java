/*
 * Bundles an order's number, price strings, product list and address so the whole order can cross
 * Android Parcels in one object. The nested products and address are written through their own
 * Parcelable code. The only declared constructor takes a Parcel, so instances here come from
 * CREATOR.
 */
package com.raldelin.peipei.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.car.ShopCarVendorProduct;

import java.util.List;

/**
 * Description : order.
 */
public class OrderBean implements Parcelable {
    public OrderAddressBean address;

    public String number, originalpricestr, couponamount, currentprice;
    public List<ShopCarVendorProduct> products;

    protected OrderBean(Parcel in) {
        number = in.readString();
        originalpricestr = in.readString();
        couponamount = in.readString();
        currentprice = in.readString();
        // createTypedArrayList reads the count and items that writeTypedList produced; a null list
        // round-trips as null.
        products = in.createTypedArrayList(ShopCarVendorProduct.CREATOR);
        address = in.readParcelable(OrderAddressBean.class.getClassLoader());
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(originalpricestr);
        dest.writeString(couponamount);
        dest.writeString(currentprice);
        dest.writeTypedList(products);
        dest.writeParcelable(address, flags);
    }
}
