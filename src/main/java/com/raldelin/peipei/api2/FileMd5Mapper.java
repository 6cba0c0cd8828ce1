/*
 * Maps a local file path to the String returned by ImageCompressor.compressImage for that file. In
 * uploadFile, UrlFetcher passes that result on to the uploader.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.image.ImageCompressor;

import java.io.File;

import rx.functions.Func1;

class FileMd5Mapper implements Func1<String, String> {
    private final BaseApi owner;

    FileMd5Mapper(BaseApi owner) {
        this.owner = owner;
    }

    @Override
    public String call(String s) {
        File file = new File(s);
        return ImageCompressor.compressImage(file);
    }
}
