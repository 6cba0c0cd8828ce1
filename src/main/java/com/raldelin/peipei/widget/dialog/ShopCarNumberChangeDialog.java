/*
 * A DialogFragment that asks for a new cart quantity in a UINumberInput prefilled with the given
 * text, with the cursor placed at the end. Confirm goes to ShopCarConfirmListener, which hands the
 * original quantity, the index and the typed text to the NumberChangeListener, and cancel goes to
 * ShopCarNumberChangeClickListener. The window is set up so the soft keyboard can open for the
 * field.
 */
package com.raldelin.peipei.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.ui.UINumberInput;

/**
 * <p/>
 * 购物车数量修改
 */
@SuppressLint("ValidFragment")
public class ShopCarNumberChangeDialog extends DialogFragment {

	/**
	 * The quantity and list position are passed back unchanged to onChange, so the listener can
	 * tell which item was edited and what it held before.
	 */
	int quantity = 0;

	int index = 0;

	UINumberInput numberInput;

	NumberChangeListener listener;

	private AlertDialog alertDialog;

	private String extra;

	/**
	 * Leaves quantity and index at 0 and the listener and extra null, which is the state after the
	 * framework recreates the fragment through this constructor.
	 */
	public ShopCarNumberChangeDialog() {
	}

	public ShopCarNumberChangeDialog(int quantity, int index, String extra, NumberChangeListener listener) {
		this.listener = listener;
		this.quantity = quantity;
		this.index = index;
		this.extra = extra;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.NumberChangeDailog);

		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.shop_car_number_dialog, null);
		numberInput = (UINumberInput) ViewFinder.findView(rootView, R.id.shop_car_number_dialog_num_tv);

		numberInput.setText(extra);

		numberInput.setSelectionEnd();

		builder.setPositiveButton(getString(R.string.confirm), new ShopCarConfirmListener(this));

		builder.setNegativeButton(getString(R.string.cancel), new ShopCarNumberChangeClickListener(this));

		builder.setView(rootView);

		alertDialog = builder.create();

		// Clearing these flags lets the dialog window take focus and accept keyboard input for the
		// number field; the input mode then asks for the keyboard when the window appears.
		alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		return alertDialog;
	}

	/**
	 * The boolean returned by onChange decides whether the confirm handler calls dismiss.
	 */
	public interface NumberChangeListener {
		/**
		 * 提交数据
		 * 
		 * @param oldQuantity
		 * @param index
		 * @param newQuntity
		 */
		boolean onChange(int oldQuantity, int index, String newQuntity);

		void onCancel();
	}
}
