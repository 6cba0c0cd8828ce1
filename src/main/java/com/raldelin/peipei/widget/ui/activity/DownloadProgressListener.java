/*
 * Logs download progress as the total and the downloaded byte counts on each callback, and adds a
 * completion line when done is true.
 */
package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.http.progress.ProgressListener;
import com.raldelin.peipei.util.Logger;

class DownloadProgressListener implements ProgressListener {

	final PicsPreviewDownloadFunc downloadFunc;

	DownloadProgressListener(PicsPreviewDownloadFunc downloadFunc){
		this.downloadFunc = downloadFunc;
	}
	@Override
	public void onProgress(long progress, long max, boolean done) {
		Logger.logDebug("共" + max + ",已下载：" + progress);
		if (done) {
			Logger.logDebug("下载完成");
		}
	}
}
