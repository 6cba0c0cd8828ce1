/*
 * Applies the home page response to the view. It first passes the index URL to searchCity, then
 * reads the message and cart counts, each only when it is a numeric string. Nothing happens when
 * the view is detached or the response is null or failed.
 */
package com.raldelin.peipei.i.home;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.top.HomeUrlBean;
import com.raldelin.peipei.util.StringUtils;

import rx.functions.Action1;

class HomeUrlSubscriber implements Action1 {

    final HomeInjectedPresenter presenter;

    HomeUrlSubscriber(HomeInjectedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        handleHomeUrl((BaseBean<HomeUrlBean>) o);
    }

    public void handleHomeUrl(BaseBean<HomeUrlBean> bean) {
        if (presenter.isViewAttached() && bean != null && bean.isSuccess()) {
            // data is read without a null check, so a successful response must carry data.
            HomeUrlBean urlBean = bean.data;
            presenter.getView().searchCity(urlBean.indexUrl);
            // A message count of "3" calls removeCity(3), and "0" calls clearCities. A value that
            // is not numeric skips both.
            if (StringUtils.isNumeric(urlBean.messageNum)) {
                int number = Integer.valueOf(urlBean.messageNum);
                if (number > 0) {
                    presenter.getView().removeCity(number);
                } else {
                    presenter.getView().clearCities();
                }
            }
            // The cart count follows the same pattern: "2" leads to selectCity(2), and "0" leads
            // to reloadCities.
            if (StringUtils.isNumeric(urlBean.cartNum)) {
                int number = Integer.valueOf(urlBean.cartNum);
                if (number > 0) {
                    presenter.getView().selectCity(number);
                } else {
                    presenter.getView().reloadCities();
                }
            }

        }
    }


}
