/*
 * Runs when the call dialog is confirmed. It dials the current demand's phone number through the
 * owning adapter's context, then tells the host activity that the seller was contacted. That
 * context must be a DemandDetailActivity for the cast to hold.
 */
package com.raldelin.peipei.adapters.demand;

import android.app.Activity;

import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.ui.demand.DemandDetailActivity;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class CallConfirmListener implements CustomAlertDialog.Callback{
        final  PhoneCallClickListener holder;

         CallConfirmListener(PhoneCallClickListener holder) {
            this.holder = holder;
        }

        @Override
        public void onConfirm() {
            PhoneUtils.call((Activity) holder.owner.context, holder.owner.demand.CellPhone);
            ((DemandDetailActivity) holder.owner.context).contactSeller();
        }

        @Override
        public void onCancel() {

        }

    }
