/*
 * Shows a numeric keypad panel for entering a password and reports the outcome over RxBus rather
 * than as an activity result. The caller may supply three event tags; any empty tag falls back to
 * a fixed default. A finished password is posted with the password as payload, and cancel, back
 * and forget post fixed strings. Every exit goes through finishWithAnimation. While the panel is
 * open it is registered on RxBus, so any code can close it by posting to the close tag.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseGridView;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UIGridPasswordView;

/**
 * 密码输入弹出面板
 */
public class UIGridPasswordActivity extends AppCompatActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		UIGridPasswordView.OnPasswordChangedListener {

	/**
	 * Opens the panel with no tags, so every event uses its default tag; the zero transition
	 * leaves the panel's own enter animation as the only one.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, UIGridPasswordActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(0, 0);
	}

	/**
	 * Each tag is carried as an intent extra and read back in onCreate; a null or empty tag makes
	 * the event use its default tag.
	 */
	public static void startWithTags(Activity activity,
									 final String tagPassword, final String tagCancel,
									 final String tagForget) {
		Intent intent = new Intent(activity, UIGridPasswordActivity.class);
		intent.putExtra("tagPassword", tagPassword);
		intent.putExtra("tagCancel", tagCancel);
		intent.putExtra("tagForget", tagForget);

		activity.startActivity(intent);
		activity.overridePendingTransition(0, 0);
	}

	BaseGridView gridView;
	RelativeLayout rootLayout;
	UIGridPasswordView passwordView;
	BaseImageView cancelButton;
	LinearLayout container;
	BaseTextView forgetButton;
	GridAdapter adapter;

	/**
	 * The tags chosen by the caller; they stay null when started through start().
	 */
	private String passwordTag = null;
	private String cancelTag = null;
	private String forgetTag = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(1);

		setContentView(WidgetResources.LayoutRes.activity_grid_password);

		gridView = (BaseGridView) findViewById(WidgetResources.IdRes.grid_password_keyboard);
		rootLayout = (RelativeLayout) findViewById(WidgetResources.IdRes.grid_password_root);
		container = (LinearLayout) findViewById(WidgetResources.IdRes.grid_password_container);
		forgetButton = (BaseTextView) findViewById(WidgetResources.IdRes.grid_password_forget);
		passwordView = (UIGridPasswordView) findViewById(WidgetResources.IdRes.grid_password_view);
		cancelButton = (BaseImageView) findViewById(WidgetResources.IdRes.grid_password_close);

		adapter = new GridAdapter(this);
		gridView.setAdapter(adapter);

		// setFillAfter keeps the panel at the end state of the enter animation instead of snapping
		// back.
		Animation anim = AnimationUtils.loadAnimation(this,
				WidgetResources.WidgetAnimIds.grid_password_enter);
		anim.setFillAfter(true);
		rootLayout.startAnimation(anim);

		bindListeners();

