/*
 * Describes one album picture with full and thumbnail URLs, text and a phone string, parcelled as
 * five strings in matching read and write order.
 */
package com.raldelin.peipei.beans.album;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumDetailBean implements Parcelable {

    public String ID;
    public String ImageUrl;
    public String ThumbImageUrl;
    public String Contents;
    public String Cellphone;
    /**
     * Selection flag kept only in memory: it is not written to the parcel, so a copy rebuilt by
     * CREATOR always starts with false.
     */
    public Boolean isSelected = false;

    protected AlbumDetailBean(Parcel in) {
        ID = in.readString();
        ImageUrl = in.readString();
        ThumbImageUrl = in.readString();
        Contents = in.readString();
        // Five reads pair one to one with the five writes below; a string written as null reads
        // back as null.
        Cellphone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(ImageUrl);
        dest.writeString(ThumbImageUrl);
        dest.writeString(Contents);
        dest.writeString(Cellphone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumDetailBean> CREATOR = new Creator<AlbumDetailBean>() {
        @Override
        public AlbumDetailBean createFromParcel(Parcel in) {
            return new AlbumDetailBean(in);
        }

        @Override
        public AlbumDetailBean[] newArray(int size) {
            return new AlbumDetailBean[size];
        }
    };
}
