/*
 * Builds toasts from the toast_tip_show layout with an icon and a message, placed at the vertical
 * centre. makeText inflates the layout and fills in the text, makeTextFromResource resolves a
 * string resource first, and setIcon and setText then change views inside that layout, so they
 * only work on toasts built by these factories. showSuccessAsync leaves the showing to a
 * ToastShowTask run on a new thread.
 */
package com.raldelin.peipei.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;

/**
 * 带图标的提示 Toast (垂直居中显示)
 */
public class TipToast extends Toast {
    public TipToast(Context context) {
        super(context);
    }

    /**
     * 成功消息
     *
     * @param textResId 消息文字资源 ID
     */
    public static void showSuccessAsync(final int textResId) {
        // Without an application context no thread is started; the task reads the context again
        // itself.
        Context context = BaseApplication.getContext();
        if (context != null) {
            new Thread(new ToastShowTask(textResId)).start();
        }
    }

    static TipToast showWithIcon(final Context context, final int iconId, final int textResId) {
        // The duration value goes unchanged to setDuration.
        final TipToast toast = TipToast.makeTextFromResource(context, textResId, 2750);
        toast.setIcon(iconId);
        toast.show();
        return toast;
    }

    public static TipToast makeText(Context context, CharSequence text, int duration) {
        TipToast toast = new TipToast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.toast_tip_show, null);
        TextView shadowTv = (TextView) v.findViewById(R.id.toast_tips_msg);
        shadowTv.setText(text);
        toast.setView(v);

        // 设置显示位置
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    public static TipToast makeTextFromResource(Context context, int resId, int duration) throws Resources.NotFoundException {
        // Throws Resources.NotFoundException when resId names no resource.
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public void setIcon(int iconId) {
        // getView is null for a toast without a custom view, so a toast not built through makeText
        // has no icon view to set.
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        ImageView icon = (ImageView) getView().findViewById(R.id.toast_tips_icon);
        if (icon == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        icon.setImageResource(iconId);
    }

    @Override
    public void setText(CharSequence s) {
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        TextView tv = (TextView) getView().findViewById(R.id.toast_tips_msg);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        tv.setText(s);
    }
}
