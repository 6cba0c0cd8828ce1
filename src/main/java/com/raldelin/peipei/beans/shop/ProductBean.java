/*
 * Parcelable product record holding identity, image, paired price strings, owning shop, cart
 * counts, contact and page links, a collected flag, a tag image and nested share info. Seventeen
 * strings are written in order, followed by the ShareInfoArray as a nested Parcelable. The
 * protected constructor reads them back in the same sequence, and CREATOR exposes that constructor
 * to Android.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.ShareInfoArray;

public class ProductBean implements Parcelable {
    /**
     * These are string values for isCollect. Because the flag is a String, comparisons must use
     * equals, not ==.
     */
    public static final String IS_COLLECT_YES = "1";
    public static final String IS_COLLECT_NO = "0";

    public String id;
    public String name;
    public String imageUrl;
    public String originalPrice;
    public String originalPriceStr;
    public String currentPrice;
    public String currentPriceStr;
    public String shopId;
    public String shopName;

    public String cartNum;// 购物车中的商品
    public String shopCartNum;

    public String contactPhone;
    public String webUrl;
    public String introductionUrl;
    public String serviceUrl;
    public String isCollect;
    public String tagImg;// 附加标签链接地址

    public ShareInfoArray shareInfoArray;

    protected ProductBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        originalPrice = in.readString();
        originalPriceStr = in.readString();
        currentPrice = in.readString();
        currentPriceStr = in.readString();
        shopId = in.readString();
        shopName = in.readString();
        cartNum = in.readString();
        shopCartNum = in.readString();
        contactPhone = in.readString();
        webUrl = in.readString();
        introductionUrl = in.readString();
        serviceUrl = in.readString();
        isCollect = in.readString();
        tagImg = in.readString();
        // ShareInfoArray's class loader is passed so the nested object's class can be resolved. A
        // null written by writeParcelable reads back as null.
        shareInfoArray = in.readParcelable(ShareInfoArray.class.getClassLoader());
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
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(cartNum);
        dest.writeString(shopCartNum);
        dest.writeString(contactPhone);
        dest.writeString(webUrl);
        dest.writeString(introductionUrl);
        dest.writeString(serviceUrl);
        dest.writeString(isCollect);
        dest.writeString(tagImg);
        // This must stay the last write, to match the constructor. The flags are passed through to
        // the nested object unchanged.
        dest.writeParcelable(shareInfoArray, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
