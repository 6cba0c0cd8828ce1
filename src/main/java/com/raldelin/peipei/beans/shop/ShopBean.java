/*
 * Parcelable shop profile covering identity, contact numbers, store flags, cooperation status,
 * business details, ratings, cart and collect state, product counts, share info, and embedded
 * lists of new products and comments. writeToParcel and the protected constructor must walk the
 * same sequence, because the parcel carries no field names. Nested ProductBean and ShopCommentBean
 * entries are rebuilt through their own CREATORs, so those classes must also parcel symmetrically.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldelin.peipei.beans.ShareInfoArray;

import java.util.List;

public class ShopBean implements Parcelable {
    /**
     * Possible string values of userType; compare them with equals.
     */
    public static final String USER_TYPE_SHOP = "shop";//店铺
    public static final String USER_TYPE_SUPPLIER = "supplier";//供应商

    public static final String IS_COLLECT_YES = "1";
    public static final String IS_COLLECT_NO = "0";

    /**
     * Values for IsRef. Writing IS_REF_SHOP.equals(IsRef) treats a null IsRef as not a store
     * without throwing.
     */
    public static final String IS_REF_SHOP = "1";//门店
    public static final String IS_REF_NO = "0";//普通店铺

    public String ID;
    public String UserName;
    public String CellPhoneUserName;
    public String PetName;
    public String UserImage;
    public String TelPhone;
    public String CellPhone;

    public String IsRef;//是否为门店 1或null
    public String RefImage;//是门店的图标

    public String BaoValue;
    public String IsAccept;//是否是合作店铺 null 1等待审核 2合作店铺
    public String userType;

    public String MainBusiness;
    public String MainBrand;
    public String RealName;
    public String Address;
    public String RatingStars;
    public String RatingStarsText;
    public String ShopAdCount;

    public String IsCollect;
    public String cartNum;
    public String shopCartNum;

    /**
     * These lowercase counts travel as plain ints, while the capitalized counts further down use
     * writeValue. The two styles differ in whether null survives a round trip.
     */
    public Integer allProductCount;
    public Integer newProductCount;
    public Integer specialProductCount;

    public ShareInfoArray shareInfoArray;

    public List<ProductBean> NewProductList;
    public List<ShopCommentBean> ShopProductCommentList;

    public Integer ShopProductCommentCount;

    /**
     * NewProductCount is a different field from newProductCount, because Java names are
     * case-sensitive. Both are parceled independently.
     */
    public Integer NewProductCount;

    /**
     * Reads the strings, then the three counts, the share info, the two lists and the comment and
     * new product counts, in that order, mirroring writeToParcel.
     */
    protected ShopBean(Parcel in) {
        ID = in.readString();
        UserName = in.readString();
        CellPhoneUserName = in.readString();
        PetName = in.readString();
        UserImage = in.readString();
        TelPhone = in.readString();
        CellPhone = in.readString();
        IsRef = in.readString();
        RefImage = in.readString();
        BaoValue = in.readString();
        IsAccept = in.readString();
        userType = in.readString();
        MainBusiness = in.readString();
        MainBrand = in.readString();
        RealName = in.readString();
        Address = in.readString();
        RatingStars = in.readString();
        RatingStarsText = in.readString();
        ShopAdCount = in.readString();
        IsCollect = in.readString();
        cartNum = in.readString();
        shopCartNum = in.readString();

        // A count that was null when written comes back as 0 here, not as null.
        allProductCount = in.readInt();
        newProductCount = in.readInt();
        specialProductCount = in.readInt();

        shareInfoArray = in.readParcelable(ShareInfoArray.class.getClassLoader());

        // createTypedArrayList builds each element through the given CREATOR. A list written as
        // null comes back null, and an empty list comes back as an empty ArrayList.
        NewProductList = in.createTypedArrayList(ProductBean.CREATOR);
        ShopProductCommentList = in.createTypedArrayList(ShopCommentBean.CREATOR);

        // readValue returns what writeValue stored, including null. These two counts therefore
        // keep null distinct from zero, unlike the three counts read above.
        ShopProductCommentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        NewProductCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel in) {
            return new ShopBean(in);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(UserName);
        dest.writeString(CellPhoneUserName);
        dest.writeString(PetName);
        dest.writeString(UserImage);
        dest.writeString(TelPhone);
        dest.writeString(CellPhone);
        dest.writeString(IsRef);
        dest.writeString(RefImage);
        dest.writeString(BaoValue);
        dest.writeString(IsAccept);
        dest.writeString(userType);
        dest.writeString(MainBusiness);
        dest.writeString(MainBrand);
        dest.writeString(RealName);
        dest.writeString(Address);
        dest.writeString(RatingStars);
        dest.writeString(RatingStarsText);
        dest.writeString(ShopAdCount);
        dest.writeString(IsCollect);
        dest.writeString(cartNum);
        dest.writeString(shopCartNum);

        // Null counts become 0 here. For example, a null allProductCount is written as 0 and read
        // back as Integer 0.
        dest.writeInt(allProductCount == null ? 0 : allProductCount);
        dest.writeInt(newProductCount == null ? 0 : newProductCount);
        dest.writeInt(specialProductCount == null ? 0 : specialProductCount);

        dest.writeParcelable(shareInfoArray, flags);

        // writeTypedList writes the size, then each element through that element's own
        // writeToParcel.
        dest.writeTypedList(NewProductList);
        dest.writeTypedList(ShopProductCommentList);

        // writeValue tags the value's type, so the reader can restore either null or an Integer.
        dest.writeValue(ShopProductCommentCount);
        dest.writeValue(NewProductCount);
    }
}
