/*
 * Creator that rebuilds VersionBean instances through its protected Parcel constructor and
 * allocates VersionBean arrays.
 */
package com.raldelin.peipei.beans.update;

import android.os.Parcel;
import android.os.Parcelable;

final class VersionBean$1 implements Parcelable.Creator<VersionBean> {
    @Override
    public VersionBean createFromParcel (Parcel source) {
        return new VersionBean(source);
    }

    @Override
    public VersionBean[] newArray (int size) {
        return new VersionBean[size];
    }
}
