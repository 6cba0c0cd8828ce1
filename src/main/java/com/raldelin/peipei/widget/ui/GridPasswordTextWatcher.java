/*
 * Keeps the hidden input field holding at most one character: each newly typed character is moved
 * into the password slots, and the field is then reset to the first slot's value.
 */
package com.raldelin.peipei.widget.ui;

import android.text.Editable;
import android.text.TextWatcher;

class GridPasswordTextWatcher implements TextWatcher {

	final UIGridPasswordView view;

	GridPasswordTextWatcher(UIGridPasswordView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null) {
			String inputText = s.toString();
			// A one-character field text is stored as the first slot.
			if (inputText.length() == 1) {
				this.view.passwordValues[0] = inputText;
				this.view.refreshDisplay();
			} else if (inputText.length() == 2) {
				// the new character goes into the first empty slot
				inputText = inputText.substring(1);
				// When every slot is already filled, the new character is dropped.
				for (int i = 0; i < this.view.passwordValues.length; i++) {
					if (this.view.passwordValues[i] == null) {
						this.view.passwordValues[i] = inputText;
						this.view.digitViews[i].setText(inputText);
						this.view.refreshDisplay();
						break;
					}
				}
				// The watcher is detached while the field is rewritten so that setText does not
				// re-enter this method, then reattached; the cursor is placed after the single
				// remaining character.
				this.view.inputEdit.removeTextChangedListener(this);
				this.view.inputEdit.setText(this.view.passwordValues[0]);
				if (this.view.inputEdit.getText().length() >= 1) {
					this.view.inputEdit.setSelection(1);
				}
				this.view.inputEdit.addTextChangedListener(this);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
