/*
 * Parcelable pair of a ShareInfoArray and a list of names, written to a Parcel and read back in
 * the same two-step order.
 */
package com.raldelin.peipei.beans.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.ShareInfoArray;

import java.util.List;

public class WebViewShareInfoBean implements Parcelable {

    public ShareInfoArray share;
    public List<String> snsNames;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The share object goes first and the string list second, and the Parcel constructor must
        // read them in that order.
        dest.writeParcelable(this.share, flags);
        dest.writeStringList(this.snsNames);
    }

    protected WebViewShareInfoBean(Parcel in) {
        // ShareInfoArray's class loader lets readParcelable find its creator. A null share or a
        // null list comes back as null.
        this.share = in.readParcelable(ShareInfoArray.class.getClassLoader());
        this.snsNames = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WebViewShareInfoBean> CREATOR = new WebViewShareInfoBean$1();
}
