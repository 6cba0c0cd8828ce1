/*
 * Receives the computed cache size on the main thread, where loadCacheSize observes it, and shows
 * it as the tip text of the clear-cache row.
 */
package com.raldelin.peipei.ui.setting;

import rx.functions.Action1;

class CacheSizeDisplayAction implements Action1<String> {
        final SettingActivity activity;

        CacheSizeDisplayAction(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(String cacheSize) {
            showCacheSize(cacheSize);
        }

        public void showCacheSize(String cacheSize) {
            activity.settingClearCache.setTipText(cacheSize);
        }
    }
