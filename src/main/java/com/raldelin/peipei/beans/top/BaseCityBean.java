/*
 * Plain data holder pairing a note string with a list of CityBean entries.
 */
package com.raldelin.peipei.beans.top;

import java.util.List;

public class BaseCityBean {
    public String note;
    public List<CityBean> cityarray;
}
