/*
 * Checks the app's start: the package's launch intent must name the splash screen, the application
 * Robolectric created must be the app's own instance, and the splash must show its logo and then
 * its log-on and register buttons.
 */
package com.raldelin.peipei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.raldelin.peipei.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts from its launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashWithLogOnAndRegister() {
        // The intent is looked up by package name, as a launcher would, so the manifest's launcher
        // entry decides which activity this test starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.raldelin.peipei");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // BaseApplication's static instance must be the very application object Robolectric built
        // from the manifest.
        assertSame(BaseApplication.getInstance(), RuntimeEnvironment.getApplication());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_logo).getVisibility());
        View buttons = splash.findViewById(R.id.splash_btn_layout);
        // The buttons fade in, so the looper runs with time passing until they are visible and
        // fully opaque; isShown() alone would pass mid-fade.
        waitUntil(() -> buttons.getVisibility() == View.VISIBLE && buttons.getAlpha() == 1f);
        assertTrue(splash.findViewById(R.id.splash_logon_btn).isShown());
        assertTrue(splash.findViewById(R.id.splash_register_btn).isShown());
        System.out.println("The app reached " + splash.getClass().getSimpleName() + " with Log on and Register");
    }
}
