/*
 * Forwards reads to the wrapped source and, after each read, gives the owner's listener the
 * running byte total, the owner body's content length and whether the end was reached.
 */
package com.raldelin.peipei.http.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * 数据流的读取状态回调
 */
class ProgressSource extends ForwardingSource {
    final ProgressResponseBody owner;
    /**
     * Running sum of bytes read; the final -1 read adds nothing, so reads of 8192, then 100, then
     * -1 report 8192, 8292 and 8292 with done true.
     */
    long totalBytesRead = 0;

    ProgressSource(ProgressResponseBody owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        //返回的是读取到的数据的数量
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        if (owner.listener != null) {//回调开始读取,数组的数量,总的数量,完毕状态

            owner.listener.onProgress(totalBytesRead, owner.body.contentLength(), bytesRead == -1);
        }
        return bytesRead;
    }
}
