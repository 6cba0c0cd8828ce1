/*
 * Holds one crash report as plain string fields and converts it to and from JSON with Gson. toJson
 * serializes the public fields other than filePath, and fromJson turns a JSON string back into a
 * bean, giving null for empty input.
 */
package com.raldelin.peipei.beans.error;

import com.google.gson.Gson;
import com.raldelin.peipei.util.GsonUtils;
import com.raldelin.peipei.util.StringUtils;

/**
 * Description : error information.
 */
public class CrashInfoBean {

    public String sourceFlag;//手机类型

    public String   appVersion;//应用版本号

    public String sdkVersion;//手机sdk版本号

    public String imei;//手机IMEI

    public String contents;//手机错误信息

    // 不参与序列化
    public transient String filePath;

    //手机系统版本号
    public String osVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * When StringUtils.isEmpty reports the input empty, null is returned without parsing, so
     * callers must check the result for null.
     */
    public static CrashInfoBean fromJson(String json) {
        return StringUtils.isEmpty(json)? null : GsonUtils.fromJson(json, CrashInfoBean.class);
    }
}
