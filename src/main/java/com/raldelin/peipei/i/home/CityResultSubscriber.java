/*
 * Receives the mapped city response from HomePresenter.loadHome and forwards it only while the
 * view is attached. On success it shows the cities. A failed or null response shows a city error,
 * and stream errors go to showError.
 */
package com.raldelin.peipei.i.home;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.top.BaseCityBean;

import rx.Subscriber;

class CityResultSubscriber extends Subscriber {
    final HomePresenter presenter;

    CityResultSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    @Override
    public void onNext(Object o) {
        handleCity((BaseBean<BaseCityBean>) o);
    }

    public void handleCity(BaseBean<BaseCityBean> bean) {
        if (presenter.isViewAttached()) {
            if (bean == null || !bean.isSuccess()) {
                // A null response yields a null message, not an empty string.
                presenter.getView().showCityError(bean == null ? null : bean.message);
            } else {
                presenter.getView().showCity(bean.data == null ? null : bean.data);
            }
        }
    }

}
