/*
 * Drives the profile screen end to end: a logged-on buyer opens it from the me tab header, the
 * stored name and area load, and the name, area and avatar are edited and saved. Edits go through
 * the app's own dialogs and through the two activities started for a result, whose replies the
 * test fakes with shadow results. The save is checked both in the test server's user record and in
 * the main screen's name. A second pass edits that server record and the bundled area database
 * directly, so the screen reopens on a province without cities, and the database row is removed
 * again afterwards.
 */
package com.raldelin.peipei.ui.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.db.AssetDatabaseHelper;
import com.raldelin.peipei.image.choose.MultiImageSelectorActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.widget.picker.WheelView;
import com.raldelin.peipei.widget.ui.activity.ClipImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Job 10: the profile, from the me tab's header. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends AppTest {

    /**
     * Reads the tip text inside one setting row: the row is found by its id, then the tip by the
     * id that each row shares.
     */
    private static String tip(Activity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.setting_item_tip)).getText().toString();
    }

    /**
     * Writes a 40 by 40 ARGB bitmap to the given path as a JPEG of quality 90 and returns that
     * file, so the chooser and cropper replies point at a real image.
     */
    private static File jpeg(String path) throws Exception {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void profileLoadsAndSavesEditedNameAreaAndAvatar() throws Exception {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_header_layout);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The profile loads after the screen starts, so the test polls until the name tip shows
        // the seeded store name before reading the area.
        waitUntil(() -> tip(info, R.id.user_info_user_name).equals("测试门店"));
        assertEquals("河南 郑州 中原区", tip(info, R.id.user_info_address));

        click(info, R.id.user_info_user_name);
        // The edit dialog is reached through the latest shown dialog; its text field may not exist
        // at once, hence the wait before the new name is typed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.common_edit_text_dialog_et) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.common_edit_text_dialog_et)).setText("新门店");
        clickInDialog(info.getString(R.string.confirm));
        assertEquals("新门店", tip(info, R.id.user_info_user_name));

        pickArea(info, R.id.user_info_address);

        click(info, R.id.user_info_header_root_layout);
        // Tapping the avatar must start the image chooser for a result; the test answers with a
        // one-entry "select_result" list holding the picked file's path.
        ShadowActivity.IntentForResult choose = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), choose.intent.getComponent().getClassName());
        File picked = jpeg(info.getCacheDir() + "/picked.jpg");
        shadowOf(info).receiveResult(choose.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // A picked image leads straight to the cropper, given the picked path as "input"; the test
        // writes a real JPEG at the cropper's own "output" path before returning it, and the
        // upload that follows reports success by toast.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked.getPath(), crop.intent.getStringExtra("input"));
        File cropped = jpeg(crop.intent.getStringExtra("output"));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("output", cropped.getPath()));
        assertEquals("上传成功", toast());

        // Saving from the title bar's right text reports by toast and closes the screen; the
        // server's first user must then hold the new name, the three area ids joined by commas and
        // an avatar path under /upload/.
        click(info, R.id.ui_title_bar_right_text);
        assertEquals("保存成功", toast());
        assertTrue(info.isFinishing());
        JsonObject me = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("新门店", me.get("PetName").getAsString());
        assertEquals("410000,410300,410302", me.get("PCityId").getAsString());
        assertTrue(me.get("UserImageRelative").getAsString().startsWith("/upload/"));
        // The main screen's name refreshes only after the profile closes, so it is polled rather
        // than read at once.
        waitUntil(() -> ((TextView) main.findViewById(R.id.self_name_tv)).getText().toString().equals("新门店"));

        // a saved province that has no cities in the area table still opens the picker on it
        me.addProperty("PCityId", "710000");
        // me is the server's live user object, so setting its PCityId changes what the next
        // profile load returns; the area row added here is deleted in the finally block so that
        // other tests see the table unchanged.
        SQLiteDatabase areas = new AssetDatabaseHelper(main).getWritableDatabase();
        areas.execSQL("insert or replace into xzqhdm values (710000, 710000, '台湾省', 0)");
        try {
            click(main, R.id.self_header_layout);
            UserInfoActivity again = next(main, UserInfoActivity.class);
            // provinceId can still be null while the profile loads, so the comparison starts from
            // the Integer side.
            waitUntil(() -> Integer.valueOf(710000).equals(again.provinceId));
            click(again, R.id.user_info_address);
            Dialog picker = ShadowDialog.getLatestDialog();
            waitUntil(() -> picker.findViewById(R.id.city_picker_dialog_wheel_layout).getVisibility() == View.VISIBLE);
            // The wheel layout becomes visible only once the areas have been read; the province
            // wheel must then rest on index 2.
            assertEquals(2, ((WheelView) picker.findViewById(R.id.city_picker_dialog_province_wheel_view)).getCurrentItem());
        } finally {
            areas.execSQL("delete from xzqhdm where _id = 710000");
            areas.close();
        }
    }
}
