/*
 * Checks that choosing a city on the city switch screen saves it in the session and reloads the
 * home web page with that city.
 */
package com.raldelin.peipei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the city switch, from the home tab's title bar. */
@RunWith(RobolectricTestRunner.class)
public class CitySwitchTest extends AppTest {

    @Test
    public void chosenCityGoesWithTheHomeRequest() {
        MainActivity main = logOn();
        WebView home = (WebView) main.findViewById(R.id.main_top_web_view);
        // Before any switch, the home page is loaded with cityId 410000.
        waitUntil(() -> String.valueOf(shadowOf(home).getLastLoadedUrl()).contains("cityId=410000"));
        click(main, R.id.main_top_title_bar_left_layout);
        CitySwitchActivity cities = next(main, CitySwitchActivity.class);
        ListView list = (ListView) cities.findViewById(R.id.city_switch_list_view);
        // The list loads asynchronously and holds three cities.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("更多城市即将开通", ((TextView) cities.findViewById(R.id.city_switch_note_tv)).getText().toString());

        // Position 2 is the third row, which must save cityId 410300 and close the screen.
        list.performItemClick(null, 2, 2);
        assertTrue(cities.isFinishing());
        assertEquals("410300", UserSession.getString("cityId"));
        // The home web view reloads with the new city in its URL.
        waitUntil(() -> String.valueOf(shadowOf(home).getLastLoadedUrl()).contains("cityId=410300"));
    }
}
