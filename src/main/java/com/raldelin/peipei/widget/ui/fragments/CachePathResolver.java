/*
 * Maps an image URL to a file path in the app cache directory and downloads the file there first
 * when it is not present. The file name is the MD5 of the URL plus ".0", so a repeated URL reuses
 * the same file and skips the download.
 */
package com.raldelin.peipei.widget.ui.fragments;

import com.raldelin.peipei.http.HttpDownloader;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.Md5Utils;

import java.io.File;

class CachePathResolver implements rx.functions.Func1<String, String> {

    final PicsPreviewFragment fragment;

    CachePathResolver(PicsPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String call(String s) {
        String cacheDir = FileUtils.getCacheDirPath();
        String fileName = Md5Utils.md5(s) + ".0";
        String path = cacheDir + File.separator + fileName;
        try {
            File file = new File(path);
            if (file == null || !file.exists()) {
                // 下载并保存图片(支持下载进度监听)
                HttpDownloader.download(s, path, new DownloadProgressListener(this));
            }
        } catch (Exception e) {
            // Errors are logged and passed on to the subscriber.
            Logger.logError("下载图片出错", e);
            throw rx.exceptions.Exceptions.propagate(e);
        }
        // Reached only when the file already existed or when the download returned without
        // throwing.
        return path;
    }
}
