/*
 * First step of the crash upload chain, which lists every file in the peipei/logs folder under the
 * storage root when external storage is usable.
 */
package com.raldelin.peipei.crashlog;

import com.raldelin.peipei.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rx.functions.Func1;

class LogFileLister implements Func1<Object, List<File>> {

    LogFileLister(CrashLogUploader uploader) {
        this.uploader = uploader;
    }

    final CrashLogUploader uploader;

    @Override
    public List<File> call(Object aVoid) {

        if (FileUtils.isExternalStorageUsable()) {
            File crashDir = new File(FileUtils.getStorageRoot() + "/peipei/logs");
            if (crashDir != null && crashDir.exists()) {
                return Arrays.asList(crashDir.listFiles());
            }
        }

        // Reached when storage is unusable or the folder does not exist.
        return null;
    }
}
