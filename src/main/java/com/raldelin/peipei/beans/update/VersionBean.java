/*
 * Parcelable record of eleven string fields describing an app version, copied field by field to
 * and from a Parcel in one fixed order. The only constructor shown reads from a Parcel, and
 * CREATOR exposes it to the framework. The two constants name the values expected in IsForced.
 */
package com.raldelin.peipei.beans.update;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionBean implements Parcelable {

    /**
     * Every field is a string, including numeric-looking ones such as the code and the size, so
     * any numeric use needs parsing by the caller.
     */
    public String VersionName;
    public String VersionCode;
    public String Result;
    /**
     * @see com.raldelin.peipei.beans.update.VersionBean#IS_FORCE_UPDATE_YES
     * @see com.raldelin.peipei.beans.update.VersionBean#IS_FORCE_UPDATE_NO
     */
    public String IsForced;
    public String ExecuteTimeout;
    public String VersionComment;
    public String Package;
    public String MD5;
    public String DeleteMethod;
    public String LowestVer;
    public String PackageSize;

    /**
     * Reads the eleven strings in the same order writeToParcel writes them. Adding a field means
     * inserting it at the same position on both sides.
     */
    protected VersionBean(Parcel in) {
        this.VersionName = in.readString();
        this.VersionCode = in.readString();
        this.Result = in.readString();
        this.IsForced = in.readString();
        this.ExecuteTimeout = in.readString();
        this.VersionComment = in.readString();
        this.Package = in.readString();
        this.MD5 = in.readString();
        this.DeleteMethod = in.readString();
        this.LowestVer = in.readString();
        this.PackageSize = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.VersionName);
        dest.writeString(this.VersionCode);
        dest.writeString(this.Result);
        dest.writeString(this.IsForced);
        dest.writeString(this.ExecuteTimeout);
        dest.writeString(this.VersionComment);
        dest.writeString(this.Package);
        dest.writeString(this.MD5);
        dest.writeString(this.DeleteMethod);
        dest.writeString(this.LowestVer);
        dest.writeString(this.PackageSize);
    }

    /**
     * The flag values are strings, not booleans, so checks use equals. For example,
     * IS_FORCE_UPDATE_YES.equals(IsForced) is true only when IsForced holds "1".
     */
    public static final String IS_FORCE_UPDATE_YES = "1";
    public static final String IS_FORCE_UPDATE_NO = "0";

    public static final Parcelable.Creator<VersionBean> CREATOR = new VersionBean$1();
}
