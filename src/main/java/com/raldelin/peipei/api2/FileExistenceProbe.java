/*
 * Rx function that answers whether the given path exists on disk, for filtering or mapping a
 * stream of paths.
 */
package com.raldelin.peipei.api2;

import java.io.File;

import rx.functions.Func1;

class FileExistenceProbe implements Func1<String, Boolean> {

    final BaseApi service;

    FileExistenceProbe(BaseApi service) {
        this.service = service;
    }

    @Override
    public Boolean call(String path) {
        // A null path makes this constructor throw NullPointerException.
        File file = new File(path);
        return file != null && file.exists();
    }

}
