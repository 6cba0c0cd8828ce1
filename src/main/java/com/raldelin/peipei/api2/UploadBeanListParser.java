/*
 * Rx map step that parses each upload response into a BaseBean carrying UploadBean data and keeps
 * the payloads of successful ones, in input order.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.UploadBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class UploadBeanListParser implements Func1<List<String>, List<UploadBean>> {

    final BaseApi service;

    UploadBeanListParser(BaseApi service) {
        this.service = service;
    }

    @Override
    public List<UploadBean> call(List<String> responses) {
        // Null or empty input yields null rather than an empty list.
        List<UploadBean> beans = null;
        if (responses != null && !responses.isEmpty()) {
            beans = new ArrayList<UploadBean>();
            for (String res : responses) {
                BaseBean base = service.parseBean(res, service.parameterizedType(BaseBean.class, UploadBean.class));
                // Unsuccessful results are dropped, so the output can be shorter than the input.
                if (base.isSuccess()) {
                    beans.add((UploadBean) base.data);
                }
            }
        }

        return beans;
    }
}
