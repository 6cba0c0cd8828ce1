/*
 * Declares an auth result string callback and an argument-free hook to hide loading.
 */
package com.raldelin.peipei.view.account;

import com.raldelin.peipei.view.ErrorView;

public interface AccountAuthView extends ErrorView {
    void showAuthResult(String result);

    void hideLoading();
}
