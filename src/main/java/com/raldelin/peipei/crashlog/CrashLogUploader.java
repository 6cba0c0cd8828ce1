package com.raldelin.peipei.crashlog;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CrashLogUploader extends BaseApi {

    // Lists the stored crash log files, reads each one and uploads it; uploaded files are deleted.
    public Observable<BaseBean<Object>> fetchSubmitPreId() {

        return Observable.just((Object) null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new LogFileLister(CrashLogUploader.this))
                .flatMap(new FileListFlattener(CrashLogUploader.this))
                .filter(new ExistingFileFilter(CrashLogUploader.this))
                .map(new CrashFileReader(CrashLogUploader.this))
                .map(new CrashLogSender(CrashLogUploader.this));
    }

}
