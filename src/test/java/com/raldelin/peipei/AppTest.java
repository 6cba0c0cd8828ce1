package com.raldelin.peipei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldelin.peipei.backend.BackendServer;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: each test class gets its own backend stand-in, and the app is pointed
 * at it through the peipei.server setting. Helpers wait for the app's background work and follow
 * the screens it starts.
 */
public abstract class AppTest {

    /** The seeded buyer of stubs/backend. */
    protected static final String BUYER = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(AppConfig.SERVER_PROPERTY);
    }

    /** Runs the main looper, letting time pass, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the activity that {@code from} starts, checks its class and creates it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Logs the seeded buyer on through the log-on screen and returns the main screen it opens. */
    protected static MainActivity logOn() {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        type(logon, R.id.logon_name_et, BUYER);
        type(logon, R.id.logon_password_et, PASSWORD);
        click(logon, R.id.logon_btn);
        return next(logon, MainActivity.class);
    }

    /** Types into the view with that id, or into the first EditText inside it (compound inputs). */
    protected static void type(Activity activity, int id, String text) {
        editText(activity.findViewById(id)).setText(text);
    }

    private static TextView editText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView t = editText(((ViewGroup) view).getChildAt(i));
            if (t instanceof EditText) {
                return t;
            }
        }
        return null;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast and returns its text; the next call waits for a newer one. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }
}
