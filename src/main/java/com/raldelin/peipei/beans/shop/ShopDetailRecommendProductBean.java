/*
 * Holds one recommended product's id, name, image URL and price text.
 */
package com.raldelin.peipei.beans.shop;

/**
 * One recommended product.
 */
public class ShopDetailRecommendProductBean {

    public String id;
    public String name;
    public String imageUrl;
    public String currentPriceStr;
}
