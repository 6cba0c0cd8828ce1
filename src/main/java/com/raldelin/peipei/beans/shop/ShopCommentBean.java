/*
 * Parcelable review entry holding an id, the commenting user's id and name, time text, contents,
 * score and attached pictures. Six strings are parceled, followed by a typed list of BasePicBean
 * that is rebuilt through that class's CREATOR.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.BasePicBean;

import java.util.List;

public class ShopCommentBean implements Parcelable {

    public String ID;
    public String CommentShopUserId;
    public String CommentPetName;
    public String FormatTime;
    public String Contents;
    public String Score;
    public List<BasePicBean> Pictures;

    protected ShopCommentBean(Parcel in) {
        ID = in.readString();
        CommentShopUserId = in.readString();
        CommentPetName = in.readString();
        // Contents is read before FormatTime, unlike the field declarations. writeToParcel uses
        // the same order, so the two methods must be changed together.
        Contents = in.readString();
        FormatTime = in.readString();
        Score = in.readString();
        // A null Pictures list reads back as null, and an empty one reads back as an empty list.
        Pictures = in.createTypedArrayList(BasePicBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(CommentShopUserId);
        dest.writeString(CommentPetName);
        dest.writeString(Contents);
        dest.writeString(FormatTime);
        dest.writeString(Score);
        dest.writeTypedList(Pictures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopCommentBean> CREATOR = new Creator<ShopCommentBean>() {
        @Override
        public ShopCommentBean createFromParcel(Parcel in) {
            return new ShopCommentBean(in);
        }

        @Override
        public ShopCommentBean[] newArray(int size) {
            return new ShopCommentBean[size];
        }
    };
}
