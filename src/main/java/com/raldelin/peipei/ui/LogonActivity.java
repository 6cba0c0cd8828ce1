/*
 * Validates a name and password, then passes them to the presenter while a non-cancelable loading
 * dialog stays up. The presenter's success, failure or error callback dismisses that dialog.
 * Callers can prefill the account through extras, and when both the phone and the password arrive,
 * a LogonStartTask is posted to run 100 ms later. The "from" extra names the opening screen. For
 * six fixed origins, the back key and the title bar's left image restart the splash screen in a
 * cleared task instead of just closing.
 */
package com.raldelin.peipei.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.logon.SplashAdBean;
import com.raldelin.peipei.presenter.LogonPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.logon.FindPassswordActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.SplashAdView;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UIClearEditText;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UILinkTextView;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class LogonActivity extends AbstractBaseActivity implements android.view.View.OnClickListener, SplashAdView {
	LogonPresenter presenter;
	private String from = null; // 来源页面标识

	@Bind(R.id.logon_title_bar) UITitleBar titleBar;
	@Bind(R.id.logon_name_et) UIClearEditText logonNameEt;
	@Bind(R.id.logon_password_et) UIClearEditText logonPasswordEt;
	@Bind(R.id.logon_btn) UILinearButton logonBtn;
	@Bind(R.id.logon_forget_password_tv) UILinkTextView forgetPasswordTv;

	private String cellphone = null;
	private String password = null;

	/**
	 * Passing true for finish also closes the calling activity.
	 */
	public static void start(AbstractBaseActivity activity, boolean finish, String from) {
		Intent intent = new Intent(activity, LogonActivity.class);
		intent.putExtra("from", from);
		if (finish) {
			activity.startActivityAndFinish(activity, intent);
		} else {
			activity.startActivity(activity, intent);
		}
	}

	public static void startWithAccount(AbstractBaseActivity activity, boolean finish, String from, String cellphone, String password) {
		Intent intent = new Intent(activity, LogonActivity.class);
		intent.putExtra("from", from);
		intent.putExtra("cellphone", cellphone);
		intent.putExtra("password", password);
		if (finish) {
			activity.startActivityAndFinish(activity, intent);
		} else {
			activity.startActivity(activity, intent);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.logon;
	}

	@Override
	public void initListeners() {
		titleBar.setViewClickListener(this);
		logonBtn.setOnClickListener(this);
		forgetPasswordTv.setOnClickListener(this);
	}

	@Override
	public void initLogic() {
		from = getIntent().getStringExtra("from");
		cellphone = getIntent().getStringExtra("cellphone");
		password = getIntent().getStringExtra("password");
		presenter = new LogonPresenter(this);
		if (StringUtils.isNotEmpty(cellphone)) {
			logonNameEt.setText(cellphone);
			logonPasswordEt.requestFocus();
		}
		if (StringUtils.isNotEmpty(password)) {
			logonPasswordEt.setText(password);
		}
		// The delayed task is posted only when both values are present. A phone number alone only
		// prefills the fields.
		if (StringUtils.isNotEmpty(cellphone) && StringUtils.isNotEmpty(password)) {
			logonNameEt.postDelayed(new LogonStartTask(this), 100L);
		}
		// This block runs after the prefill, so in debug mode these fixed values overwrite
		// whatever the extras supplied. They are already in place before the delayed task runs.
		if (AppConfig.isDebug) {
			logonNameEt.setText("10000000");
			logonPasswordEt.setText("YOUR_TEST_PASSWORD");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 登录，需要验证文本框内容，弹出loading
			case R.id.logon_btn:
				KeyboardUtils.hideKeyboardDelay(v);
				doLogon();
				break;
			case R.id.logon_forget_password_tv:
				openFindPassword();
				break;
		}
	}

	// 打开忘记密码页面
	private void openFindPassword() {
		// The current contents of the name field are passed on, so the find-password screen can
		// start with the same number.
		FindPassswordActivity.startWithCellphone(this, logonNameEt.getText().toString());
	}

	// 检测用户输入
	final void doLogon() {
		// The dialog appears before validation, so each failing check must dismiss it itself. On
		// the valid path, it stays up until a presenter callback dismisses it.
		LoadingDialogs.show(this, R.string.logon_ing_text, false);
		String name = logonNameEt.getText().toString();
		String pwd = logonPasswordEt.getText().toString();
		// Input made only of whitespace counts as empty, but the untrimmed text is what gets sent.
		if (StringUtils.isEmpty(name) || StringUtils.isEmpty(name.trim())) {
			LoadingDialogs.dismiss(this);
			showToast(R.string.logon_name_not_null);
		} else if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(pwd.trim())) {
			LoadingDialogs.dismiss(this);
			showToast(R.string.logon_password_not_null);
		} else {
			addSubscription(presenter.register(name, pwd));
		}
	}

	// 左侧按钮点击事件
	@Override
	public void onLeftImageClick() {
		// For any other origin, including a null one, the click does nothing.
		if (StringUtils.isEqual(from, "splash") || StringUtils.isEqual(from, "register")
				|| StringUtils.isEqual(from, "forget-password") || StringUtils.isEqual(from, "logon-out")
				|| StringUtils.isEqual(from, "password_modify") || StringUtils.isEqual(from, "mobile_modify")) {
			Intent intent = new Intent(this, SplashActivity.class);
			// NEW_TASK combined with CLEAR_TASK empties the back stack, so the splash screen
			// becomes the only activity in a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityAndFinish(this, intent);

		}

	}

	// 处理返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (StringUtils.isEqual(from, "splash") || StringUtils.isEqual(from, "register")
					|| StringUtils.isEqual(from, "forget-password") || StringUtils.isEqual(from, "logon-out")
					|| StringUtils.isEqual(from, "password_modify") || StringUtils.isEqual(from, "mobile_modify")) {
				Intent intent = new Intent(this, SplashActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivityAndFinish(this, intent);
				// Returning false without calling super keeps the default back handling from also
				// running.
				return false;
			}
		}
		// Back from any other origin, and every other key, gets the default handling.
		return super.onKeyDown(keyCode, event);
	}

	// 登录成功处理
	@Override
	public void showLoginSuccess() {
		// The loading dialog is dismissed before the main screen opens.
		LoadingDialogs.dismiss(this);
		MainActivity.launch(this);
	}

	/**
	 * The splash ad callbacks from SplashAdView do nothing on this screen.
	 */
	@Override
	public void showSplashAd(SplashAdBean adBean) {

	}

	@Override
	public void showLoginFailure(String message) {
		LoadingDialogs.dismiss(this);
		// An empty message falls back to the generic text.
		showToast(StringUtils.isEmpty(message) ? getString(R.string.logon_faliure_text) : message);
	}

	@Override
	public void showSplashAdFailure(String message) {

	}

	@Override
	public void showError(Throwable throwable) {
		// Every error shows the same generic failure text, and the throwable's details are
		// ignored.
		LoadingDialogs.dismiss(this);
		showToast(R.string.logon_faliure_text);
	}
}
