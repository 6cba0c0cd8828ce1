package com.raldelin.peipei.ui.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.search.SearchActivity;
import com.raldelin.peipei.widget.UIRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchShopTest extends AppTest {

    @Test
    public void browse() {
        MainActivity main = logOn();
        click(main, R.id.main_top_title_bar_search_layout);
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.search_title_bar_et, "机油");
        click(search, R.id.search_title_bar_right_text);
        ProductTypeListActivity list = next(search, ProductTypeListActivity.class);
        UIRefreshListView lv = list.findViewById(R.id.product_list_refresh_list_view);
        ListView inner = lv.getListView();
        waitUntil(() -> inner.getAdapter() != null && inner.getAdapter().getCount() > 2);
        System.out.println("rows " + inner.getAdapter().getCount());
        ViewPager vp = list.findViewById(R.id.product_type_list_view_pager);
        vp.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        UIRefreshListView slv = list.findViewById(R.id.shop_list_list_view);
        waitUntil(() -> slv.getListView().getAdapter() != null && slv.getListView().getAdapter().getCount() > 1);
        System.out.println("shops " + slv.getListView().getAdapter().getCount());
        ListView sl = slv.getListView();
        sl.performItemClick(sl.getChildAt(1), 1, 1);
        ShopDetailActivityV2 shop = next(list, ShopDetailActivityV2.class);
        waitUntil(() -> shop.shop != null);
        System.out.println("shop " + shop.shop.PetName);
    }
}
