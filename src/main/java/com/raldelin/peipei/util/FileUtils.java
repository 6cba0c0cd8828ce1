/*
 * Locates and manages the app's folders under external storage. When external storage is not
 * mounted, it falls back to the app's private cache directory. getStorageRoot is the base for
 * every path builder here: the cache under /peipei/cache, downloads under /peipei/download and
 * saved images under /peipei/save. saveImage runs isExternalStorageUsable, createFile, copyFile
 * and ImageChooseUtils.refreshGallery in sequence. getCacheSize measures the cache folder with
 * FileSizer, and clearCache removes it with deleteRecursively. The directory getters create their
 * folder if it is missing.
 */
package com.raldelin.peipei.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.BaseApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {


    /**
     * @param filePath 路径
     * @return 路径对应文件是否存在
     */
    public static boolean isValidPath(String filePath) {
        boolean result = false;
        if (!StringUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The check only looks at the path text, so a path that mentions a known storage
            // prefix returns true even when nothing exists there. Other paths are checked on disk.
            result = filePath.toLowerCase().contains("/sdcard") || filePath.toLowerCase().contains(AppConfig.sdCardPath + "/peipei") || filePath.toLowerCase().contains("/storage/emulated") || file.exists();
        }
        return result;
    }

    /**
     * 创建多张选择图片时，保存的临时文件
     *
     * @param context
     * @return
     */
    public static File createImageFile(Context context) {
        File image;
        // The name has one-second resolution, so two calls within the same second return the same
        // File. Only the path is built here; the file itself is not created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String imageFileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            image = new File(dir, imageFileName + ".jpg");
        } else {
            File dir = context.getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String imageFileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            image = new File(dir, imageFileName + ".jpg");

        }
        return image;
    }

    public static long getLastModified(String path) {
        // A missing file gives -1 so callers can tell it apart from a real timestamp.
        long lastModified = -1;
        File file = new File(path);
        if (file.exists()) {
            lastModified = file.lastModified();
        }
        return lastModified;
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageUsable() {
        boolean mExternalStorageAvailable = false;
        boolean canRead = Environment.getExternalStorageDirectory().canRead();
        boolean onlyRead = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean unMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);
        // Only the read-only and unmounted states are excluded explicitly. Any other state passes
        // as long as the storage root is readable.
        if (canRead && !onlyRead && !unMounted) {// 我们可以读取和写入媒体
            mExternalStorageAvailable = true;
        }

        return mExternalStorageAvailable;
    }

    /**
     * 获取内/外置存储根目录
     *
     * @return
     */
    public static String getStorageRoot() {
        String root = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory().getPath();
        } else {
            // Without mounted external storage, every /peipei path built on this root ends up
            // inside the app's private cache directory.
            File dir = BaseApplication.getInstance().getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            root = dir.getAbsolutePath();
        }
        return root;
    }

    /**
     * 获取缓存文件夹
     *
     * @return
     */
    public static File getCacheDir2() {
        String root = getStorageRoot();//File.separator=/
        // Adding File.separator before a path that already starts with a slash doubles it. File
        // normalizes the doubled slash, but the string returned by getCacheDirPath keeps it, for
        // example ".../0//peipei/cache".
        File cacheDir = new File(root + File.separator + "/peipei/cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 获取缓存文件夹路径
     *
     * @return
     */
    public static String getCacheDirPath() {
        String cacheDirPath = getStorageRoot() + File.separator + "/peipei/cache";
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDirPath;//返回存储路径
    }

    /**
     * 保存图片
     *
     * @param fileName  图片文件
     * @param fileName1 图片名称
     */
    public static String saveImage(String fileName, String fileName1) {
        String picPath = null;
        // Returns null when storage is unusable or the copy fails.
        if (FileUtils.isExternalStorageUsable()) {
            File src = new File(fileName);

            String root = FileUtils.getStorageRoot();
            String destPath = root + "/peipei/save" + File.separator + fileName1;
            try {
                // The file is created first so that createFile makes the /peipei/save parent
                // folders; without them, opening the output stream in copyFile would fail.
                FileUtils.createFile(destPath);
                FileUtils.copyFile(src, new File(destPath));
                // The gallery is refreshed only after the copy has succeeded.
                ImageChooseUtils.refreshGallery(destPath);
                picPath = destPath;
            } catch (IOException e) {
                Logger.logError("保存图片失败", e);
            }
        }
        return picPath;
    }

    /**
     * @param filePath 完整路径
     * @return
     */
    public static File createFile(String filePath) {
        File file = null;
        // Logs and returns null when storage is unusable. An existing file is returned as it is,
        // not emptied.
        if (!FileUtils.isExternalStorageUsable()) {
            Logger.logError("sdcard unavailiable");
        } else if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
            if (file.exists()) {
                return file;
            } else {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    // If createNewFile returns false, the file appeared in the meantime; the
                    // method then returns null rather than that file.
                    if (file.createNewFile()) {
                        return file;
                    } else {
                        file = null;
                    }
                } catch (IOException e) {
                    file = null;
                    Logger.logDebug(e.getMessage());
                }
            }
        }
        return file;
    }

    /**
     * 复制文件
     *
     * @param src
     * @param target
     * @throws IOException
     */
    private static void copyFile(File src, File target) throws IOException {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(src));
            bos = new BufferedOutputStream(new FileOutputStream(target));
            // Copies through a 5 KB buffer. The finally block closes the streams whether or not
            // the read and write loop finished.
            byte[] bs = new byte[1024 * 5];
            int len = -1;
            while ((len = bis.read(bs)) != -1) {
                bos.write(bs, 0, len);
            }
            bos.flush();
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                bos.close();
            }
        }
    }

    /**
     * 获取缓存大小
     *
     * @return
     */
    public static String getCacheSize() {
        long totalSize = 0L;
        // If storage is unusable, nothing is measured and the result is "0B".
        if (FileUtils.isExternalStorageUsable()) {
            String root = getStorageRoot();
            String cachePath = root + "/peipei/cache";
            File ext = new File(cachePath);
            FileSizer sizer1 = new FileSizer(ext);
            totalSize += sizer1.getTotalSize();
        }
        return FileSizer.formatSize(totalSize);
    }

    /**
     * 清除缓存
     *
     * @return
     */
    public static boolean clearCache() {
        String root = getStorageRoot();
        String cachePath = root + "/peipei/cache";
        File ext = new File(cachePath);
        // Reports true whether or not the deletion succeeded.
        deleteRecursively(ext);
        return true;
    }

    /**
     * Works depth first, removing children before their directory because File.delete fails on a
     * directory that is not empty. Only the result of deleting the given directory is returned;
     * failures on children are not reported.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // An unreadable directory stops the walk and reports true without being deleted.
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * 获取下载目录
     *
     * @return
     */
    public static String getDownloadDir() {
        String root = getStorageRoot();
        String downloadPath = root + File.separator + "/peipei/download";
        File downloadDir = new File(downloadPath);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return downloadPath;
    }

    /**
     * new downloaded path
     *
     * @param ext extension(name)，例如："docx"等文件扩展名，不包含点号
     * @return
     */
    public static String newDownloadPath(String ext) {
        String root = FileUtils.getStorageRoot();
        String downloadPath = root + File.separator + "/peipei/download";
        File downloadDir = new File(downloadPath);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        // The file name comes from the current time in milliseconds, so ext "docx" gives
        // ".../peipei/download/<millis>.docx". The folder is created here, but the file is not.
        String newFileName = System.currentTimeMillis() + "." + ext;
        String filePath = downloadPath + File.separator + newFileName;
        return filePath;
    }
}
