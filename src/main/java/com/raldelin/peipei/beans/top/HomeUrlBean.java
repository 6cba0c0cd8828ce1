/*
 * Plain holder of three public string fields, with no behavior.
 */
package com.raldelin.peipei.beans.top;

public class HomeUrlBean {

    public String indexUrl;
    public String cartNum;
    public String messageNum;
}
