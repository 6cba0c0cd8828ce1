/*
 * Handles an exception thrown while clearing the cache by showing the clear-failure toast and
 * resetting the clear-cache row to its default text instead of leaving the old size shown.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.R;

import rx.functions.Action1;

class ClearCacheErrorAction implements Action1<Throwable> {
        final SettingActivity activity;

        ClearCacheErrorAction(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            showClearCacheError(throwable);
        }

        public void showClearCacheError(Throwable throwable) {
            activity.showToast(R.string.setting_clear_cache_failure);
            activity.settingClearCache.setTipText(activity.getString(R.string.setting_cal_cache_size_default_text));
        }
    }
