/*
 * Filter predicate for uploadFile: a path passes only when a file exists there, and missing paths
 * are dropped without an error.
 */
package com.raldelin.peipei.api2;

import java.io.File;

import rx.functions.Func1;

class FileExistsFilter implements Func1<String, Boolean> {
    private final BaseApi owner;

    FileExistsFilter(BaseApi owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(String path) {
        File file = new File(path);
        return file != null && file.exists();
    }
}
