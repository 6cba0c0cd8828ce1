/*
 * Represents a submitted order with seller and buyer shop details, status and price strings, line
 * items and coupon info, and carries it through Android Parcels. getPics collects the image URL of
 * each item. writeToParcel and the Parcel constructor share one positional layout. It holds
 * nineteen strings, with createTime as a long after the first four, then the typed item list, then
 * the nested coupon info.
 */
package com.raldelin.peipei.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description : submit order订单实体.
 */
public class OrderSubmitBean implements Parcelable {
    public String id, objType;
    public String saleShopId;
    public String saleShopName;
    public Date createTime;
    public String status, statusStr;
    public String buyShopId, buyShopName, buyShopRealName, buyShopMobile
            , buyShopAreaName, buyShopAddress, buyNote;
    public String extendStr, couponStr;
    public String payPrice, payPriceStr;
    public String totalPrice, totalPriceStr;
    public List<OrderSubmitItemBean> items;
    public OrderCouponInfoBean couponInfo;

    /**
     * Returns a new list with one entry per item, in item order; for two items with image URLs a
     * and b it returns [a, b]. A null imageUrl is added as null, and a null items list throws
     * NullPointerException.
     */
    public static ArrayList<String> getPics(List<OrderSubmitItemBean> items) {
        final ArrayList<String> pics = new ArrayList<>();
        for (OrderSubmitItemBean item : items) {
            pics.add(item.imageUrl);
        }
        return pics;
    }

    protected OrderSubmitBean(Parcel in) {
        id = in.readString();
        objType = in.readString();
        saleShopId = in.readString();
        saleShopName = in.readString();
        // A Date is sent as its epoch milliseconds, with -1 standing for null, so a createTime
        // that was null comes back null.
        long tmpCreateTime = in.readLong();
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        status = in.readString();
        statusStr = in.readString();
        buyShopId = in.readString();
        buyShopName = in.readString();
        buyShopRealName = in.readString();
        buyShopMobile = in.readString();
        buyShopAreaName = in.readString();
        buyShopAddress = in.readString();
        buyNote = in.readString();
        extendStr = in.readString();
        couponStr = in.readString();
        payPrice = in.readString();
        payPriceStr = in.readString();
        totalPrice = in.readString();
        totalPriceStr = in.readString();
        // Items are rebuilt with OrderSubmitItemBean.CREATOR to match writeTypedList; a null list
        // reads back as null.
        items = in.createTypedArrayList(OrderSubmitItemBean.CREATOR);
        couponInfo = in.readParcelable(OrderCouponInfoBean.class.getClassLoader());
    }

    public static final Creator<OrderSubmitBean> CREATOR = new Creator<OrderSubmitBean>() {
        @Override
        public OrderSubmitBean createFromParcel(Parcel in) {
            return new OrderSubmitBean(in);
        }

        @Override
        public OrderSubmitBean[] newArray(int size) {
            return new OrderSubmitBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(objType);
        dest.writeString(saleShopId);
        dest.writeString(saleShopName);
        // Must stay between saleShopName and status to line up with the readLong in the
        // constructor.
        dest.writeLong(createTime != null ? createTime.getTime() : -1);
        dest.writeString(status);
        dest.writeString(statusStr);
        dest.writeString(buyShopId);
        dest.writeString(buyShopName);
        dest.writeString(buyShopRealName);
        dest.writeString(buyShopMobile);
        dest.writeString(buyShopAreaName);
        dest.writeString(buyShopAddress);
        dest.writeString(buyNote);
        dest.writeString(extendStr);
        dest.writeString(couponStr);
        dest.writeString(payPrice);
        dest.writeString(payPriceStr);
        dest.writeString(totalPrice);
        dest.writeString(totalPriceStr);
        dest.writeTypedList(items);
        dest.writeParcelable(couponInfo, -1);
    }
}
