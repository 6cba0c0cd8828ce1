package com.raldelin.peipei.beans;

/**
 * The stored path of one uploaded file.
 */
public class UploadBean {
    public String path;
}
