// Stand-in for the bither image compression library, which no registry serves: writes a Bitmap as a JPEG file.
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    /** Writes bit to fileName as JPEG at the given quality; optimize has no effect here. */
    public static void compressBitmap(Bitmap bit, int quality, String fileName, boolean optimize) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bit.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new RuntimeException("cannot write " + fileName, e);
        }
    }
}
