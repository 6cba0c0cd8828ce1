/*
 * Carries an account's remainder string together with a paginated list of transactions, and moves
 * both through an Android Parcel. The constructor reads fields in exactly the order writeToParcel
 * writes them, and CREATOR is the hook the framework uses to rebuild instances.
 */
package com.raldelin.peipei.beans.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.BasePaginationBean;

import java.util.List;

public class AccountBean implements Parcelable {

    public String AccountRemainder;
    public BasePaginationBean<List<AccountTransactionBean>> DetailList;

    protected AccountBean(Parcel in) {
        AccountRemainder = in.readString();
        // Uses the pagination class's loader so the nested Parcelable can be resolved when it is
        // unparcelled.
        DetailList = in.readParcelable(BasePaginationBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AccountRemainder);
        dest.writeParcelable(DetailList, flags);
    }

    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };
}
