/*
 * Builds a local cache path for an ad image URL and downloads the image there only if no file
 * exists at that path yet. Each download reports progress through an
 * AdImageDownloadProgressListener.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.http.HttpDownloader;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.Md5Utils;

import java.io.File;

import rx.functions.Func1;

/**
 * Downloads the ad image into the cache directory unless it is already there
 * and returns the cached file's path.
 */
class AdImageDownloadFunc implements Func1<String, String> {
    final SplashActivity activity;

    AdImageDownloadFunc(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(String imageUrl) {
        Logger.logDebug("开始下载广告图片" + System.currentTimeMillis());
        String cacheDirPath = FileUtils.getCacheDirPath();
        // The file name is the MD5 of the URL plus ".0", so the same URL always maps to the same
        // cache file.
        String cacheFileName = Md5Utils.md5(imageUrl) + ".0";
        String cacheFilePath = cacheDirPath + File.separator + cacheFileName;
        try {
            File cacheFile = new File(cacheFilePath);
            // An existing file counts as a cache hit and is reused without being checked.
            if (null == cacheFile || !cacheFile.exists()) {
                HttpDownloader.download(imageUrl, cacheFilePath, new AdImageDownloadProgressListener(this));
            }
        } catch (Exception e) {
            // A download exception is only logged. The cache path is still returned below.
            Logger.logError("下载图片出错", e);
        }
        return cacheFilePath;
    }
}
