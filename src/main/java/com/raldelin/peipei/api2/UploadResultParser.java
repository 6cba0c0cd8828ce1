/*
 * Final step of uploadFile: parses the upload response into BaseBean<UploadBean> through
 * BaseApi.parseBean, which uses the ISO-style timestamp pattern. No success check comes first, so
 * the data is always typed as UploadBean.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.UploadBean;

import rx.functions.Func1;

class UploadResultParser implements Func1<String, BaseBean<UploadBean>> {
    private final BaseApi owner;

    UploadResultParser(BaseApi owner) {
        this.owner = owner;
    }

    @Override
    public BaseBean<UploadBean> call(String result) {
        BaseBean<UploadBean> bean = owner.parseBean(result, owner
                .parameterizedType(BaseBean.class, UploadBean
                        .class));
        if (bean == null) {
            return null;
        }
        return bean;
    }
}
