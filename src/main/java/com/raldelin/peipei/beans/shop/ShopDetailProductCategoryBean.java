/*
 * Parcelable holder for four option lists and the selected entry of each, all
 * ShopDetailProductDropDownBean values, so the whole set can be written to a Parcel and rebuilt
 * from it. writeToParcel and the Parcel constructor must handle fields in the same order: the four
 * lists first, then the four selections.
 */
package com.raldelin.peipei.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopDetailProductCategoryBean implements Parcelable {

    /**
     * Each list is written with writeTypedList, so a null list comes back as null and an empty
     * list comes back as empty.
     */
    public List<ShopDetailProductDropDownBean> categorys;
    public List<ShopDetailProductDropDownBean> brands;
    public List<ShopDetailProductDropDownBean> carBrands;
    public List<ShopDetailProductDropDownBean> weights;

    /**
     * One selected entry per list above. Each may be null, since writeParcelable records a null
     * and readParcelable returns it.
     */
    public ShopDetailProductDropDownBean categoryCheck;
    public ShopDetailProductDropDownBean brandCheck;
    public ShopDetailProductDropDownBean carBrandCheck;
    public ShopDetailProductDropDownBean weightCheck;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categorys);
        dest.writeTypedList(brands);
        dest.writeTypedList(carBrands);
        dest.writeTypedList(weights);
        // Selections are written after all four lists. The constructor reads in this same order,
        // and swapping two lines on only one side would put values into the wrong fields.
        dest.writeParcelable(categoryCheck, flags);
        dest.writeParcelable(brandCheck, flags);
        dest.writeParcelable(carBrandCheck, flags);
        dest.writeParcelable(weightCheck, flags);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Lists use the element
     * CREATOR, and selections use the element class loader so the framework can find its creator.
     */
    protected ShopDetailProductCategoryBean(Parcel in) {
        this.categorys = in.createTypedArrayList(ShopDetailProductDropDownBean.CREATOR);
        this.brands = in.createTypedArrayList(ShopDetailProductDropDownBean.CREATOR);
        this.carBrands = in.createTypedArrayList(ShopDetailProductDropDownBean.CREATOR);
        this.weights = in.createTypedArrayList(ShopDetailProductDropDownBean.CREATOR);
        this.categoryCheck = in.readParcelable(ShopDetailProductDropDownBean.class.getClassLoader());
        this.brandCheck = in.readParcelable(ShopDetailProductDropDownBean.class.getClassLoader());
        this.carBrandCheck = in.readParcelable(ShopDetailProductDropDownBean.class.getClassLoader());
        this.weightCheck = in.readParcelable(ShopDetailProductDropDownBean.class.getClassLoader());
    }

    /**
     * The Parcel framework looks up this public static field by the exact name CREATOR. The nested
     * class delegates to the protected constructor.
     */
    public static final Parcelable.Creator<ShopDetailProductCategoryBean> CREATOR = new ShopDetailProductCategoryBean$1();
}
