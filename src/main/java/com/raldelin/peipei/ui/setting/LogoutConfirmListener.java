/*
 * Runs logout once the user confirms the quit dialog: it shows a progress tip, loads the account
 * name off the main thread through AccountNameLoader, and hands the result to LogoutSubscriber on
 * the main thread.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LogoutConfirmListener implements CustomAlertDialog.Callback {
        final SettingActivity activity;

        LogoutConfirmListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.showTip(R.string.operation_ing);
            Subscription subscription = Observable.create(new AccountNameLoader(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogoutSubscriber(this));
            // Kept by the activity together with its other subscriptions.
            activity.addSubscription(subscription);
        }

        /**
         * Cancelling leaves the session and the screen untouched.
         */
        @Override
        public void onCancel() {
            // Do nothing
        }
    }
