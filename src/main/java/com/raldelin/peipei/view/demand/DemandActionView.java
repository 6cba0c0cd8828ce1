/*
 * Declares a demand error string callback and an argument-free hook to clear the demand.
 */
package com.raldelin.peipei.view.demand;

import com.raldelin.peipei.view.ErrorView;

public interface DemandActionView extends ErrorView {
    void showDemandError(String result);

    void clearDemand();
}
