/*
 * Rx map step that turns a file path into the String that ImageCompressor.compressImage yields for
 * the file.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.image.ImageCompressor;

import java.io.File;

import rx.functions.Func1;

class FileDigestMapper implements Func1<String, String> {

    final BaseApi service;

    FileDigestMapper(BaseApi service) {
        this.service = service;
    }

    @Override
    public String call(String path) {
        // No existence check is made before compressing.
        return ImageCompressor.compressImage(new File(path));
    }
}
