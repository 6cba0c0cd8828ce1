/*
 * Button handler for CommonErrorDialog that, whichever button was pressed, finishes the hosting
 * activity with its exit animation; the host must be an AbstractBaseActivity or the cast fails.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;

 class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	final CommonErrorDialog dialog;
	
	ErrorDialogClickListener(CommonErrorDialog dialog){
		this.dialog = dialog;
	}
	 @Override
	 public void onClick(DialogInterface dialog, int which) {
		 ((AbstractBaseActivity) this.dialog.getActivity()).finishWithAnimation();
	 }
}
