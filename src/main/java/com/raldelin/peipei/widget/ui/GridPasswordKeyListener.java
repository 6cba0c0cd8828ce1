/*
 * Routes hardware delete presses on the input field to the grid view's delete handler.
 */
package com.raldelin.peipei.widget.ui;

import android.view.KeyEvent;
import android.view.View;

class GridPasswordKeyListener implements View.OnKeyListener {

	final UIGridPasswordView view;

	GridPasswordKeyListener(UIGridPasswordView view) {
		this.view = view;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down of DEL is consumed; returning false lets other keys and key-ups reach
		// the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			this.view.deleteKeyListener.onDeleteKey();
			return true;
		} else {
			return false;
		}
	}
}
