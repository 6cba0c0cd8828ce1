/*
 * Carries an album between Android components as a Parcelable. writeToParcel writes the four
 * strings, and CREATOR rebuilds the album through the Parcel constructor, which reads them back in
 * the same order.
 */
package com.raldelin.peipei.beans.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An album with its cover and photo count.
 */
public class AlbumListBean implements Parcelable {

    public String ID;
    public String Name;
    public String CoverImgUrl;
    public String TotalCount;

    /**
     * The reads must follow writeToParcel's order exactly: all four fields are strings, so
     * swapping two lines swaps the values without raising any error.
     */
    protected AlbumListBean(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        CoverImgUrl = in.readString();
        TotalCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(CoverImgUrl);
        dest.writeString(TotalCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumListBean> CREATOR = new Creator<AlbumListBean>() {
        @Override
        public AlbumListBean createFromParcel(Parcel in) {
            return new AlbumListBean(in);
        }

        @Override
        public AlbumListBean[] newArray(int size) {
            return new AlbumListBean[size];
        }
    };
}
