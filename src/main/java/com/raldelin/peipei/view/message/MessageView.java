/*
 * Declares message callbacks: a count with its result, where the boxed Integer can be null, add,
 * read, delete and error strings, a result paired with an id, and clear and reload hooks.
 */
package com.raldelin.peipei.view.message;

import com.raldelin.peipei.view.ErrorView;

public interface MessageView extends ErrorView {
    void showMessageCount(String result, Integer count);

    void showMessageAdded(String result);

    void showMessageRead(String result);

    void showMessageResult(String result, String id);

    void showMessageError(String result);

    void showMessageDeleted(String result);

    void clearMessages();

    void reloadMessages();
}
