/*
 * Logs progress reported during an ad image download, and logs once more when the download reports
 * that it is done.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.http.progress.ProgressListener;
import com.raldelin.peipei.util.Logger;

class AdImageDownloadProgressListener implements ProgressListener {
    final AdImageDownloadFunc downloader;

    AdImageDownloadProgressListener(AdImageDownloadFunc downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
        // Only logs the byte counts. It changes no download or UI state.
        Logger.logDebug("共" + total + "," + "已下载：" + progress);
        if (done) {
            Logger.logDebug("下载完成");
        }
    }
}
