/*
 * Null-tolerant helpers for a CompositeSubscription that a screen holds, adds to, and unsubscribes
 * when it goes away.
 */
package com.raldelin.peipei.reactive;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionUtils {

    public static CompositeSubscription newIfUnsubscribed(CompositeSubscription subscriptions) {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a
        // fresh one is returned instead of the used one.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            return new CompositeSubscription();
        }
        return subscriptions;
    }

    public static void add(CompositeSubscription subscriptions, Subscription subscription) {
        // If either argument is null, the call does nothing.
        if (subscriptions != null && subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Same as add.
     */
    public static void addSubscription(CompositeSubscription subscriptions, Subscription subscription) {
        add(subscriptions, subscription);
    }

    public static void unsubscribe(CompositeSubscription subscriptions) {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
