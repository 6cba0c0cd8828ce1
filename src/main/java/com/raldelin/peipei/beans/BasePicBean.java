/*
 * Picture record with an id, a full image URL and a thumbnail URL, parcelled field by field in a
 * fixed order. A helper pulls the full URLs out of a list.
 */
package com.raldelin.peipei.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BasePicBean implements Parcelable {

    public static final Creator<BasePicBean> CREATOR = new Creator<BasePicBean>() {
        @Override
        public BasePicBean createFromParcel(Parcel in) {
            return new BasePicBean(in);
        }

        @Override
        public BasePicBean[] newArray(int size) {
            return new BasePicBean[size];
        }
    };
    public String ID;
    public String ImageUrl;
    public String ThumbImageUrl;

    /**
     * Must read in writeToParcel's order: ID, ImageUrl, then ThumbImageUrl.
     */
    protected BasePicBean(Parcel in) {
        ID = in.readString();
        ImageUrl = in.readString();
        ThumbImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(ImageUrl);
        dest.writeString(ThumbImageUrl);
    }

    /**
     * Keeps list order and copies only ImageUrl, nulls included. A null list or a null element
     * throws NullPointerException.
     */
    public static ArrayList<String> getPics(List<BasePicBean> pics) {
        ArrayList<String> fans = new ArrayList<>();
        for (BasePicBean bean : pics) {
            fans.add(bean.ImageUrl);
        }
        return fans;
    }


}
