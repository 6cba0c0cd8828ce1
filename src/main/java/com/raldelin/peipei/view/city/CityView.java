/*
 * Contract for showing one city bean, or an error keyed by id.
 */
package com.raldelin.peipei.view.city;

import com.raldelin.peipei.beans.top.BaseCityBean;
import com.raldelin.peipei.view.ErrorView;

public interface CityView extends ErrorView {
    void showCity(BaseCityBean bean);
    void showCityError(String id);
}
