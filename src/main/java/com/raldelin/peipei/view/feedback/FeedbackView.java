/*
 * Declares feedback success and error callbacks, each carrying a result string.
 */
package com.raldelin.peipei.view.feedback;

import com.raldelin.peipei.view.ErrorView;

public interface FeedbackView extends ErrorView {
    void showFeedbackResult(String result);

    void showFeedbackError(String result);
}
