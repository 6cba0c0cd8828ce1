/*
 * Declares callbacks for an account screen: the account bean with a cache flag, update, bind and
 * unbind result strings, plus argument-free refresh and login navigation hooks.
 */
package com.raldelin.peipei.view.account;

import com.raldelin.peipei.beans.account.AccountBean;
import com.raldelin.peipei.view.ErrorView;

public interface AccountInfoView extends ErrorView {
    void showAccountInfo(AccountBean accountBean, boolean fromCache);

    void refreshAccount();

    void showUpdateResult(String result);

    void showBindResult(String result);

    void showUnbindResult(String result);

    void navigateToLogin();
}
