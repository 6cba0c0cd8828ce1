/*
 * Finishes logout on the main thread. On success it opens the logon screen, carrying the account
 * name, and finishes the settings screen; on failure it hides the loading indicator and shows an
 * error toast.
 */
package com.raldelin.peipei.ui.setting;

import android.content.Intent;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;

import rx.Subscriber;

class LogoutSubscriber extends Subscriber<String> {
        final LogoutConfirmListener listener;

        LogoutSubscriber(LogoutConfirmListener listener) {
            this.listener = listener;
        }

        /**
         * Nothing to do here; navigation already happened in onNext, which AccountNameLoader calls
         * once before completing.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            listener.activity.hideLoading();
            listener.activity.showToast(R.string.operation_failure);
        }

        @Override
        public void onNext(String accountName) {
            navigateToLogon(accountName);
        }

        public void navigateToLogon(String accountName) {
            listener.activity.hideLoading();
            Intent intent = new Intent(listener.activity, LogonActivity.class);
            // The "from" extra marks this launch as coming from logout; the phone extra is added
            // only when the name is non-empty.
            intent.putExtra("from", "logon-out");
            if (StringUtils.isNotEmpty(accountName)) {
                intent.putExtra("cellphone", accountName);
            }
            // The logon screen starts a fresh task (clear-task works only with new-task).
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AbstractBaseActivity.startActivityAndFinish(listener.activity, intent);
        }
    }
