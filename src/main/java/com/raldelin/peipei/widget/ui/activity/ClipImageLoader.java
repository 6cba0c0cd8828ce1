/*
 * Loads the input picture into the clip view. It first decodes only the bounds to record the
 * source size and choose a sample size. It then decodes a down-sampled RGB_565 bitmap and rotates
 * it by the degree read from the file.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

class ClipImageLoader implements Runnable {

    final ClipImageActivity activity;

    ClipImageLoader(ClipImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mClipImageView.setMaxOutputWidth(activity.mMaxWidth);
        activity.mDegree = ClipImageActivity.readPictureDegree(activity.mInputImagePath);
        final boolean rotated = activity.mDegree == 90 || activity.mDegree == 270;

        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(activity.mInputImagePath, opts);

        activity.mSourceWidth = opts.outWidth;
        activity.mSourceHeight = opts.outHeight;

        // The side that ends up horizontal is measured against the clip border width; for a
        // 4000x3000 file at 90 degrees, src is 3000.
        int src = rotated ? opts.outHeight : opts.outWidth;
        activity.mSampleSize = ClipImageActivity.calculateSampleSize(src,
                activity.mClipImageView.getClipBorder().width());

        opts.inJustDecodeBounds = false;
        opts.inSampleSize = activity.mSampleSize;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap result = BitmapFactory.decodeFile(activity.mInputImagePath, opts);
        // A null result means decoding failed, and the view then gets null.
        if (result != null && activity.mDegree != 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(activity.mDegree);
            Bitmap r = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                    result.getHeight(), matrix, false);
            // The source is recycled only when createBitmap returned a new bitmap, so the bitmap
            // being shown is never recycled.
            if (r != result && !result.isRecycled()) {
                result.recycle();
            }
            result = r;
        }
        activity.mClipImageView.setImageBitmap(result);
    }
}
