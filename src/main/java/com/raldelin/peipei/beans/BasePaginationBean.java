/*
 * Paged result carrying its rows, a total and the index of the next page. It can be passed as a
 * Parcel or serialized.
 */
package com.raldelin.peipei.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.util.StringUtils;

import java.io.Serializable;

public class BasePaginationBean<T> implements Parcelable, Serializable {

    /**
     * nextPageIndex value meaning that no further page exists.
     */
    public static final String PAGE_END = "-1";

    public static final Creator<BasePaginationBean> CREATOR = new Creator<BasePaginationBean>() {
        @Override
        public BasePaginationBean createFromParcel(Parcel source) {
            return new BasePaginationBean(source);
        }

        @Override
        public BasePaginationBean[] newArray(int size) {
            return new BasePaginationBean[size];
        }
    };
    public String total;

    /**
     * Written with writeValue, so rows must hold a type that Parcel can store, such as a List or a
     * Parcelable.
     */
    public T rows;

    public String nextPageIndex;

    /**
     * Reads must follow writeToParcel's order: total first, then nextPageIndex, then rows.
     */
    @SuppressWarnings("unchecked")
    protected BasePaginationBean(Parcel in) {
        this.total = in.readString();
        this.nextPageIndex = in.readString();
        // The cast to T is unchecked here, so a type mismatch only shows up as ClassCastException
        // where rows is used.
        this.rows = (T) in.readValue(BasePaginationBean.class.getClassLoader());
    }

    /**
     * For example, nextPageIndex "2" gives true and "-1" gives false.
     */
    public boolean hasMoreData() {
        return !StringUtils.isEqualNullSafe(nextPageIndex, PAGE_END);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.nextPageIndex);
        dest.writeValue(this.rows);
    }


}
