package com.raldelin.peipei.subscriber;

import com.raldelin.peipei.view.ErrorView;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Base of the presenters' subscribers: completion does nothing, an error goes to the view.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private final WeakReference<ErrorView> viewRef;

    public BaseSubscriber(ErrorView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ErrorView view = viewRef.get();
        if (view != null) {
            view.showError(e);
        }
    }
}
