package com.raldelin.peipei.http.progress;

/**
 * 数据流读取监听器
 */
public interface ProgressListener {
    /**
     * 当前读取的字节数,总的字节数和是否已完毕
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
