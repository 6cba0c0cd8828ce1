package com.raldelin.peipei.beans.top;

/**
 * One open city.
 */
public class CityBean {
    public String CityId;
    public String CityName;
}
