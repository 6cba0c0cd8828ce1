/*
 * Reports the boolean result of clearing the cache with a success or a failure toast.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.R;

import rx.functions.Action1;

class ClearCacheResultAction implements Action1<Boolean> {
        final SettingActivity activity;

        ClearCacheResultAction(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Boolean result) {
            handleClearResult(result);
        }

        public void handleClearResult(Boolean result) {
            // The result is unboxed here, so a null would throw instead of reaching either branch;
            // on success the row shows the default text rather than a recomputed size.
            if (result) {
                activity.showToast(R.string.setting_clear_cache_success);
                activity.settingClearCache.setTipText(activity.getString(R.string.setting_cal_cache_size_default_text));
            } else {
                activity.showToast(R.string.setting_clear_cache_failure);
            }
        }
    }
