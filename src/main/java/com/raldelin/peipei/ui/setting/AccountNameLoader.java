/*
 * Clears the saved login info and then emits the stored account name once and completes;
 * LogoutConfirmListener runs it on the computation scheduler.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.util.UserSession;

import rx.Observable;
import rx.Subscriber;

class AccountNameLoader implements Observable.OnSubscribe<String> {
        final LogoutConfirmListener listener;

        AccountNameLoader(LogoutConfirmListener listener) {
            this.listener = listener;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            loadAccountName(subscriber);
        }

        public void loadAccountName(Subscriber<? super String> subscriber) {
            String accountName = null;
            try {
                // Login info is cleared before the name is read; an exception from either call
                // goes to onError and nothing is emitted.
                UserSession.clearLoginInfo();
                accountName = UserSession.getString("accountName");
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
            // Whatever getString returned, null included, is emitted.
            subscriber.onNext(accountName);
            subscriber.onCompleted();
        }
    }
