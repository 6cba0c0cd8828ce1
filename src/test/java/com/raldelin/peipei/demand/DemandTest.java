package com.raldelin.peipei.demand;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.widget.UIRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemandTest extends AppTest {

    static int rows(UIRefreshListView v) {
        ListView l = v.getListView();
        return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    @Test
    public void demandTabListsAllDemands() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_demand_layout);
        UIRefreshListView list = (UIRefreshListView) main.findViewById(R.id.demand_list_view);
        System.out.println("list " + list);
        waitUntil(() -> rows(list) == 2);
    }
}
