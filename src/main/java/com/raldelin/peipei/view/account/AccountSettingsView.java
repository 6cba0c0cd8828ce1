/*
 * Declares settings and logout result strings plus argument-free hooks for logout completion and
 * account clearing.
 */
package com.raldelin.peipei.view.account;

import com.raldelin.peipei.view.ErrorView;

public interface AccountSettingsView extends ErrorView {
    void showSettingsResult(String result);

    void showLogoutResult(String result);

    void onLogoutDone();

    void showAccountCleared();
}
