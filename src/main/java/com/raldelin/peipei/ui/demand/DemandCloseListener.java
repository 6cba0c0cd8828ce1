/*
 * Dialog callback used when the demand's owner confirms closing it in DemandDetailActivity.
 */
package com.raldelin.peipei.ui.demand;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;

// 用户点击收单后的回调
class DemandCloseListener implements CustomAlertDialog.Callback {
    final DemandDetailActivity activity;

    DemandCloseListener(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Shows a loading dialog and requests the status change for the loaded demand's ID.
        // demandBean is set at this point because onClick only opens the dialog once a demand
        // exists. The activity's navigateToQuotes, showDetailError and showError each dismiss the
        // dialog.
        LoadingDialogs.show(activity, R.string.operation_ing, false);
        activity.bindSubscription(
                activity.presenter.loadDemandStatus(activity.demandBean.ID));
    }

    @Override
    public void onCancel() {

    }
}
