/*
 * Parcelable creator that rebuilds a WebViewShareMenu through its Parcel constructor and allocates
 * typed arrays for bulk unparceling.
 */
package com.raldelin.peipei.widget.bottomSheet.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class WebViewShareMenuCreator implements Parcelable.Creator<WebViewShareMenu> {
    WebViewShareMenuCreator() {
    }

    @Override
    public WebViewShareMenu createFromParcel(Parcel in) {
        return new WebViewShareMenu(in);
    }

    @Override
    public WebViewShareMenu[] newArray(int size) {
        return new WebViewShareMenu[size];
    }
}
