/*
 * Subscriber for CommentPresenter.submitComment: while the view is attached, success hides the
 * loading indicator, and failure shows the server message, or an empty string for a null response,
 * through showAuthResult.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class SubmitCommentAction extends BaseSubscriber {
    final CommentPresenter presenter;

    SubmitCommentAction(CommentPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleSubmitComment((BaseBean<Object>) response);
    }

    @SuppressWarnings("unchecked")
    public void handleSubmitComment(BaseBean<Object> response) {
        if (presenter.isViewAttached()) {
            if (response != null && response.isSuccess()) {
                // Success only hides loading; nothing else is reported to the view.
                presenter.getView().hideLoading();
            } else if (response == null) {
                presenter.getView().showAuthResult("");
            } else {
                presenter.getView().showAuthResult(response.message);
            }
        }
    }

}
