/*
 * Common response envelope: the payload in data plus a status flag, message, error code and paging
 * counts.
 */
package com.raldelin.peipei.beans;

import com.raldelin.peipei.util.StringUtils;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    public static final String FIELD_SUCCESS = "success";
    public static final String SUCCESS_OK = "1";
    public static final String SUCCESS_FAIL = "0";
    public T data;
    public String success;
    public String message;
    public Integer errorCode;
    // 页数据相关
    public Integer total;
    public Integer type;
    public Integer rows;
    public Integer page;
    public Integer pageCount;
    public Integer pageTotal;

    /**
     * True only when success matches SUCCESS_OK by StringUtils.isEqual, so "0" or any other value
     * counts as failure.
     */
    public boolean isSuccess() {
        return StringUtils.isEqual(success, SUCCESS_OK);
    }
}
