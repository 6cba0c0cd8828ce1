package com.raldelin.peipei.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.SplashAdBean;

import rx.functions.Action1;

class SplashAdSuccessAction implements Action1<BaseBean<SplashAdBean>> {

    final LogonPresenter presenter;

    SplashAdSuccessAction(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<SplashAdBean> splashAdBeanBaseBean) {
        handleSplashAd(splashAdBeanBaseBean);
    }

    /**
     * Only while the view is attached. A successful result hands its data to showSplashAd;
     * otherwise the server message goes to showSplashAdFailure.
     */
    public void handleSplashAd(BaseBean<SplashAdBean> splashAdBeanBaseBean) {
        if (presenter.isViewAttached()) {
            if (splashAdBeanBaseBean != null && splashAdBeanBaseBean.isSuccess()) {
                presenter.getView().showSplashAd(splashAdBeanBaseBean.data);
            } else {
                presenter.getView().showSplashAdFailure(splashAdBeanBaseBean != null ? splashAdBeanBaseBean.message : null);
            }
        }
    }

}
