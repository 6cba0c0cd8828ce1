/*
 * Rx map step that turns a list of upload response strings into the UploadBean payloads of those
 * reporting success. Each string is parsed as a BaseBean whose data type, built with
 * parameterizedType, is UploadBean.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.UploadBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class UploadBeanListConverter implements Func1<List<String>, List<UploadBean>> {

    final BaseApi service;

    UploadBeanListConverter(BaseApi service) {
        this.service = service;
    }

    @Override
    public List<UploadBean> call(List<String> jsons) {
        // A null or empty input returns null, not an empty list.
        List<UploadBean> beans = null;
        if (jsons != null && !jsons.isEmpty()) {
            beans = new ArrayList<UploadBean>();
            for (String json : jsons) {
                BaseBean base = service.parseBean(json, service.parameterizedType(BaseBean.class, UploadBean.class));
                // Failed responses are skipped, so three responses with one failure give two
                // beans.
                if (base.isSuccess()) {
                    beans.add((UploadBean) base.data);
                }
            }
        }

        return beans;
    }

}
