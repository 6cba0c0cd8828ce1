/*
 * Downloads the app's APK to a fixed file in the download directory and shows its progress as a
 * notification. It passes an ApkDownloadListener to HttpDownloader, and that listener calls
 * updateDownloadProgress while bytes arrive and installApk when done. installApk keeps the file
 * only if its package name and signatures match the installed app; it then posts a tap-to-install
 * notification and launches the installer directly.
 */
package com.raldelin.peipei.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.NotificationCompat;

import com.raldelin.peipei.R;
import com.raldelin.peipei.http.HttpDownloader;
import com.raldelin.peipei.util.FileUtils;

import java.io.File;
import java.util.Arrays;

public class UpdateAppService extends IntentService {
    /**
     * Assigned at the start of onHandleIntent; the progress and install callbacks use it, so they
     * depend on the download having been started from there.
     */
    NotificationManager notificationManager;

    public UpdateAppService() {
        super("peipei-download");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The same file name is used on every run, so each update download targets the same path.
        String filePath = FileUtils.getDownloadDir() + File.separator + "peipei-up.apk";
        String apkURL = "http://api.app.example/UpdateAppInfo/DownloadAppAndroid";
        try {
            HttpDownloader.downloadWithResume(apkURL, filePath, new ApkDownloadListener(this, filePath));
        } catch (Exception e) {
            e.printStackTrace();
            // On any download failure, the progress notification is removed.
            notificationManager.cancel(R.id.app_check_download_nofity_id);
        }
    }

    // 记录通知时的字节数，避免频繁发通知
    private long lastNotifiedBytes = 0;

    /**
     * Builds a notification on each call but posts it only once more than 50 KB have been written
     * since the last post. For example, with the last post at 0 and 61,440 of 1,000,000 bytes
     * written, it posts 6 percent and records 61,440.
     */
    final void updateDownloadProgress(long totalBytesWritten, long totalBytes) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this); //获取Notification
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(getString(R.string.version_check_download_ticker));
        builder.setContentTitle(getString(R.string.version_check_download_title));
        builder.setContentText(getString(R.string.version_check_download_content));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MAX); // set high priority for Heads Up Notification

        if(totalBytesWritten - lastNotifiedBytes > 50 * 1024) {  //每写入50KB 更新下进度
            lastNotifiedBytes = totalBytesWritten;
            // The division is done in float so that the fraction is not truncated to 0 before it
            // is scaled to a percentage.
            builder.setProgress(100, (int) ((Float.valueOf(totalBytesWritten) / Float.valueOf(totalBytes)) * 100), false); //设置进度条
            Notification notification = builder.build(); //获取一个Notification
            notificationManager.notify(R.id.app_check_download_nofity_id, notification);
        }
    }

    final void installApk(String filePath) {
        final File file = new File(filePath);
        // An archive that fails the signature check is never offered for install: the notification
        // is cancelled and the file deleted.
        if (!isSignedLikeInstalledApp(filePath)) {
            notificationManager.cancel(R.id.app_check_download_nofity_id);
            file.delete();
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        // Tapping the notification opens the package installer on the downloaded file.
        PendingIntent pendingIntent = PendingIntent.getActivity(UpdateAppService.this, 0, installIntent, 0);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(getString(R.string.version_check_download_success_ticker));
        builder.setContentTitle(getString(R.string.version_check_download_success_title));
        builder.setContentText(getString(R.string.version_check_download_success_content));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MAX);
        notificationManager.notify(R.id.app_check_download_nofity_id, builder.build());

        // The installer is also launched directly. Any failure here is ignored, and the
        // notification stays as the way to install.
        try {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent2);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, declares this
     * app's package name, and has a signature array equal to the installed app's.
     */
    private boolean isSignedLikeInstalledApp(String archivePath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares both arrays element by element in order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
