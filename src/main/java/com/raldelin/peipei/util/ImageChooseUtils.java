/*
 * Starts the picker and crop screens for a result, and has two helpers: one opens the app's store
 * page and one adds a saved file to the media gallery. Callers match the returned request codes in
 * onActivityResult and read the paths from the extras named in the class comment. The usual order
 * is to pick one image and then crop it with cropImage.
 */
package com.raldelin.peipei.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.image.choose.MultiImageSelectorActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.ui.activity.ClipImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Starts the image picker and the crop screen. Results: 903 one picked image, 902 several (both
 * under "select_result"), 2028 the cropped image (under "output").
 */
public class ImageChooseUtils {

    private static final int REQUEST_CHOOSE_IMAGES = 902;
    private static final int REQUEST_CHOOSE_IMAGE = 903;
    private static final int REQUEST_CROP_IMAGE = 2028;

    public static void chooseImage(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // Single-select mode 0 with the camera entry shown. No maximum is passed for this mode.
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        activity.startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
    }

    public static void chooseImages(Activity activity, ArrayList<String> selected, int maxCount) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // maxCount caps the total selection, and select_count_mode 1 allows more than one pick.
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", 1);
        // A null list opens the picker with nothing preselected. Otherwise those paths start out
        // checked.
        if (selected != null) {
            intent.putStringArrayListExtra("default_list", selected);
        }
        activity.startActivityForResult(intent, REQUEST_CHOOSE_IMAGES);
    }

    public static void pickImage(AbstractBaseActivity activity) {
        // pickImage and pickImages are the same as chooseImage and chooseImages for the app's base
        // activity.
        chooseImage(activity);
    }

    public static void pickImages(AbstractBaseActivity activity, ArrayList<String> selected, int maxCount) {
        chooseImages(activity, selected, maxCount);
    }

    /**
     * Picks one image; the caller crops it when the result comes back.
     */
    public static void chooseClipImage(Activity activity) {
        // This uses the same request code 903 as chooseImage, so the result cannot be told apart
        // from a plain single pick by its code.
        chooseImage(activity);
    }

    public static void cropImage(Activity activity, String inputPath, String outputPath) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        // The crop screen reads the source from "input" and writes to the path given in "output".
        // That path comes back under "output" with request code 2028.
        intent.putExtra("input", inputPath);
        intent.putExtra("output", outputPath);
        activity.startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    public static void openMarket(Context context) {
        // The market: URI points at this app's own package id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK is required because context may be an application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // On a device with no store app, the call only logs and returns.
            Logger.logError("no market app", e);
        }
    }

    public static void refreshGallery(String path) {
        // Broadcasts a media scan for the file so the gallery lists it. This uses the application
        // context, so no activity has to be at hand.
        BaseApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
