/*
 * Asks the update endpoint about a newer Android version by posting this build's version code,
 * with VersionBean as the result type.
 */
package com.raldelin.peipei.api.update;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.update.VersionBean;

import java.util.Map;

import rx.Observable;

public class VersionApi extends BaseApi {
	
	public Observable<BaseBean<VersionBean>> fetchSubmitPreId() {
		Map<String, String> params = newParams();
		// version code of this build
		params.put("currentversioncode", String.valueOf(13));
		return post("http://api.shop.example/UpdateAppInfo/GetVersionAndroid", params, VersionBean.class);
	}
	
}
