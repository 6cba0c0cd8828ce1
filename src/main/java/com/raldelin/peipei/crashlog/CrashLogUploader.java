package com.raldelin.peipei.crashlog;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CrashLogUploader extends BaseApi {

    // Lists the stored crash log files, reads each one and uploads it; uploaded files are deleted.
    public Observable<BaseBean<Object>> fetchSubmitPreId() {

        return Observable.a((Object) null)
                .b(Schedulers.io())
                .a(Schedulers.io())
                .c(new LogFileLister(CrashLogUploader.this))
                .b(new FileListFlattener(CrashLogUploader.this))
                .a(new ExistingFileFilter(CrashLogUploader.this))
                .c(new CrashFileReader(CrashLogUploader.this))
                .c(new CrashLogSender(CrashLogUploader.this));
    }

}
