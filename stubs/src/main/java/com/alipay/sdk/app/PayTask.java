// Stand-in for the Alipay SDK, which no registry serves (billing): every payment answers unpaid, as cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays nothing: the result says 6001, cancelled by the user. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={not paid: payment cancelled};result={}";
    }
}
