/*
 * Filter step in the crash upload chain that drops null entries and files no longer present on
 * disk.
 */
package com.raldelin.peipei.crashlog;

import java.io.File;

import rx.functions.Func1;

class ExistingFileFilter implements Func1<File, Boolean> {

    ExistingFileFilter(CrashLogUploader uploader) {
        this.uploader = uploader;
    }

    final CrashLogUploader uploader;

    @Override
    public Boolean call(File file) {
        return file != null && file.exists();
    }
}
