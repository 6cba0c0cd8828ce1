/*
 * Checks the settings screen reached from the me tab: cache sizing and clearing, the share and
 * about entries, the update check and logging out. The cache test writes a file under the storage
 * root before logging on, so the screen's first size reading already includes it. Both tests reach
 * the screen through openSetting, and tip reads the clear-cache row.
 */
package com.raldelin.peipei.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.dialog.CommonConfirmDialog;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Job 9: settings, opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {

    /**
     * Taps the me tab, then its settings row, and returns the SettingActivity that this starts.
     */
    private static SettingActivity openSetting(MainActivity main) {
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_setting_item);
        return next(main, SettingActivity.class);
    }

    private static String tip(SettingActivity setting) {
        return ((TextView) setting.findViewById(R.id.setting_clear_cache).findViewById(R.id.setting_item_tip)).getText().toString();
    }

    @Test
    public void cacheIsSizedAndClearedAboutOpensAndNoUpdateWhenNewest() throws Exception {
        // A file of 3072 bytes is 3 KB (3072 / 1024), the size the clear-cache row must show once
        // it has measured.
        File cached = new File(FileUtils.getStorageRoot() + "/peipei/cache/img.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        MainActivity main = logOn();
        SettingActivity setting = openSetting(main);
        // Opening settings runs an update check; when the app is already the newest it only shows
        // a toast, so no confirm dialog fragment is added.
        assertEquals(setting.getString(R.string.version_check_now_is_newest), toast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CommonConfirmDialog.class.getName()));
        waitUntil(() -> tip(setting).equals("3KB"));

        click(setting, R.id.setting_clear_cache);
        // Clearing deletes the seeded file and drops the tip to 0KB; both are polled because the
        // work finishes after the click returns.
        waitUntil(() -> !cached.exists() && tip(setting).equals("0KB"));
        assertEquals(setting.getString(R.string.setting_clear_cache_success), toast());

        click(setting, R.id.setting_share);
        // Share opens a bottom sheet inside the settings screen, while about starts a web page
        // whose URL ends in /h5/aboutus.
        assertTrue(((BottomSheetLayout) setting.findViewById(R.id.shop_detail_bottom_sheet_layout)).isSheetShowing());
        click(setting, R.id.setting_about);
        WebViewActivity about = next(setting, WebViewActivity.class);
        assertTrue(about.getIntent().getStringExtra("URL").endsWith("/h5/aboutus"));
    }

    @Test
    public void logOutReturnsToLogOnWithThePhone() {
        SettingActivity setting = openSetting(logOn());
        // Logging out asks for confirmation first; once confirmed, the logon screen opens
        // prefilled with the buyer's phone, the session user is cleared and settings closes.
        click(setting, R.id.setting_logon_out_btn);
        clickInDialog(setting.getString(R.string.confirm));
        LogonActivity logon = next(setting, LogonActivity.class);
        assertEquals(BUYER, logon.getIntent().getStringExtra("cellphone"));
        assertNull(UserSession.getObject("user"));
        assertTrue(setting.isFinishing());
    }
}
