/*
 * Keeps one Matrix that maps the bitmap onto the view; drags, pinches and zoom steps all post
 * changes to it and then push it with setImageMatrix. setImageBitmap sizes the image to just cover
 * the clip border and records that scale as baseScale. settleScale brings the scale back to at
 * least baseScale and slides any uncovered edge back. clip inverts the matrix to find the bitmap
 * pixels under the border. While animating is set, touches are swallowed.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows an image under a square clip border that it can be moved and zoomed behind (drag, pinch,
 * double tap). The image always covers the border once a gesture ends; clip() cuts out what the
 * border holds.
 */
public class ClipImageView extends ImageView {

	/**
	 * While true, onTouchEvent consumes every event without moving the image; ZoomRunnable clears
	 * it when its zoom ends.
	 */
	boolean animating;
	/** the scale at which the image just covers the clip border */
	float baseScale = 1;
	/** the scale a double tap zooms to */
	float bigScale = 3;

	private final Matrix matrix = new Matrix();
	/**
	 * Scratch array for Matrix.getValues, reused so reading the scale allocates nothing.
	 */
	private final float[] values = new float[9];
	private final Rect clipBorder = new Rect();
	private final Paint maskPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Zero or less means clip never scales its result down.
	 */
	private int maxOutputWidth;
	private float lastX, lastY;
	/**
	 * Pointer count of the previous event, reset to one on each touch-down.
	 */
	private int lastPointerCount;

	public ClipImageView(Context context) {
		this(context, null);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		// Translucent black, painted over everything outside the border in onDraw.
		maskPaint.setColor(0x99000000);
		borderPaint.setColor(0xFFFFFFFF);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		gestureDetector = new GestureDetector(context, new ClipImageGestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	public void setMaxOutputWidth(int maxOutputWidth) {
		this.maxOutputWidth = maxOutputWidth;
	}

	/**
	 * The centred square, four fifths of the view's narrower side.
	 */
	public Rect getClipBorder() {
		// Before layout the view's size is zero, so the screen's pixel size is used instead, which
		// lets setImageBitmap work before the view is measured.
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
		// Example: a 1080x1920 view gives size 864, so the border spans 108 to 972 across and 528
		// to 1392 down.
		int size = Math.min(width, height) * 4 / 5;
		clipBorder.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
		return clipBorder;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		if (bitmap != null) {
			Rect border = getClipBorder();
			// The larger ratio makes both sides reach the border: an 864-pixel border over a
			// 1728x1296 bitmap gives max(0.5, 0.667), so the height fits exactly and the width
			// overflows.
			baseScale = Math.max(border.width() / (float) bitmap.getWidth(), border.height() / (float) bitmap.getHeight());
			bigScale = baseScale * 3;
			matrix.setScale(baseScale, baseScale);
			// Centres the scaled image on the border's centre.
			matrix.postTranslate(border.centerX() - bitmap.getWidth() * baseScale / 2,
					border.centerY() - bitmap.getHeight() * baseScale / 2);
			setImageMatrix(matrix);
		}
	}

	public float currentScale() {
		matrix.getValues(values);
		// Only MSCALE_X is read; it equals the scale because only scales and translations are ever
		// posted.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Brings the image back to at least baseScale and moves it to cover the clip border.
	 */
	public void settleScale() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		float scale = currentScale();
		if (scale < baseScale) {
			// Scales about the view centre by the missing factor, for example from 0.5 to 0.667 by
			// about 1.33.
			matrix.postScale(baseScale / scale, baseScale / scale, getWidth() / 2f, getHeight() / 2f);
		}
		RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(image);
		Rect border = getClipBorder();
		// An image edge inside the border is pulled out to it: left first, else right, and below
		// top first, else bottom. Once the image is at least as large as the border, one shift per
		// axis covers it.
		float dx = image.left > border.left ? border.left - image.left
				: (image.right < border.right ? border.right - image.right : 0);
		float dy = image.top > border.top ? border.top - image.top
				: (image.bottom < border.bottom ? border.bottom - image.bottom : 0);
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	/**
	 * The part of the bitmap inside the clip border, scaled down to the maximum output width if it
	 * is wider.
	 */
	public Bitmap clip() {
		Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
		Matrix inverse = new Matrix();
		// The inverse maps view coordinates back to bitmap pixels.
		matrix.invert(inverse);
		RectF area = new RectF(getClipBorder());
		inverse.mapRect(area);
		// Rounding and clamping keep the rectangle inside the bitmap, as createBitmap needs.
		int left = Math.max(0, Math.round(area.left));
		int top = Math.max(0, Math.round(area.top));
		int width = Math.min(source.getWidth() - left, Math.round(area.width()));
		int height = Math.min(source.getHeight() - top, Math.round(area.height()));
		Bitmap result = Bitmap.createBitmap(source, left, top, width, height);
		if (maxOutputWidth > 0 && width > maxOutputWidth) {
			// Keeps the aspect ratio in integer arithmetic: a 1200x1200 cut with a maximum of 800
			// becomes 800x800.
			result = Bitmap.createScaledBitmap(result, maxOutputWidth, height * maxOutputWidth / width, true);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (animating) {
			return true;
		}
		gestureDetector.onTouchEvent(event);
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastPointerCount = 1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger lifted or added since the last move would make the image jump.
				if (event.getPointerCount() == 1 && lastPointerCount == 1 && !scaleDetector.isInProgress()) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					setImageMatrix(matrix);
				}
				lastPointerCount = event.getPointerCount();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Posted rather than run, so it executes after this touch event has been handled.
				post(new ClipImageRunnable(this));
				break;
		}
		// Stored for every event, including the down, so the first move's delta starts at the
		// touch-down point.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect border = getClipBorder();
		// Four strips cover the outside without overlap: top and bottom span the full width, while
		// the sides span only the border's height.
		canvas.drawRect(0, 0, getWidth(), border.top, maskPaint);
		canvas.drawRect(0, border.bottom, getWidth(), getHeight(), maskPaint);
		canvas.drawRect(0, border.top, border.left, border.bottom, maskPaint);
		canvas.drawRect(border.right, border.top, getWidth(), border.bottom, maskPaint);
		canvas.drawRect(border, borderPaint);
	}

	/**
	 * Zooms step by step to a scale around a point, then settles.
	 */
	class ZoomRunnable implements Runnable {
		final float targetScale;
		final float x;
		final float y;

		ZoomRunnable(float targetScale, float x, float y) {
			this.targetScale = targetScale;
			this.x = x;
			this.y = y;
		}

		@Override
		public void run() {
			float scale = currentScale();
			// Steps of 7% per frame; going from 1 to 3 takes 16 steps, and on the 17th run 2.95
			// times 1.07 passes 3, so it snaps.
			float step = targetScale > scale ? 1.07f : 0.93f;
			if (step > 1 ? scale * step >= targetScale : scale * step <= targetScale) {
				// The last step lands exactly on the target instead of overshooting it;
				// settleScale then restores coverage.
				matrix.postScale(targetScale / scale, targetScale / scale, x, y);
				settleScale();
				animating = false;
			} else {
				matrix.postScale(step, step, x, y);
				setImageMatrix(matrix);
				// About one frame at 60 Hz.
				postDelayed(this, 16);
			}
		}
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float factor = detector.getScaleFactor();
			// Scales about the pinch focus, so the point between the fingers stays put.
			matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			setImageMatrix(matrix);
			return true;
		}
	}
}
