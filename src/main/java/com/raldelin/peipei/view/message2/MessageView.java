/*
 * Contract for showing a message by id or a warning text.
 */
package com.raldelin.peipei.view.message2;

import com.raldelin.peipei.view.ErrorView;

public interface MessageView extends ErrorView {
    void showMessage(String id);
    void showWarning(String warning);
}
