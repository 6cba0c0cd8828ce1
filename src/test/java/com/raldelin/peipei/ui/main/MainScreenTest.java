package com.raldelin.peipei.ui.main;

import static org.junit.Assert.assertTrue;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Test
    public void tabsSwitch() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        assertTrue(main.findViewById(R.id.main_tab_menu_self_iv).isSelected());
    }
}
