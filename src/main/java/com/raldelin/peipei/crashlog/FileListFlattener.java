/*
 * Turns the directory listing into a stream of single files, so each crash log is read and
 * uploaded separately.
 */
package com.raldelin.peipei.crashlog;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class FileListFlattener implements Func1<List<File>, Observable<File>> {

    FileListFlattener(CrashLogUploader uploader) {
        this.uploader = uploader;
    }

    final CrashLogUploader uploader;

    @Override
    public Observable<File> call(List<File> files) {
        return Observable.from(files);
    }
}
