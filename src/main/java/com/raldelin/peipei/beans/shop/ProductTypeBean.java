/*
 * Parcelable product category with an id, title and image, plus a top image described by a key, a
 * value and a URL. All six strings go through the parcel in declaration order.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductTypeBean implements Parcelable {

    /**
     * These keys are strings, so TopImgKey must be compared with equals. A key outside "1" to "4"
     * matches none of them.
     */
    public static final String TOP_IMG_KEY_SHOP_LIST = "1";
    public static final String TOP_IMG_KEY_SHOP_DETAIL = "2";
    public static final String TOP_IMG_KEY_WEB_VIEW = "3";
    public static final String TOP_IMG_KEY_GOODS_WEB_VIEW = "4";

    public String ID;
    public String Title;
    public String ImageUrl;

    public String TopImgKey;//顶部图片的显示类型，取值见 TOP_IMG_KEY_* 常量
    public String TopImgValue;//顶部图片显示的数值，根据key来定
    public String TopImgUrl;//顶部图片的地址

    /**
     * Reads in the same order that writeToParcel writes, with the three TopImg fields last.
     */
    protected ProductTypeBean(Parcel in) {
        ID = in.readString();
        Title = in.readString();
        ImageUrl = in.readString();
        TopImgKey = in.readString();
        TopImgValue = in.readString();
        TopImgUrl = in.readString();
    }

    public static final Creator<ProductTypeBean> CREATOR = new Creator<ProductTypeBean>() {
        @Override
        public ProductTypeBean createFromParcel(Parcel in) {
            return new ProductTypeBean(in);
        }

        @Override
        public ProductTypeBean[] newArray(int size) {
            return new ProductTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Title);
        dest.writeString(ImageUrl);
        dest.writeString(TopImgKey);
        dest.writeString(TopImgValue);
        dest.writeString(TopImgUrl);
    }
}
