/*
 * Catches uncaught exceptions for the whole process and turns each one into a JSON crash report
 * with app and device details. It logs the report, writes it to a timestamped file on external
 * storage, starts a CrashReportThread and then ends the process. install must run first: it keeps
 * the previous default handler and registers this singleton in its place. When handling is
 * skipped, because the throwable is null or there is no context, the previous handler receives the
 * exception instead.
 */
package com.raldelin.peipei.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.raldelin.peipei.beans.error.CrashInfoBean;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Package-private so CrashReportThread can pass it to the analytics call. It stays null until
     * install runs, and while it is null handleException declines.
     */
    Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public void install(Context context) {
        this.context = context;
        // Read before the next line replaces it; reversing the two lines would store this object
        // as its own fallback.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Delegates only when handleException returns false, which happens for a null throwable or
        // before install. Otherwise the process is already being ended.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * The report is built, logged and saved before the report thread starts and the process is
     * killed, so the file is written before anything ends.
     */
    public boolean handleException(Throwable ex) {
        if (ex == null || context == null) {
            return false;
        }

        String crashInfo = buildCrashInfo(context, ex);
        Logger.logError(crashInfo);
        saveCrashFile(crashInfo);

        new CrashReportThread(this).start();
        // killProcess on this process's own pid ends it, and System.exit is a further step. true
        // is returned only if neither call stops execution.
        Process.killProcess(Process.myPid());
        System.exit(1);
        return true;
    }

    private File saveCrashFile(String crashInfo) {
        // The name uses the current epoch milliseconds; for example 1234567 gives
        // crash-1234567.txt under the storage root's /peipei/logs folder.
        String fileName = "crash-" + System.currentTimeMillis() + ".txt";
        Logger.logDebug("save file...");
        if (FileUtils.isExternalStorageUsable()) {
            FileOutputStream fos;
            try {
                // mkdirs creates any missing parent folders. Its result is not checked, so a
                // failure shows up as a FileNotFoundException below.
                File logsDir = new File(FileUtils.getStorageRoot() + "/peipei/logs");
                if (!logsDir.exists()) {
                    logsDir.mkdirs();
                }
                File logFile = new File(logsDir, fileName);
                fos = new FileOutputStream(logFile);
                // getBytes encodes the JSON text in the platform default charset.
                fos.write(crashInfo.toString().getBytes());
                fos.close();
                return logFile;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // null means external storage was unusable or the write threw; the exception is only
        // printed.
        return null;
    }

    /**
     * Combines the package version, the manifest channel, the device model, the SDK level and the
     * device id with the exception text. It returns the JSON produced by CrashInfoBean.toJson.
     */
    private String buildCrashInfo(Context context, Throwable ex) {
        PackageInfo info = getPackageInfo2(context);
        StringBuffer sb = new StringBuffer();

        final String appVersion = info.versionName; // app版本名
        final String sourceFlag = getChannel(context); // 渠道号
        final String osVersion = Build.MODEL; // 手机型号
        final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT); // SDK版本
        final String imei = getImei(context);

        // The contents are a message line followed by one line per stack frame; for example,
        // "Exception: boom", then each frame's toString.
        sb.append("Exception: " + ex.getMessage() + "\n");
        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            sb.append(elements[i].toString() + "\n");
        }

        CrashInfoBean crashInfoBean = new CrashInfoBean();
        crashInfoBean.appVersion = appVersion;
        crashInfoBean.sourceFlag = sourceFlag;
        crashInfoBean.osVersion = osVersion;
        crashInfoBean.sdkVersion = sdkVersion;
        crashInfoBean.imei = imei;
        crashInfoBean.contents = sb.toString();
        return crashInfoBean.toJson();
    }

    /**
     * Any exception, such as a SecurityException when the phone permission is missing, is printed
     * and null is returned, so the report field stays null.
     */
    private String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Reads the UMENG_CHANNEL entry from the application's manifest meta-data, which GET_META_DATA
     * makes available.
     */
    private String getChannel(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo.metaData.getString("UMENG_CHANNEL");
    }

    /**
     * Falls back to an empty PackageInfo so buildCrashInfo can read versionName, then null,
     * without a null check.
     */
    private PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (pi == null) {
            return new PackageInfo();
        }

        return pi;
    }

}
