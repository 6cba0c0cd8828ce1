/*
 * A subscriber that only forwards each event to the one it wraps.
 */
package com.raldelin.peipei.subscriber.adapter;

import rx.Subscriber;

/**
 * Hands every event on to the wrapped subscriber.
 */
public class SubscriberAdapter<T> extends Subscriber<T> {

    private final Subscriber<? super T> actual;

    public SubscriberAdapter(Subscriber<? super T> actual) {
        // Passing actual to super shares its subscription list, so unsubscribing this adapter
        // unsubscribes actual as well, and the reverse.
        super(actual);
        this.actual = actual;
    }

    @Override
    public void onStart() {
        // Forwarded so that actual's own start logic still runs.
        actual.onStart();
    }

    @Override
    public void onCompleted() {
        actual.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public void onNext(T t) {
        actual.onNext(t);
    }
}
