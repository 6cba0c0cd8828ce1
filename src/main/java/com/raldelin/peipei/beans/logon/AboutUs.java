/*
 * Carries four URL strings and moves them between components through Android Parcels, and also
 * declares Serializable. writeToParcel and the Parcel constructor must keep the same field order,
 * since a Parcel stores values by position, not by name.
 */
package com.raldelin.peipei.beans.logon;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description : “关于我们”类.
 */
public class AboutUs implements Parcelable,Serializable {
    public String AboutUsUrl;
    public String ContactUsUrl;
    public String BusinessUrl;
    public String ServiceUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two lines would
     * silently put one URL into another field.
     */
    protected AboutUs(Parcel in) {
        AboutUsUrl = in.readString();
        ContactUsUrl = in.readString();
        BusinessUrl = in.readString();
        ServiceUrl = in.readString();
    }

    public static final Creator<AboutUs> CREATOR = new Creator<AboutUs>() {
        @Override
        public AboutUs createFromParcel(Parcel in) {
            return new AboutUs(in);
        }

        @Override
        public AboutUs[] newArray(int size) {
            return new AboutUs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AboutUsUrl);
        dest.writeString(ContactUsUrl);
        dest.writeString(BusinessUrl);
        dest.writeString(ServiceUrl);
    }
}
