/*
 * Handles a failed cache-size calculation by showing a failure toast and putting the default text
 * in the clear-cache row, so the row still shows text without a size.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.R;

import rx.functions.Action1;

class CacheSizeErrorAction implements Action1<Throwable> {
        final SettingActivity activity;

        CacheSizeErrorAction(SettingActivity activity) {
            this.activity = activity;
        }

        @Override public void call(Throwable throwable) {
            showCacheSizeError(throwable);
        }

        public void showCacheSizeError(Throwable throwable) {
            activity.showToast(R.string.setting_cal_cache_size_failure);
            activity.settingClearCache.setTipText(activity.getString(R.string.setting_cal_cache_size_default_text));
        }
    }
