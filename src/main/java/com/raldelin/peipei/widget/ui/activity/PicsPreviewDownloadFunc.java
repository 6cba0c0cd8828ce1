/*
 * Maps an image URL to a cached file path and downloads the file only if it is not already there.
 * The file name is the MD5 of the URL plus ".0", so a second call with the same URL reuses the
 * first download.
 */
package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.http.HttpDownloader;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.Md5Utils;

import java.io.File;

class PicsPreviewDownloadFunc implements rx.functions.Func1<String, String> {

	final PicsPreviewActivity activity;

	PicsPreviewDownloadFunc(PicsPreviewActivity activity){
		this.activity = activity;
	}

	@Override
	public String call(String urlStr) {

		String dirFullPath = FileUtils.getCacheDirPath();

		String fileName = Md5Utils.md5(urlStr) + ".0";
		String fileFullPath = dirFullPath + File.separator + fileName;

		try {
			File file = new File(fileFullPath);

			if (file != null && file.exists()) {
			} else {
				// Download progress goes only to the debug log.
				HttpDownloader.download(urlStr, fileFullPath, new DownloadProgressListener(this));
			}
		} catch (Exception e) {
			Logger.logError("下载图片出错", e);
			// The partial file is deleted so that a failed download is not later taken as a cache
			// hit, and the error is rethrown unchecked to reach the subscriber.
			new File(fileFullPath).delete();
			throw rx.exceptions.Exceptions.propagate(e);
		}

		return fileFullPath;
	}
}
