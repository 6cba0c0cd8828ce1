/*
 * Rx map step that reduces a list of UploadBean results to one string built from their path
 * fields, in list order.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.UploadBean;

import java.util.List;

import rx.functions.Func1;

class UploadPathJoiner implements Func1<List<UploadBean>, String> {

    final BaseApi service;

    UploadPathJoiner(BaseApi service) {
        this.service = service;
    }

    // 用逗号拼接所有上传路径
    @Override
    public String call(List<UploadBean> beans) {
        StringBuffer uploadPathes = new StringBuffer();
        // A null list throws NullPointerException here, while an empty list gives an empty string.
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            UploadBean bean = beans.get(i);
            // Only the last path gets no trailing comma, so paths a, b and c become a,b,c.
            if (i == size - 1) {
                uploadPathes.append(bean.path);
            } else {
                uploadPathes.append(bean.path).append(",");
            }

        }

        return uploadPathes.toString();
    }
}
