/*
 * Creator that passes each Parcel to WebViewShareInfoBean's protected constructor and builds
 * WebViewShareInfoBean arrays of the requested size.
 */
package com.raldelin.peipei.beans.webview;

import android.os.Parcel;
import android.os.Parcelable;

final class WebViewShareInfoBean$1 implements Parcelable.Creator<WebViewShareInfoBean> {
    @Override
    public WebViewShareInfoBean createFromParcel (Parcel source) {
        return new WebViewShareInfoBean(source);
    }

    @Override
    public WebViewShareInfoBean[] newArray (int size) {
        return new WebViewShareInfoBean[size];
    }
}
