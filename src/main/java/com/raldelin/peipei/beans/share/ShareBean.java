/*
 * Parcelable bundle of share content: title, body text, image link, target link and one extra text
 * field. All five are written and read back as strings in the same order.
 */
package com.raldelin.peipei.beans.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBean implements Parcelable {
    public String title;
    public String content;
    public String imageUrl;
    public String url;
    public String specialContents;

    /**
     * This public no-argument constructor lets callers build a share and fill the public fields
     * directly before parceling it.
     */
    public ShareBean() {
    }

    /**
     * Rebuilds the object in write order; fields that were never set travel as null.
     */
    protected ShareBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        specialContents = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeString(specialContents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
