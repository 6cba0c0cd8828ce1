/*
 * A plain holder of three nullable Integers that can be passed in a Parcel, as inside a Bundle or
 * Intent.
 */
package com.raldelin.peipei.widget.bottomSheet.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A share platform a web page offers: the menu item id, its title string and its icon drawable.
 */
public class WebViewShareMenu implements Parcelable {

    public static final Creator<WebViewShareMenu> CREATOR = new WebViewShareMenuCreator();

    public Integer id;
    public Integer titleRes;
    public Integer iconRes;

    public WebViewShareMenu() {
    }

    protected WebViewShareMenu(Parcel in) {
        // Reads in the same order writeToParcel writes (id, titleRes, iconRes); readValue restores
        // a null that writeValue wrote.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        titleRes = (Integer) in.readValue(Integer.class.getClassLoader());
        iconRes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(titleRes);
        dest.writeValue(iconRes);
    }
}
