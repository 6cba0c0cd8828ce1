/*
 * Declares setting results tagged with a type string, plus update, code sent and code send failure
 * strings.
 */
package com.raldelin.peipei.view.settings;

import com.raldelin.peipei.view.ErrorView;

public interface SettingsView extends ErrorView {
    void showSettingResult(String type, String result);

    void showUpdateResult(String result);

    void showCodeSendFailure(String result);

    void showCodeSent(String result);
}
