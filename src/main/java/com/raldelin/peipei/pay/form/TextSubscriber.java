/*
 * Shows the loadData reply text on the MessageView. Success passes the String data to
 * showMessageDeleted, while a missing or failed reply calls showMessageRead with an empty string
 * or the server message. Stream errors are left to BaseSubscriber.
 */
package com.raldelin.peipei.pay.form;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class TextSubscriber extends BaseSubscriber {
    final FormPresenter presenter;
    TextSubscriber(FormPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        handleText((BaseBean<String>) bean);
    }

    public void handleText(BaseBean<String> bean) {
        if (bean == null || !bean.isSuccess()) {
            if (bean == null) {
                presenter.getView().showMessageRead("");
            } else {
                presenter.getView().showMessageRead(bean.message);
            }
            return;
        }

        presenter.getView().showMessageDeleted(bean.data);
    }
}
