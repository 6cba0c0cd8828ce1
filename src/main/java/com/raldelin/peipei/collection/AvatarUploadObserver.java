/*
 * Receives the server's reply to an avatar upload and passes it to the edit view. It keeps the
 * local image path so that a successful result can be shown together with the file that was
 * picked.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.UploadBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AvatarUploadObserver extends BaseSubscriber<BaseBean<UploadBean>> {

    final String imagePath;
    final UserInfoEditPresenter presenter;

    AvatarUploadObserver(UserInfoEditPresenter presenter, ErrorView errorView, String imagePath) {
        super(errorView);
        this.presenter = presenter;
        this.imagePath = imagePath;
    }

    @Override
    public void onNext(BaseBean<UploadBean> baseBean) {
        showUploadResult(baseBean);
    }

    public void showUploadResult(BaseBean<UploadBean> baseBean) {
        if (baseBean != null && baseBean.isSuccess()) {
            // The success view gets the returned data, the server message and the local path
            // captured at construction.
            presenter.getView().showUploadResult(baseBean.data, baseBean.message, imagePath);
        } else {
            if(baseBean == null) {
                // A null reply carries no message, so an empty string is passed instead.
                presenter.getView().showUploadFailure("");
            } else {
                presenter.getView().showUploadFailure(baseBean.message);
            }
        }
    }
}
