/*
 * Holds one transaction row (title, numeric status, display texts and time) and parcels it as five
 * values, in a fixed order shared by the constructor and writeToParcel.
 */
package com.raldelin.peipei.beans.account;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountTransactionBean implements Parcelable {

    /**
     * Codes expected in Status; the parcel code passes Status through without checking it against
     * them.
     */
    public final static int STATUS_OPERATING = 0;
    public final static int STATUS_COMPLETE = 1;
    public final static int STATUS_FAILURE = 2;

    public String Title;
    public Integer Status;
    public String StatusText;
    public String MoneyText;
    public String AddTime;

    protected AccountTransactionBean(Parcel in) {
        Title = in.readString();
        // readInt always yields a number here, so Status is never null after unparcelling.
        Status = in.readInt();
        StatusText = in.readString();
        MoneyText = in.readString();
        AddTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        // Status is unboxed for writeInt, so it must be non-null before the object is parcelled,
        // otherwise a NullPointerException is thrown.
        dest.writeInt(Status);
        dest.writeString(StatusText);
        dest.writeString(MoneyText);
        dest.writeString(AddTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountTransactionBean> CREATOR = new Creator<AccountTransactionBean>() {
        @Override
        public AccountTransactionBean createFromParcel(Parcel in) {
            return new AccountTransactionBean(in);
        }

        @Override
        public AccountTransactionBean[] newArray(int size) {
            return new AccountTransactionBean[size];
        }
    };
}
