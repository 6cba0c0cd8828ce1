/*
 * Writes the clipped bitmap from the activity to its output path as a JPEG at quality 100, then
 * frees the bitmap. It returns null, which the confirm action ignores.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.graphics.Bitmap;

import com.raldelin.peipei.util.IoUtil;

import java.io.FileOutputStream;

import rx.exceptions.Exceptions;

class ClipImageSaveFunc implements rx.functions.Func1<String, Object> {

    final ClipImageActivity activity;

    ClipImageSaveFunc(ClipImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(String oldPath) {
        FileOutputStream fos = null;
        try {
            // The output stream is opened before the clip is made, so an unwritable path fails
            // before any bitmap is created.
            fos = new FileOutputStream(activity.mOutputPath);

            Bitmap bitmap = activity.createClippedBitmap();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } catch (Exception e) {
            // A failed clip or save goes to ClipImageErrorAction, so no result is set.
            throw Exceptions.propagate(e);
        } finally {
            // The stream is closed on success and on failure alike.
            IoUtil.closeQuietly(fos);
        }
    }
}
