package com.raldelin.peipei.widget.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a password field to visible ASCII characters: spaces and anything typed through an input
 * method for other scripts are dropped.
 */
class MaskTextWatcher implements TextWatcher {

	final UISingleLineEditText text;

	MaskTextWatcher(UISingleLineEditText text) {
		this.text = text;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String filtered = s.toString().replaceAll("[^\\x21-\\x7E]", "");
		if (filtered.length() != s.length()) {
			this.text.editText.setText(filtered);
			this.text.editText.setSelection(filtered.length());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
