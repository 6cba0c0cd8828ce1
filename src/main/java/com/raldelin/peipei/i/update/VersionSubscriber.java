/*
 * Turns a version-check response into view calls while the view is attached. Success passes the
 * data to showVersion, and a failure passes its message to showUpdateError. Errors raised by the
 * stream are left to BaseSubscriber.
 */
package com.raldelin.peipei.i.update;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.update.VersionBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class VersionSubscriber extends BaseSubscriber {

    final VersionPresenter presenter;

    VersionSubscriber(VersionPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleVersion((BaseBean<VersionBean>) o);
    }

    public void handleVersion(BaseBean<VersionBean> bean) {
        if (presenter.isViewAttached()) {
            if (bean == null || !bean.isSuccess()) {
                if (bean == null) {
                    // With no response there is no message, so an empty string is shown instead of
                    // null.
                    presenter.getView().showUpdateError("");
                } else {
                    presenter.getView().showUpdateError(bean.message);
                }
            } else {
                presenter.getView().showVersion(bean.data);
            }
        }
    }


}
