package com.raldelin.peipei.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class MaterialFocusListener implements View.OnFocusChangeListener {

	final MaterialDialogBuilder.MaterialDialogImpl holder;

	MaterialFocusListener(MaterialDialogBuilder.MaterialDialogImpl holder) {
		this.holder = holder;
	}

	/**
	 * Runs when focus is gained and when it is lost. The keyboard is shown only when a field gains
	 * focus.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		System.out.println("-->" + hasFocus);
		if (!hasFocus) {
			return;
		}

		holder.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		InputMethodManager imm = (InputMethodManager) holder.builder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);

	}

}
