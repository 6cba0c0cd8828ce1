/*
 * Network hook for resumable downloads: it lets the call run, then returns a copy of the response
 * whose body is wrapped in ProgressResponseBody with the listener, so reading the body goes
 * through that wrapper.
 */
package com.raldelin.peipei.http;

import com.raldelin.peipei.http.progress.ProgressListener;
import com.raldelin.peipei.http.progress.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class ContentProgressInterceptor implements Interceptor {

    final ProgressListener listener;

    ContentProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
