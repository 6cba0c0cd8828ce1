package com.raldelin.peipei.beans;

/**
 * The id the server hands out before a submit.
 */
public class BasePreId {
    public String preId;
}
