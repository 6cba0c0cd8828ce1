/*
 * Keeps the six digits in passwordValues, where null marks an empty box, and shows them in
 * digitViews, whose first element is the edit that takes focus. appendPassword fills the lowest
 * empty index, and refreshDisplay reports the joined digits to the listener. Delete, key, text and
 * click handling go through listener classes built with this view.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelin.peipei.widget.ui.gridPasswordView.imebugfixer.ImeDelBugFixedEditText;

/**
 * A row of six boxes that each hold one hidden digit. The first box is an edit text that takes
 * typing; GridPasswordTextWatcher moves each new digit into the first empty box.
 */
public class UIGridPasswordView extends LinearLayout {

	private static final int PASSWORD_LENGTH = 6;

	public interface OnPasswordChangedListener {
		void onTextChanged(String psw);

		void onInputFinished(String psw);
	}

	/**
	 * Indices match digitViews; refreshDisplay's completeness check relies on null meaning empty.
	 */
	String[] passwordValues = new String[PASSWORD_LENGTH];
	TextView[] digitViews = new TextView[PASSWORD_LENGTH];
	EditText inputEdit;
	ImeDelBugFixedEditText.DeleteKeyListener deleteKeyListener = new GridPasswordDeleteListener(this);

	private OnPasswordChangedListener passwordChangedListener;

	public UIGridPasswordView(Context context) {
		this(context, null);
	}

	public UIGridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		setOrientation(HORIZONTAL);
		GradientDrawable border = new GradientDrawable();
		border.setColor(0xFFFFFFFF);
		border.setStroke(1, 0xFFCCCCCC);
		// White background with a one-pixel grey outline round the whole row.
		setBackgroundDrawable(border);
		GradientDrawable divider = new GradientDrawable();
		divider.setColor(0xFFCCCCCC);
		// A 1x1 drawable gives the grey line between boxes a width of one pixel.
		divider.setSize(1, 1);
		setDividerDrawable(divider);
		setShowDividers(SHOW_DIVIDER_MIDDLE);

		ImeDelBugFixedEditText edit = new ImeDelBugFixedEditText(context);
		edit.setBackgroundDrawable(null);
		edit.setCursorVisible(false);
		// Asks for a number pad with the password variation.
		edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		edit.setDeleteKeyListener(deleteKeyListener);
		edit.setOnKeyListener(new GridPasswordKeyListener(this));
		edit.addTextChangedListener(new GridPasswordTextWatcher(this));
		inputEdit = edit;
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			// Box 0 reuses the edit, so the input field is also the first digit's display.
			TextView view = i == 0 ? edit : new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setTransformationMethod(PasswordTransformationMethod.getInstance());
			view.setPadding(0, 0, 0, 0);
			digitViews[i] = view;
			// Width 0 with weight 1 splits the row evenly into six boxes.
			addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setOnClickListener(new GridPasswordClickListener(this));
	}

	public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
		this.passwordChangedListener = listener;
	}

	/**
	 * Puts the digit into the first empty box.
	 */
	public void appendPassword(String text) {
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			if (passwordValues[i] == null) {
				passwordValues[i] = text;
				// The first box's text watcher refreshes by itself.
				digitViews[i].setText(text);
				if (i > 0) {
					refreshDisplay();
				}
				// Stops after the first empty box; with all six filled the digit is dropped.
				return;
			}
		}
	}

	public void deleteLastChar() {
		// Deleting from code takes the same path as a keyboard delete.
		deleteKeyListener.onDeleteKey();
	}

	public void showKeyboard() {
		inputEdit.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Tells the listener the password so far, and that it is complete once every box is filled.
	 */
	void refreshDisplay() {
		StringBuilder password = new StringBuilder();
		boolean finished = true;
		// Joins the filled values in index order and skips nulls: "1", "2" and four empties give
		// "12" with finished false.
		for (String value : passwordValues) {
			if (value == null) {
				finished = false;
			} else {
				password.append(value);
			}
		}
		if (passwordChangedListener != null) {
			passwordChangedListener.onTextChanged(password.toString());
			if (finished) {
				passwordChangedListener.onInputFinished(password.toString());
			}
		}
	}
}
