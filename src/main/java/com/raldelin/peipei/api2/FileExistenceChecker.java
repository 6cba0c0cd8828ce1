/*
 * Rx function that reports whether a path names something that exists on disk, suitable as a
 * filter or map step.
 */
package com.raldelin.peipei.api2;

import java.io.File;

import rx.functions.Func1;

class FileExistenceChecker implements Func1<String, Boolean> {

    final BaseApi service;

    FileExistenceChecker(BaseApi service) {
        this.service = service;
    }

    @Override
    public Boolean call(String path) {
        // new File throws NullPointerException for a null path, so a null item fails the stream
        // instead of giving false.
        File existfle = new File(path);

        return existfle != null && existfle.exists();
    }
}
