/*
 * Posts a new demand with a title, contents, and the city id and name held in UserSession. It
 * chooses the picture upload overload only when the picture list has at least one entry.
 */
package com.raldelin.peipei.demand;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DemandAddApi extends BaseApi {

    public Observable<BaseBean<Object>> addDemand(String infoTitle, String infoContents, List<String> mPictureList) {
        // Starts from an empty HashMap rather than newParams(), so only the fields put here are
        // sent.
        Map<String, String> params = new HashMap<>();
        params.put("title", infoTitle);
        params.put("contents", infoContents);
        params.put("cityId", UserSession.getString("cityId"));
        params.put("cityName", UserSession.getString("cityName"));
        if (mPictureList != null && mPictureList.size() > 0)
            return uploadPictures("http://api.ipeipei.net/demandInfo/AddDemandInfo", mPictureList, params, Object.class);

        return uploadPictures("http://api.ipeipei.net/demandInfo/AddDemandInfo", params, Object.class);
    }
}
