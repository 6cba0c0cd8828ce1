/*
 * Share details held in five string fields. The object is sent as a Parcel or serialized, and can
 * be turned into a ShareBean.
 */
package com.raldelin.peipei.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.share.ShareBean;

import java.io.Serializable;

public class ShareInfoArray implements Parcelable, Serializable {
    public static final Creator<ShareInfoArray> CREATOR = new Creator<ShareInfoArray>() {
        @Override
        public ShareInfoArray createFromParcel(Parcel source) {
            return new ShareInfoArray(source);
        }

        @Override
        public ShareInfoArray[] newArray(int size) {
            return new ShareInfoArray[size];
        }
    };
    public String Title;
    public String Contents;
    public String PictureUrl;
    public String Url;
    public String SpecialContents;

    /**
     * Reads the five strings in the same order writeToParcel writes them, so adding a field means
     * changing both methods together.
     */
    protected ShareInfoArray(Parcel in) {
        this.Title = in.readString();
        this.Contents = in.readString();
        this.PictureUrl = in.readString();
        this.Url = in.readString();
        this.SpecialContents = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.Contents);
        dest.writeString(this.PictureUrl);
        dest.writeString(this.Url);
        dest.writeString(this.SpecialContents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new ShareBean on each call. It maps Title to title, Contents to content, PictureUrl
     * to imageUrl, Url to url and SpecialContents to specialContents, sharing the string
     * references.
     */
    public ShareBean toShareBean() {
        ShareBean bean = new ShareBean();
        bean.title = Title;
        bean.content = Contents;
        bean.imageUrl = PictureUrl;
        bean.url = Url;
        bean.specialContents=SpecialContents;
        return bean;
    }
}
