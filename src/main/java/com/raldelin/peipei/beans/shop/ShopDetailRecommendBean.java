package com.raldelin.peipei.beans.shop;

import java.util.List;

/**
 * A titled group of products recommended on a shop's page.
 */
public class ShopDetailRecommendBean {

    public String title;
    public List<ShopDetailRecommendProductBean> products;
}
