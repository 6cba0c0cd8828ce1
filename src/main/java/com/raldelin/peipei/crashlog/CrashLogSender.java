/*
 * Uploads one parsed crash report by copying its app and device fields into request parameters and
 * posting them through the uploader's API client. It then parses the reply and deletes the crash
 * file only when the server reports success, so files from failed uploads stay on disk for a later
 * run.
 */
package com.raldelin.peipei.crashlog;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.error.CrashInfoBean;
import com.raldelin.peipei.util.StringUtils;

import java.io.File;
import java.util.Map;

import rx.functions.Func1;

class CrashLogSender implements Func1<CrashInfoBean, BaseBean<Object>> {

    CrashLogSender(CrashLogUploader uploader) {
        this.uploader = uploader;
    }

    final CrashLogUploader uploader;

    @Override
    public BaseBean<Object> call(CrashInfoBean crashInfoBean) {
        // An unreadable file was already deleted by CrashFileReader; the next files still go.
        if (crashInfoBean == null) return null;
        Map<String, String> params = uploader.newParams();
        params.put("appVersion", crashInfoBean.appVersion);
        params.put("sourceFlag", crashInfoBean.sourceFlag);
        params.put("osVersion", crashInfoBean.osVersion);
        params.put("sdkVersion", crashInfoBean.sdkVersion);
        params.put("imei", crashInfoBean.imei);
        // A null or empty contents field is replaced by a fixed placeholder message, so the server
        // always receives some text.
        params.put("contents", StringUtils.isNotEmpty(crashInfoBean.contents) ? crashInfoBean.contents : "无法抓取日志.");

        // This post returns the raw response as a String rather than an Observable, so the reply
        // is ready within this step.
        String result = uploader.getApiClient().post("http://api.ipeipei.net/log/crash", params);

        BaseBean<Object> baseBean = uploader.parseBean(result, Object.class);

        if (baseBean != null && baseBean.isSuccess()) {
            File file = new File(crashInfoBean.filePath);
            file.delete();
        }
        return baseBean;
    }
}
