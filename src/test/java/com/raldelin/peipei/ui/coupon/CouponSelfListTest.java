/*
 * Opens my coupons from the me tab and checks that each of the three pager pages lists the
 * expected coupon titles. Each page loads on its own, so the test selects a page and polls
 * titles() until that page's list reaches the expected size, then compares the titles in order.
 */
package com.raldelin.peipei.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.widget.UIRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 20: the me tab's coupons, one tab per state. */
@RunWith(RobolectricTestRunner.class)
public class CouponSelfListTest extends AppTest {

    /** The coupon titles that the pager's page i lists. */
    static List<String> titles(CouponSelfListActivity coupons, int i) {
        // "android:switcher:<pager id>:<position>" is the tag that FragmentPagerAdapter gives the
        // fragments it creates.
        Fragment page = coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.coupon_self_list_view_pager + ":" + i);
        List<String> out = new ArrayList<>();
        // A page that does not exist yet, or has no view yet, yields an empty list, so waitUntil
        // can keep polling instead of throwing.
        ListAdapter a = page == null || page.getView() == null ? null
                : ((UIRefreshListView) page.getView().findViewById(R.id.coupon_self_list_type_lv)).getListView().getAdapter();
        for (int j = 0; a != null && j < a.getCount(); j++) {
            // Only CouponBean items are kept, so any other item the adapter returns is left out of
            // the titles.
            if (a.getItem(j) instanceof CouponBean) {
                out.add(((CouponBean) a.getItem(j)).title);
            }
        }
        return out;
    }

    @Test
    public void myCouponsByState() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        waitUntil(() -> main.findViewById(R.id.self_coupon_tv) != null);
        click(main, R.id.self_coupon_tv);
        CouponSelfListActivity coupons = next(main, CouponSelfListActivity.class);
        waitUntil(() -> titles(coupons, 0).size() == 2);
        assertEquals("[满100减10, 满500减50]", titles(coupons, 0).toString());
        // Selecting page 1 makes the pager create that page and load its list.
        coupons.viewPager.setCurrentItem(1);
        waitUntil(() -> titles(coupons, 1).size() == 1);
        assertEquals("[满200减20]", titles(coupons, 1).toString());
        coupons.viewPager.setCurrentItem(2);
        waitUntil(() -> titles(coupons, 2).size() == 1);
        assertEquals("[无门槛5元]", titles(coupons, 2).toString());
    }
}