		Intent intent = getIntent();
		passwordTag = intent.getStringExtra("tagPassword");
		cancelTag = intent.getStringExtra("tagCancel");
		forgetTag = intent.getStringExtra("tagForget");
	}

	/**
	 * The RxBus registration here is paired with the unregister in onDestroy; without it,
	 * closeByEvent would never be called.
	 */
	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
		forgetButton.setOnClickListener(this);
		passwordView.setOnPasswordChangedListener(this);

		RxBus.get().register(this);
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();

		// The close icon and the forget text each post their own event before finishing.
		if (id == WidgetResources.IdRes.grid_password_close) {
			RxBus.get().post(
					StringUtils.isNotEmpty(cancelTag) ? cancelTag
							: "EVENT_TYPE_TAG_GRID_CANCEL", "Cancel");
			finishWithAnimation();
		} else if (id == WidgetResources.IdRes.grid_password_forget) {
			RxBus.get()
					.post(StringUtils.isNotEmpty(forgetTag) ? forgetTag
							: "EVENT_TYPE_TAG_GRID_FORGET_PASSWORD", "Forget");
			finishWithAnimation();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Cells 0 to 8 are digits 1 to 9, cell 9 cancels, cell 10 is 0 and cell 11 deletes;
		// (position + 1) % 11 gives 1 for cell 0, 9 for cell 8 and 0 for cell 10.
		if (position == 9) {// 取消
			finishWithAnimation();
			RxBus.get().post(
					StringUtils.isNotEmpty(cancelTag) ? cancelTag
							: "EVENT_TYPE_TAG_GRID_CANCEL", "Cancel");
		} else if (position == 11) {// 删除
			passwordView.deleteLastChar();
		} else {
			passwordView.appendPassword(String.valueOf((position + 1) % 11));
		}
	}

	/**
	 * Partial input is not reported; only onInputFinished posts anything.
	 */
	@Override
	public void onTextChanged(String psw) {

	}

	/**
	 * The full password goes out as the event payload, then the panel closes.
	 */
	@Override
	public void onInputFinished(String psw) {
		RxBus.get().post(
				StringUtils.isNotEmpty(passwordTag) ? passwordTag
						: "EVENT_TYPE_TAG_GRID_PASSWORD", psw);
		finishWithAnimation();
	}

	/**
	 * Supplies the 12 keypad cells, using a separate layout for the cancel cell and the delete
	 * cell.
	 */
	class GridAdapter extends BaseAdapter {
		LayoutInflater inflater;
		Context context;

		public GridAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * View type ids must be below this count, so 4 allows the ids 1 to 3 that getItemViewType
		 * returns.
		 */
		@Override
		public int getViewTypeCount() {
			return 4;
		}

		@Override
		public int getItemViewType(int position) {
			// Cell 9 uses the cancel layout, cell 11 the delete layout, and every other cell the
			// number layout.
			if (position == 9) {
				return 2;
			} else if (position == 11) {
				return 3;
			} else {
				return 1;
			}
		}

		@Override
		public int getCount() {
			return 12;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Number and cancel cells fill titleView; the delete cell fills only iconView.
		 */
		class ViewHolder {
			BaseTextView titleView;
			BaseImageView iconView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			int type = getItemViewType(position);
			ViewHolder holder = null;

			// A recycled view always comes from a cell of the same type, so the holder in its tag
			// has the field that this type uses.
			if (convertView == null) {
				holder = new ViewHolder();

				if (type == 2) {
					convertView = inflater.inflate(
							WidgetResources.LayoutRes.item_grid_password_cancel, parent, false);
					holder.titleView = (BaseTextView) convertView
							.findViewById(WidgetResources.IdRes.grid_password_cancel_text);

					ViewGroup.LayoutParams layoutParams = holder.titleView
							.getLayoutParams();
					// The cancel and delete cells get a fixed height of 55 dp, converted to
					// pixels.
					layoutParams.height = DimenUtil.dip2px(context, 55);
					holder.titleView.setLayoutParams(layoutParams);
				} else if (type == 3) {
					convertView = inflater.inflate(
							WidgetResources.LayoutRes.item_grid_password_delete, parent, false);
					holder.iconView = (BaseImageView) convertView
							.findViewById(WidgetResources.IdRes.grid_password_delete_image);

					ViewGroup.LayoutParams layoutParams = holder.iconView
							.getLayoutParams();
					layoutParams.height = DimenUtil.dip2px(context, 55);
					holder.iconView.setLayoutParams(layoutParams);

				} else {
					convertView = inflater.inflate(
							WidgetResources.LayoutRes.item_grid_password_number, parent, false);
					holder.titleView = (BaseTextView) convertView
							.findViewById(WidgetResources.IdRes.grid_password_number_text);
				}

				// 设置convertView的tag
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Labels are set on every call because recycled views may still show another cell's
			// text.
			if (type == 2) {
				holder.titleView.setText("取消");
			} else if (type == 3) {
				// do nothing
			} else {
				// update title
				if (position + 1 > 10) {
					// Only cell 10 reaches here, since cell 11 has type 3; it is labeled 0.
					holder.titleView.setText("0");
				} else {
					holder.titleView.setText(String.valueOf(position + 1));
				}
			}

			return convertView;
		}
	}

	/**
	 * Back acts as cancel and closes the panel, yet returns false; every other key goes to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			RxBus.get().post(
					StringUtils.isNotEmpty(cancelTag) ? cancelTag
							: "EVENT_TYPE_TAG_GRID_CANCEL", "Cancel");
			finishWithAnimation();
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}

		return isConsumed;
	}

	/**
	 * Lets other code dismiss the panel on the main thread; the string payload is ignored.
	 */
	@Subscribe(tags = @Tag("EVENT_TYPE_TAG_GRID_CLOSE"), thread = EventThread.MAIN_THREAD)
	public void closeByEvent(String start) {
		finishWithAnimation();
	}

	/**
	 * Replaces the default exit transition with the panel's exit animation.
	 */
	private void finishWithAnimation() {
		super.finish();
		overridePendingTransition(0, WidgetResources.WidgetAnimIds.grid_password_exit);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, so a close event can no longer reach a destroyed
		// activity.
		RxBus.get().unregister(this);
		super.onDestroy();
	}

}
