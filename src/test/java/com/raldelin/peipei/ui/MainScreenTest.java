/*
 * Checks the main screen: each tab selects its icon and shows only its page, a newer server
 * version offers the update download, and a connectivity change shows the network notice only when
 * disconnected. The version record on the fake server is reset before each test and raised in the
 * update test. Network changes are sent as broadcasts, and the service that the broadcast starts
 * is run by hand.
 */
package com.raldelin.peipei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.services.NetWorkStateChangeService;
import com.raldelin.peipei.services.UpdateAppService;
import com.raldelin.peipei.ui.fragments.DemandFragment;
import com.raldelin.peipei.ui.fragments.SelfFragment;
import com.raldelin.peipei.ui.fragments.ShoppingCarFragment;
import com.raldelin.peipei.ui.fragments.TopFragment;
import com.raldelin.peipei.widget.dialog.CommonAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** Job 5: the main screen's tabs, its update check and its network notice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    /**
     * Writes the version code and forced flag, both as strings, into the fake server's version
     * record that the update check reads.
     */
    private static void serverVersion(String code, String forced) {
        server.data().getAsJsonObject("version").addProperty("VersionCode", code);
        server.data().getAsJsonObject("version").addProperty("IsForced", forced);
    }

    @Before
    public void currentVersion() {
        // Each test starts from version 13, not forced; the update test raises it to 14 and then
        // 15.
        serverVersion("13", "0");
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = logOn();
        // The home page must be visible before the tab clicks begin.
        waitUntil(() -> ((TopFragment) main.getSupportFragmentManager().findFragmentByTag(TopFragment.class.getName())).isVisible());
        int[] tabs = {R.id.main_tab_demand_layout, R.id.main_tab_shopping_car_layout, R.id.main_tab_self_layout, R.id.main_tab_search_layout};
        int[] icons = {R.id.main_tab_menu_demand_iv, R.id.main_tab_menu_shopping_car_iv, R.id.main_tab_menu_self_iv, R.id.main_tab_menu_search_iv};
        Class<?>[] pages = {DemandFragment.class, ShoppingCarFragment.class, SelfFragment.class, TopFragment.class};
        // The search tab comes last and maps to the home TopFragment, so the loop ends back on the
        // first page.
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(main.findViewById(icons[i]).isSelected());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(pages[i].getName()).isVisible());
            for (Class<?> other : pages) {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag(other.getName());
                // A page that has not been added yet is null, which counts as hidden.
                assertTrue(other == pages[i] || page == null || !page.isVisible());
            }
        }
    }

    @Test
    public void newerVersionOffersTheUpdateDownload() {
        // An optional update: confirming starts the download service and the main screen stays
        // open.
        serverVersion("14", "0");
        MainActivity main = logOn();
        clickInDialog(main.getString(R.string.confirm));
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), service.getComponent().getClassName());
        assertFalse(main.isFinishing());

        // A forced update: after confirming, the main screen also finishes.
        serverVersion("15", "1");
        // Logging on again gives a new main screen, so the forced check starts from a fresh
        // activity.
        MainActivity forced = logOn();
        clickInDialog(forced.getString(R.string.confirm));
        assertEquals(UpdateAppService.class.getName(), shadowOf(forced).getNextStartedService().getComponent().getClassName());
        assertTrue(forced.isFinishing());
    }

    /** Sends the connectivity broadcast and runs the check service that it starts. */
    private static void networkChanges(Context app) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // peekNextStartedService leaves the intent queued, so the following getNextStartedService
        // still returns it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetWorkStateChangeService.class.getName(), started.getComponent().getClassName());
        // The intent service is not run automatically, so it is built and given start id 1 here.
        Robolectric.buildIntentService(NetWorkStateChangeService.class, started).create().startCommand(0, 1);
        settle();
    }

    @Test
    public void networkNoticeShowsOnlyWhenDisconnected() {
        MainActivity main = logOn();
        Context app = RuntimeEnvironment.getApplication();
        networkChanges(app);
        // While connected, no network dialog is added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CommonAlertDialog.class.getName() + "-network"));

        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Removing every network and the active network info makes the next check see the device
        // as offline.
        connectivity.clearAllNetworks();
        connectivity.setActiveNetworkInfo(null);
        connectivity.setDefaultNetworkActive(false);
        networkChanges(app);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(CommonAlertDialog.class.getName() + "-network") != null);
    }
}
