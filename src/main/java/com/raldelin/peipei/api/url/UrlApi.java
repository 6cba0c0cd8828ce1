/*
 * Looks up a URL for a named module: the module goes into the parameter map and the reply is read
 * as a String.
 */
package com.raldelin.peipei.api.url;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class UrlApi extends BaseApi {


	public Observable<BaseBean<String>> fetchUrl(String module) {
		Map<String, String> params = newParams();
		params.put("module", module);
		return post("http://api.shop.example/home/geturl", params, String.class);
	}

}
