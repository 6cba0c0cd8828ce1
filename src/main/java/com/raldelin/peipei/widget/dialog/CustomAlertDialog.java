/*
 * A DialogFragment that builds a confirm/cancel alert with MaterialDialogBuilder from package
 * fields set by callers, putting string resources in place of an empty title or button text. Each
 * button's listener dismisses through the kept builder and then reports to the optional callback.
 */
package com.raldelin.peipei.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

/**
 * 
 * @ClassName: CustomAlertDialog
 * @Description: 自定义提示弹出框
 */
@SuppressLint("ValidFragment")
public class CustomAlertDialog extends DialogFragment {
	/**
	 * A title or button text that StringUtils.isEmpty reports as empty falls back to the
	 * confirm_title, confirm or cancel string; the message is passed through as is.
	 */
	String title;

	CharSequence message;

	String positiveText;

	String negativeText;

	Callback callback;

	MaterialDialogBuilder builder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * builder.show creates and shows the underlying AlertDialog and returns it; the builder is
	 * kept in a field because the button listeners dismiss through it.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		builder = new MaterialDialogBuilder(getActivity());
		builder.setTitle(StringUtils.isEmpty(title) ? getString(R.string.confirm_title) : title).setMessage(message)
				.setPositiveButton(StringUtils.isEmpty(positiveText) ? getString(R.string.confirm) : positiveText,
						new CustomConfirmClickListener(this))
				.setNegativeButton(StringUtils.isEmpty(negativeText) ? getString(R.string.cancel) : negativeText, new CustomCancelClickListener(this))
				.setCancelable(true);
		return builder.show();
	}

	public interface Callback {
		void onConfirm();

		void onCancel();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}
}
