/*
 * Declares string result callbacks for sending a code, checking it, security changes and password
 * changes.
 */
package com.raldelin.peipei.view.account;

import com.raldelin.peipei.view.ErrorView;

public interface AccountSecurityView extends ErrorView {
    void showCodeSent(String result);

    void showCheckResult(String result);

    void showSecurityResult(String result);

    void showPasswordResult(String result);
}
