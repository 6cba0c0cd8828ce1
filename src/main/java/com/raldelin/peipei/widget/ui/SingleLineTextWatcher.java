/*
 * Filters numeric entry in UISingleLineEditText on every change, trimming extra decimals and
 * fixing leading dots and zeros by rewriting the field and moving the cursor.
 */
package com.raldelin.peipei.widget.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SingleLineTextWatcher implements TextWatcher {

	final UISingleLineEditText text;

	SingleLineTextWatcher(UISingleLineEditText text) {
		this.text = text;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// keep at most two decimal places
		if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
			s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
			this.text.editText.setText(s);
			this.text.editText.setSelection(s.length());
		}

		// a leading "." becomes "0."
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			this.text.editText.setText(s);
			this.text.editText.setSelection(2);
		}

		// no further digits after a leading zero unless followed by "."
		if (s.toString().startsWith("0") && (s.toString().trim().length() > 1)) {
			if (!s.toString().substring(1, 2).equals(".")) {
				this.text.editText.setText(s.subSequence(0, 1));
				this.text.editText.setSelection(1);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
