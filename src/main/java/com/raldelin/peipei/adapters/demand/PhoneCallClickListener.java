/*
 * Handles taps on the header's phone icon by asking the user to confirm calling the demand's
 * poster, whose name appears in the dialog text. The confirmation goes to CallConfirmListener,
 * which reaches the adapter through this object's owner.
 */
package com.raldelin.peipei.adapters.demand;

import android.view.View;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonConfirmDialog;

class  PhoneCallClickListener implements View.OnClickListener{
        final DemandDetailAdapter owner;

         PhoneCallClickListener(DemandDetailAdapter owner){
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // With no phone number, the tap does nothing. The number is read at click time, so it
            // reflects the adapter's current demand.
            if (StringUtils.isNotEmpty(owner.demand.CellPhone)) {
                CommonConfirmDialog dialog = new CommonConfirmDialog(owner.context
                        .getString(R.string.call_title), owner.context
                        .getString(R.string.call_content, owner.demand.PetName), new CallConfirmListener(PhoneCallClickListener.this));

                // The context must be an AbstractBaseActivity to supply the fragment manager; the
                // dialog's class name serves as its tag.
                dialog.show(((AbstractBaseActivity) owner.context).getSupportFragmentManager(), CommonConfirmDialog.class
                        .getName());
            }
        }
    }
