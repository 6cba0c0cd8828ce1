package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.raldelin.peipei.R;

/**
 * A round check box. Checking fills the ring with the checked colour and then fades a tick in;
 * unchecking fades the tick out and then opens the ring again.
 */
public class UICheckBox extends View {

	private static final int DURATION = 200;

	public interface OnCheckedChangeListener {
		void onCheckedChanged(UICheckBox checkBox, boolean isChecked);
	}

	OnCheckedChangeListener checkedListener;
	boolean checked;
	boolean animating;
	boolean unchecking;
	/** tick opacity, 0 to 1 */
	float progress;
	/** radius of the white centre; fromSize when checked, toSize when unchecked */
	int currentSize;
	int fromSize = 10;
	int toSize;
	int checkedColor;
	int uncheckedColor = 0xFFDFDFDF;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path tick = new Path();

	public UICheckBox(Context context) {
		this(context, null);
	}

	public UICheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UICheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		checkedColor = ContextCompat.getColor(context, R.color.colorPrimary);
		paint.setColor(uncheckedColor);
		holePaint.setColor(Color.WHITE);
		tickPaint.setColor(Color.WHITE);
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setStrokeCap(Paint.Cap.ROUND);
		setOnClickListener(new CheckBoxClickListener(this));
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isCheckedState() {
		return checked;
	}

	public void setChecked(boolean checked) {
		if (checked == this.checked || animating) {
			return;
		}
		this.checked = checked;
		animating = true;
		if (checked) {
			start(new CheckBoxCheckedAnimatorListener(this), 0);
			start(new CheckBoxFadeInUpdateListener(this), DURATION);
		} else {
			unchecking = true;
			start(new CheckBoxFadeOutUpdateListener(this), 0);
		}
	}

	private void start(ValueAnimator.AnimatorUpdateListener listener, long delay) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(DURATION);
		animator.setStartDelay(delay);
		animator.addUpdateListener(listener);
		animator.start();
	}

	/**
	 * Called when the tick has faded out: the ring opens again.
	 */
	void resetState() {
		animating = true;
		start(new CheckBoxUncheckAnimatorListener(this), 0);
	}

	/**
	 * Called when the ring has opened: the box is unchecked.
	 */
	void finishUnchecking() {
		progress = 0;
		currentSize = toSize;
		paint.setColor(uncheckedColor);
		invalidate();
		if (checkedListener != null) {
			checkedListener.onCheckedChanged(this, false);
		}
	}

	/**
	 * The colour between from (ratio 0) and to (ratio 1).
	 */
	int blendColor(float ratio, int from, int to) {
		float inverse = 1 - ratio;
		int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
		int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
		int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
		int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
		return Color.argb(a, r, g, b);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int radius = Math.min(w, h) / 2;
		toSize = radius - Math.max(2, radius / 8);
		currentSize = checked ? fromSize : toSize;
		progress = checked ? 1 : 0;
		paint.setColor(checked ? checkedColor : uncheckedColor);
		tickPaint.setStrokeWidth(Math.max(2, radius / 5f));
		tick.reset();
		tick.moveTo(w / 2f - radius * 0.45f, h / 2f);
		tick.lineTo(w / 2f - radius * 0.1f, h / 2f + radius * 0.35f);
		tick.lineTo(w / 2f + radius * 0.45f, h / 2f - radius * 0.3f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
		// The centre shrinks from toSize to nothing as currentSize goes to fromSize.
		if (toSize > fromSize && currentSize > fromSize) {
			canvas.drawCircle(cx, cy, toSize * (currentSize - fromSize) / (float) (toSize - fromSize), holePaint);
		}
		if (progress > 0) {
			tickPaint.setAlpha((int) (255 * progress));
			canvas.drawPath(tick, tickPaint);
		}
	}
}
