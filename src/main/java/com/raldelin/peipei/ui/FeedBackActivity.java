/*
 * Collects a phone number and feedback text and submits both through the presenter. A phone number
 * passed in the "_data" extra prefills the phone field and moves focus to the content field.
 * Leaving through the back key or the title bar's left image asks for confirmation only when
 * content has been typed. Each result or error callback hides the loading state and shows a toast,
 * using default texts when the message is empty.
 */
package com.raldelin.peipei.ui;

import android.content.Intent;
import android.view.KeyEvent;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.feedback.LoginPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.feedback.FeedbackView;
import com.raldelin.peipei.widget.ui.UIMultiEditText;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class FeedBackActivity extends AbstractBaseActivity implements FeedbackView {
	private LoginPresenter feedBackPresenter;
	private String mCellphone = null;
	@Bind(R.id.feed_back_title_bar) UITitleBar titlebar;
	@Bind(R.id.feed_back_cellphone_tv) UISingleLineEditText cellphoneTv;
	@Bind(R.id.feed_back_conten_tv) UIMultiEditText contenTv;

	public static void start(AbstractBaseActivity activity, String cellphone) {
		Intent intent = new Intent(activity, FeedBackActivity.class);
		// initLogic reads the number back under the same key.
		intent.putExtra("_data", cellphone);
		activity.startActivity(activity, intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.feed_back;
	}

	@Override
	public void initListeners() {
		titlebar.setViewClickListener(this);
	}

	@Override
	public void initLogic() {
		mCellphone = getIntent().getStringExtra("_data");
		if (StringUtils.isNotEmpty(mCellphone)) {
			cellphoneTv.setText(mCellphone);
			contenTv.requestEditFocus();
		}
		feedBackPresenter = new LoginPresenter(this);
	}

	@Override
	public void onLeftImageClick() {
		confirmQuit();
	}

	@Override
	public void onRightClick() {
		// Content is checked before the phone number. With both fields empty, only the content
		// toast appears.
		String content = contenTv.getText().toString();
		if (StringUtils.isEmpty(content)) {
			showToast(R.string.feed_back_content_not_null);
			return;
		}
		String cellphone = cellphoneTv.getInputText().toString();
		if (StringUtils.isEmpty(cellphone)) {
			showToast(R.string.feed_back_cellphone_not_null);
			return;
		}
		// The keyboard is hidden and the progress tip is shown before the request starts, so the
		// user cannot edit the form during submission.
		KeyboardUtils.hideKeyboardDelay(contenTv);
		showTip(R.string.operation_ing);
		addSubscription(feedBackPresenter.login(cellphone, content));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmQuit();
			// Skipping super keeps the default back handling from closing the screen. confirmQuit
			// decides whether the screen closes.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	// 退出
	private void confirmQuit() {
		// An empty content field closes the screen at once. Any typed content shows a dialog whose
		// listener handles the user's choice.
		if (StringUtils.isNotEmpty(contenTv.getText().toString())) {
			showConfirmDialog(getString(R.string.feed_back_quit_confirm_text), new FeedBackDialogListener(this));
		} else {
			finishWithAnimation();
		}
	}

	@Override
	public void showFeedbackError(String message) {
		hideLoading();
		showToast(StringUtils.isNotEmpty(message) ? message : getString(R.string.feed_back_submit_failure));
	}

	@Override
	public void showFeedbackResult(String msg) {
		hideLoading();
		showToast(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.feed_back_submit_success));
		// The screen closes right after the success toast, so the user cannot resend the same
		// feedback.
		finishWithAnimation();
	}

	@Override
	public void showError(Throwable throwable) {
		hideLoading();
		showToast(getString(R.string.feed_back_submit_failure));
	}
}
