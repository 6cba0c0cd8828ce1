/*
 * Wraps an OkHttp response body so that reading it reports progress: content type and length come
 * straight from the wrapped body, while its source is routed through a ProgressSource that calls
 * the listener after each read.
 */
package com.raldelin.peipei.http.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * 响应内容包装
 */
public class ProgressResponseBody extends ResponseBody {
    final ResponseBody body;
    final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Builds the buffered source once and then reuses it, so repeated source() calls share one
        // ProgressSource and one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }

}
