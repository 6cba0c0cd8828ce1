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

/** Job 20: the me tab's coupons, by state. */
@RunWith(RobolectricTestRunner.class)
public class CouponSelfListTest extends AppTest {

    static List<String> titles(Fragment f) {
        List<String> out = new ArrayList<>();
        if (f == null || f.getView() == null) return out;
        ListAdapter a = ((UIRefreshListView) f.getView().findViewById(R.id.coupon_self_list_type_lv)).getListView().getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) instanceof CouponBean) out.add(((CouponBean) a.getItem(i)).title);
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
        for (int i = 0; i < 3; i++) {
            coupons.viewPager.setCurrentItem(i);
            step(100);
            for (Fragment f : coupons.getSupportFragmentManager().getFragments()) System.out.println(i + " " + f + " " + titles(f));
        }
    }
}
