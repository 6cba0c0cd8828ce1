/*
 * A button that, once startCountDown is called, disables itself for DEFAULT milliseconds, shows
 * the seconds left on each one-second tick, then restores the code_button_text label and becomes
 * clickable. mRemaining stores the last tick's remaining time, so detaching cancels the timer and
 * reattaching starts a new one from that point.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.raldelin.peipei.widget.WidgetResources;

/**
 * 验证码倒数按钮
 */
public class UICodeButton extends UIButton {

    //验证码按钮，计时60秒方便重新获取验证码
    private CodeCountDownTimer mTimer;

    //剩余计时，脱离窗口后重新挂载时继续计时
    private long mRemaining;

    //时间为60000锚定60秒
    private static int DEFAULT = 60000;

    public UICodeButton(Context context) {
        super(context);
    }

    public UICodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UICodeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //开始计时
    public void startCountDown() {
        // Each start uses the full 60000 ms with 1000 ms ticks, replacing the reference in mTimer.
        mTimer = new CodeCountDownTimer(DEFAULT, 1000L);
        mTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only when no timer exists and time is left; mRemaining comes from the last tick,
        // so the resumed count can be up to one second longer than the real remainder.
        if (mTimer == null && mRemaining > 0) {
            mTimer = new CodeCountDownTimer(mRemaining, 1000L);
            mTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    //计时器。刷新获得验证码按钮为60秒，方便重新获取验证码
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Zeroed so a later attach does not restart a finished count.
            mRemaining = 0;
            setText(WidgetResources.StringRes.code_button_text);
            setClickable(true);
            setEnabled(true);
            invalidate();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mRemaining = millisUntilFinished;
            setClickable(false);
            setEnabled(false);
            invalidate();
            // Shows whole seconds by integer division, e.g. 59400 ms gives 59.
            setText(getResources().getString(WidgetResources.StringRes.code_button_countdown,
                    Long.valueOf(millisUntilFinished / 1000L)));
        }
    }
}
