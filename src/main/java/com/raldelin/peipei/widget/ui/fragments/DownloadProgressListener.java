/*
 * Progress callback for the cached-image download. It only logs bytes read against the total
 * length, logs once more when done is true, and changes no state.
 */
package com.raldelin.peipei.widget.ui.fragments;

import com.raldelin.peipei.http.progress.ProgressListener;
import com.raldelin.peipei.util.Logger;

class DownloadProgressListener implements ProgressListener {

    final CachePathResolver resolver;

    DownloadProgressListener(CachePathResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // 进度跟踪...
        Logger.logDebug("共" + contentLength + ",已下载：" + bytesRead);
        if (done) {
            Logger.logDebug("下载完成");
        }
    }
}
