package com.raldelin.peipei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.backend.BackendServer;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.util.prefs.PrefsHelper;
import com.raldelin.peipei.widget.picker.WheelView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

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

    /** Tasks queued or running on the app's RxJava io and computation schedulers. */
    private static final AtomicInteger busy = new AtomicInteger();

    /* Once per sandbox, before the app first reaches Schedulers, which asks each once. */
    static {
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getIOScheduler() {
                return counted(Executors.newCachedThreadPool(AppTest::daemon));
            }

            @Override
            public Scheduler getComputationScheduler() {
                return counted(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), AppTest::daemon));
            }
        });
    }

    private static Scheduler counted(ExecutorService pool) {
        return Schedulers.from(task -> {
            busy.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        });
    }

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    }

    /** The activities this test created and has not destroyed, oldest first. */
    private static final List<Activity> created = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
    }

    /** The app keeps its preferences in a static PrefsHelper: each test starts with a fresh one. */
    @Before
    public void freshPreferences() throws Exception {
        Field instance = PrefsHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The stand-in event bus is static too: each test starts it empty. */
    @Before
    public void freshEventBus() {
        ((List<?>) ReflectionHelpers.getField(RxBus.get(), "subscribers")).clear();
    }

    /**
     * AppCompat 23's TintResources keeps the system class loader, which here can't load the
     * framework's drawable classes (a ProgressBar's): each activity's gets the app's loader.
     */
    @Before
    public void appClassLoaderForTintResources() {
        created.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)
                Proxy.newProxyInstance(AppTest.class.getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("onActivityPreCreated")) {
                                Activity activity = (Activity) args[0];
                                ReflectionHelpers.setField(Resources.class, activity.getResources(), "mClassLoader", activity.getClassLoader());
                                created.add(activity);
                            } else if (method.getName().equals("onActivityDestroyed")) {
                                created.remove(args[0]);
                            }
                            return null;
                        }));
    }

    /**
     * A test's screens never end by themselves: once the app's background work has ended, each is
     * destroyed (newest first), which ends its subscriptions, so that nothing answers into a later
     * test or asks the next class's server.
     */
    @After
    public void destroyActivities() {
        settle();
        for (int i = created.size() - 1; i >= 0; i--) {
            Activity activity = created.get(i);
            if (activity.isResumed()) {
                ReflectionHelpers.callInstanceMethod(activity, "performPause");
            }
            ReflectionHelpers.callInstanceMethod(activity, "performStop", ReflectionHelpers.ClassParameter.from(boolean.class, false),
                    ReflectionHelpers.ClassParameter.from(String.class, "test end"));
            ReflectionHelpers.callInstanceMethod(activity, "performDestroy");
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(AppConfig.SERVER_PROPERTY);
    }

    /**
     * Runs the main looper's due tasks until the app's background work has ended and its answers
     * are handled, as a user lets a screen settle before acting on it (10 s at most).
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            while (busy.get() > 0) {
                if (System.currentTimeMillis() > end) {
                    fail("background work still running");
                }
                step(0);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            step(0);
        } while (busy.get() > 0);
    }

    /** Runs the main looper, letting time pass, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step(50);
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

    /**
     * Runs the main looper's due tasks, then lets the clock pass by millis in 10 ms ticks. Under the
     * still clock a task that posts itself again at once (ultra-ptr's ScrollChecker, after
     * autoRefresh) would keep idle() busy for ever: at most 1000 tasks run per tick.
     */
    protected static void step(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t <= millis; t += 10) {
            if (t > 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            }
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
    }

    /** Waits for the activity that {@code from} starts, checks its class and creates it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        quiet();
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /**
     * Lets the app's answers and animations end before a screen is set up: setup() idles under a
     * still clock, where a refresh header's scroll would repost itself for ever.
     */
    protected static void quiet() {
        waitUntil(() -> {
            settle();
            return shadowOf(Looper.getMainLooper()).isIdle() && busy.get() == 0
                    && created.stream().allMatch(a -> resting(a.getWindow().getDecorView()));
        });
    }

    /**
     * Whether no refresh header under the view is refreshing or about to: its minimum loading time
     * runs on the wall clock, so its way back can start at any moment.
     */
    private static boolean resting(View view) {
        if (view instanceof PtrFrameLayout && (((PtrFrameLayout) view).isAutoRefresh() || ((PtrFrameLayout) view).isRefreshing())) {
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!resting(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Waits until the refresh header around the list has come back and the answers are in, as a
     * user lets a list stop before paging it: a refresh answer after a load-more would reset its page.
     */
    protected static void atRest(View list) {
        View v = list;
        while (!(v instanceof PtrFrameLayout)) {
            v = (View) v.getParent();
        }
        View ptr = v;
        waitUntil(() -> resting(ptr));
        settle();
    }

    /** Logs the seeded buyer on through the log-on screen and returns the main screen it opens. */
    protected static MainActivity logOn() {
        return logOn(BUYER);
    }

    /** Logs that seeded user (all have the password 123456) on, as logOn() does. */
    protected static MainActivity logOn(String user) {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        type(logon, R.id.logon_name_et, user);
        type(logon, R.id.logon_password_et, PASSWORD);
        click(logon, R.id.logon_btn);
        MainActivity main = next(logon, MainActivity.class);
        quiet();
        return main;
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

    /** Clicks the view with that id once the screen has settled (see settle()). */
    protected static void click(Activity activity, int id) {
        settle();
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        step(0);
    }

    /** Like type(Activity, ..), within root (a page of a pager, say). */
    protected static void type(View root, int id, String text) {
        editText(root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        settle();
        root.findViewById(id).performClick();
        step(0);
    }

    /** Opens the area picker with that view and picks the seed's third city and its third county. */
    protected static void pickArea(Activity activity, int openId) {
        click(activity, openId);
        Dialog picker = ShadowDialog.getLatestDialog();
        waitUntil(() -> picker.findViewById(R.id.city_picker_dialog_wheel_layout).getVisibility() == View.VISIBLE);
        ((WheelView) picker.findViewById(R.id.city_picker_dialog_city_wheel_view)).setCurrentItem(2, false);
        WheelView counties = picker.findViewById(R.id.city_picker_dialog_country_wheel_view);
        waitUntil(() -> "老城区".equals(((TextView) counties.getChildAt(2)).getText().toString()));
        picker.findViewById(R.id.city_picker_dialog_ok_tv).performClick();
    }

    /** The view of the activity's fragment of that class (a pager's page), once it has one. */
    protected static View page(FragmentActivity activity, Class<?> type) {
        final View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                view[0] = type.isInstance(f) && f.getView() != null ? f.getView() : view[0];
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** Waits for a shown dialog holding a clickable view with that text (a button) and clicks it. */
    protected static void clickInDialog(String text) {
        final View[] button = new View[1];
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (button[0] = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        button[0].performClick();
        step(0);
    }

    /** The first clickable view under root that shows that text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && root.isClickable() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        View found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = withText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** Waits for a toast and returns its text; the next call waits for a newer one. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }
}
