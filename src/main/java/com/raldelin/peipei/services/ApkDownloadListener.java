/*
 * Relays download progress into UpdateAppService. A call with finished set hands the saved file
 * path to installApk, and any other call forwards the byte counts to updateDownloadProgress.
 */
package com.raldelin.peipei.services;

import com.raldelin.peipei.http.progress.ProgressListener;

class ApkDownloadListener implements ProgressListener {
    final UpdateAppService service;
    final String filePath;

    ApkDownloadListener(UpdateAppService service, String filePath) {
        this.service = service;
        this.filePath = filePath;
    }

    @Override
    public void onProgress(long totalBytesWritten, long totalBytes, boolean finished) {
        if(finished) {
            service.installApk(filePath);
        } else {
            service.updateDownloadProgress(totalBytesWritten, totalBytes);
        }
    }
}
