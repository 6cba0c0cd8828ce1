/*
 * Declares a version result string callback and an about error callback.
 */
package com.raldelin.peipei.view.settings;

import com.raldelin.peipei.view.ErrorView;

public interface SettingsAboutView extends ErrorView {
    void showVersionResult(String result);

    void showAboutError(String result);
}
