/*
 * Declares an edit error string callback and an argument-free hook for a saved edit.
 */
package com.raldelin.peipei.view.demand;

import com.raldelin.peipei.view.ErrorView;

public interface DemandEditView extends ErrorView {
    void showEditError(String result);

    void onEditSaved();
}
