/*
 * Shrinks photos before use. compressImage returns the original path when external storage is
 * unusable or the file is at most 200 KB. Otherwise it decodes the image scaled toward the screen
 * size via decodeSampledBitmap and calculateInSampleSize, rotates it by its EXIF angle, and writes
 * a quality-60 copy through NativeUtil. When anything fails, it falls back to the original path.
 */
package com.raldelin.peipei.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.ExifUtil;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;

import java.io.File;

import net.bither.util.NativeUtil;

public class ImageCompressor {


    /**
     * 压缩图片文件，返回压缩后或原图片的路径
     */
    public static String compressImage(File imageFile) {
        String resultPath = null;
        // This is the only case that returns null; every later branch yields a path.
        if (imageFile == null || !imageFile.exists())return null;
        if (!FileUtils.isExternalStorageUsable()) {
            resultPath = imageFile.getAbsolutePath();
        } else if (imageFile.length() <= 200 * 1024L) {
            resultPath = imageFile.getAbsolutePath();
        } else {
            try {
                // The output name is the source path without its extension, passed through
                // FileUtils.newDownloadPath.
                resultPath = FileUtils.newDownloadPath(StringUtils.removeExtension(imageFile.getAbsolutePath(), "."));
                File newFile = new File(resultPath);
                // Creates any missing folders so the output file can be written.
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }
                int degree = ExifUtil.getRotationDegree(imageFile.getAbsolutePath());
                Bitmap big = decodeSampledBitmap(imageFile.getAbsolutePath(), DimenUtil.getScreenWidth(BaseApplication.getInstance()), DimenUtil.getScreenHeight(BaseApplication.getInstance()));
                // A rotation failure is logged, and the unrotated bitmap is still compressed.
                if (degree > 0) {
                    try {
                        Logger.logDebug("图片旋转角度为:" + degree);
                        big = rotateBitmap(big, degree);
                    } catch (Exception e) {
                        Logger.logError("图片旋转出错", e);
                    }
                }
                NativeUtil.compressBitmap(big, 60, resultPath, true);
                // Frees the pixel memory at once instead of waiting for garbage collection.
                big.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                resultPath = null;
            }
            // Falls back to the original file whenever compression threw.
            if (StringUtils.isEmpty(resultPath)) {
                resultPath = imageFile.getAbsolutePath();
            }
        }
        return resultPath;
    }

    public static Bitmap rotateBitmap(Bitmap source, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Passing true filters pixels during rotation. The result is a new bitmap, and for 90 or
        // 270 degrees its width and height swap.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * 按目标宽高采样读取大图片
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth,
                                             int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // 调用下面定义的方法计算inSampleSize值
        BitmapFactory.decodeFile(path, options);

        // After the bounds-only pass, outWidth and outHeight hold the image size without any
        // pixels loaded.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // RGB_565 takes 2 bytes per pixel instead of 4, halving memory at the cost of alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPreferQualityOverSpeed = true;

        Bitmap src = null;
        try {
            // Decode errors are swallowed, so callers get null for an unreadable file.
            src = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
        }
        return src;
    }

    /**
     * 获取最接近的缩放
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The zero checks avoid dividing by zero. A side within its limit gives ratio 1 for height
        // or 0 for width, so the other side's ratio wins.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height > reqHeight && reqHeight != 0 ? (int) Math
                    .floor((double) height / (double) reqHeight) : 1;
            final int widthRatio = width > reqWidth && reqWidth != 0 ? (int) Math
                    .floor((double) width / (double) reqWidth) :0;

            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = Math.max(heightRatio, widthRatio);
        }

        //  we round up to the next multiple of 8 over 8
        int roundedSize;
        // Example: a 4000x6000 image for a 1080x1920 screen gives width ratio 3 and height ratio
        // 3, rounded up to 4. A ratio of 10 becomes (10+7)/8*8 = 16.
        if (inSampleSize <= 8) {

            //  we round up to the next power of 2
            roundedSize = 1;
            while (roundedSize < inSampleSize) {
                roundedSize <<= 1;
            }
        } else
            roundedSize = (inSampleSize + 7) / 8 * 8;

        return roundedSize;
    }

}
