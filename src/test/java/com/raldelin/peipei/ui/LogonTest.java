/*
 * Checks logging on: a good logon stores the account name, token and session cookie, and a later
 * app start shows the ad and then the main screen. A wrong password shows the server's message and
 * leaves the session empty.
 */
package com.raldelin.peipei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.util.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: log on, and the start with the credentials it saved. */
@RunWith(RobolectricTestRunner.class)
public class LogonTest extends AppTest {

    @Test
    public void logOnSavesSessionAndNextStartShowsAdThenMain() {
        logOn();
        assertEquals(BUYER, UserSession.getString("accountName"));
        assertNotNull(UserSession.getString("token"));
        // The session cookie is kept in the shared preferences, apart from UserSession.
        assertNotNull(PrefsHelper.getInstance(BaseApplication.getInstance()).getString("JSESSIONID"));

        // A fresh splash, built after logon, must fade the ad fully in with a countdown label,
        // load the ad image through Glide and then open the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.adLayout.getAlpha() == 1f && "跳过 2".equals(splash.adTimeoutTv.getText().toString()));
        waitUntil(() -> splash.adIv.getDrawable() instanceof GlideBitmapDrawable);
        next(splash, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        type(logon, R.id.logon_name_et, BUYER);
        type(logon, R.id.logon_password_et, "654321");
        click(logon, R.id.logon_btn);
        assertEquals("用户名或密码错误", toast());
        // A failed logon opens no screen and stores no account name.
        assertNull(shadowOf(logon).getNextStartedActivity());
        assertNull(UserSession.getString("accountName"));
    }
}
