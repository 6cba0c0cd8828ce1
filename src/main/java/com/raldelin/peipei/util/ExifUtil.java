/*
 * Reads a photo file's EXIF orientation tag and turns it into a clockwise rotation in degrees, so
 * callers can rotate a decoded bitmap upright.
 */
package com.raldelin.peipei.util;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtil {

    /**
     * The rotation that the photo's EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public static int getRotationDegree(String path) {
        try {
            // A file with no orientation tag is read as ORIENTATION_NORMAL and falls through to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored or transposed orientations are also returned as 0, so no flip is
                // reported.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // If the file cannot be read, the failure is logged and 0 is returned, and the image
            // is then left as it is.
            Logger.logError("read exif failed", e);
            return 0;
        }
    }
}
