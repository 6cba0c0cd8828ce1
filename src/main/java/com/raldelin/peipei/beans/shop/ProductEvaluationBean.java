/*
 * Parcelable summary of product reviews: total, good, normal and bad counts, plus a paginated list
 * of ShopCommentBean. The four counts travel as ints and the page object follows as a nested
 * Parcelable, and both are read back in that order.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.BasePaginationBean;

import java.util.List;

public class ProductEvaluationBean implements Parcelable {

    public Integer allCount;
    public Integer goodCount;
    public Integer normalCount;
    public Integer badCount;
    public BasePaginationBean<List<ShopCommentBean>> list;


    protected ProductEvaluationBean(Parcel in) {
        // readInt is boxed into Integer, so after a round trip every count is non-null.
        allCount = in.readInt();
        goodCount = in.readInt();
        normalCount = in.readInt();
        badCount = in.readInt();
        list = in.readParcelable(BasePaginationBean.class.getClassLoader());
    }

    public static final Creator<ProductEvaluationBean> CREATOR = new Creator<ProductEvaluationBean>() {
        @Override
        public ProductEvaluationBean createFromParcel(Parcel in) {
            return new ProductEvaluationBean(in);
        }

        @Override
        public ProductEvaluationBean[] newArray(int size) {
            return new ProductEvaluationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null count is written as 0, so null and zero look the same after unparceling. For
        // example, a null badCount arrives as Integer 0.
        dest.writeInt(allCount == null ? 0 : allCount);
        dest.writeInt(goodCount == null ? 0 : goodCount);
        dest.writeInt(normalCount == null ? 0 : normalCount);
        dest.writeInt(badCount == null ? 0 : badCount);
        dest.writeParcelable(list, flags);
    }
}
