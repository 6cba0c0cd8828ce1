package com.raldelin.peipei.beans.search;

/**
 * One hot search keyword.
 */
public class KeyWordBean {
    public String KeyWord;
}
