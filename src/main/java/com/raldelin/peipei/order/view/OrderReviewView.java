/*
 * Declares review success and error callbacks, both carrying plain result strings.
 */
package com.raldelin.peipei.order.view;

import com.raldelin.peipei.view.ErrorView;

public interface OrderReviewView extends ErrorView {
    void showReviewResult(String result);

    void showReviewError(String result);
}
