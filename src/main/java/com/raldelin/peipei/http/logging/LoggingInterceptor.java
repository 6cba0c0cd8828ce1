/*
 * Logs the URL of each request passing through at debug level, then hands that same request
 * unchanged to the rest of the OkHttp chain.
 */
package com.raldelin.peipei.http.logging;

import com.raldelin.peipei.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 日志拦截器
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.logDebug("请求的url:" + chain.request().url().toString());
        return chain.proceed(chain.request());
    }
}
