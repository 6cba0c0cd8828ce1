/*
 * Submits a price and text evaluation for a demand, using the picture upload overload only when at
 * least one picture path is given. cls sets the type the reply body is parsed into.
 */
package com.raldelin.peipei.demand;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DemandEvaluationApi extends BaseApi {

    public <T> Observable<BaseBean<T>> addDemandEvaluation(List<String> mPictureList, String price, String contents, String demandId, Class<T> cls) {
        // Plain HashMap, so only price, contents and demandId are sent.
        Map<String, String> params = new HashMap<>();
        params.put("price", price);
        params.put("contents", contents);
        params.put("demandId", demandId);
        if (mPictureList != null && mPictureList.size() > 0)
            return uploadPictures("http://api.ipeipei.net/demandInfo/AddDemandInfoEvaluation", mPictureList, params, cls);

        return uploadPictures("http://api.ipeipei.net/demandInfo/AddDemandInfoEvaluation", params, cls);
    }

}
