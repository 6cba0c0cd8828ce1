/*
 * Contract for a city list screen: search, clear, remove, reload and select cities.
 */
package com.raldelin.peipei.view.city;

import com.raldelin.peipei.view.ErrorView;

public interface CityListView extends ErrorView {
    void searchCity(String searchName);
    void clearCities();
    void removeCity(int position);
    void reloadCities();
    void selectCity(int position);
}
