/*
 * Rx map step that replaces a file path with the String that ImageCompressor.compressImage returns
 * for that file.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.image.ImageCompressor;

import java.io.File;

import rx.functions.Func1;

class FileContentMapper implements Func1<String, String> {

    final BaseApi service;

    FileContentMapper(BaseApi service) {
        this.service = service;
    }

    @Override
    public String call(String path) {
        // A fresh File is built from the path on each call, and its existence is not checked here.
        return ImageCompressor.compressImage(new File(path));
    }
}
