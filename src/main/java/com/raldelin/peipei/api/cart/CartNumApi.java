/*
 * Requests a shop's cart count: fetchUrl puts shopId into the map from newParams and passes it to
 * the inherited post, typed as ShopCarNumBean.
 */
package com.raldelin.peipei.api.cart;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import java.util.Map;

import rx.Observable;

public class CartNumApi extends BaseApi {
	
	public Observable<BaseBean<ShopCarNumBean>> fetchUrl(String shopId) {
		Map<String, String> params = newParams();
		params.put("shopId", shopId);
		return post("http://api.shop.example/cart/getCartNum", params, ShopCarNumBean.class);
	}
	
}
