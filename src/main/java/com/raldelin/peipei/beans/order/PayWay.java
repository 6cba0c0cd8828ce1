/*
 * Describes one payment method as eight strings, including fee, account and icon fields, and
 * carries it through Android Parcels. Type holds a kind code, and the TYPE_ constants name three
 * such codes.
 */
package com.raldelin.peipei.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 支付方式
 */
public class PayWay implements Parcelable{
	public String ID;
	public String Title;
	public String Type;
	public String PoundageType;
	public String PoundageAmount;
	public String PayAccount;
	public String PartnerId;
	public String Icon;

	/**
	 * Type values are strings, so match them with equals, for example
	 * TYPE_ALIPAY.equals(way.Type), which also handles a null Type without throwing.
	 */
	public static final String TYPE_ALIPAY = "alipay";
	public static final String TYPE_WECHAT = "wechat";
	public static final String TYPE_BANK = "bank";

	protected PayWay(Parcel in) {
		ID = in.readString();
		Title = in.readString();
		Type = in.readString();
		PoundageType = in.readString();
		PoundageAmount = in.readString();
		PayAccount = in.readString();
		PartnerId = in.readString();
		Icon = in.readString();
	}

	public static final Creator<PayWay> CREATOR = new Creator<PayWay>() {
		@Override
		public PayWay createFromParcel(Parcel in) {
			return new PayWay(in);
		}

		@Override
		public PayWay[] newArray(int size) {
			return new PayWay[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ID);
		dest.writeString(Title);
		dest.writeString(Type);
		dest.writeString(PoundageType);
		dest.writeString(PoundageAmount);
		dest.writeString(PayAccount);
		dest.writeString(PartnerId);
		dest.writeString(Icon);
	}
}
