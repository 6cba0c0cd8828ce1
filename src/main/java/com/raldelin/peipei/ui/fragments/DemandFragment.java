/*
 * Hosts two lazily created demand lists behind a tab strip and a title bar. initLogic builds the
 * pager adapter and links the strip to the pager. initAfterCreate then restores the selected tab
 * from saved state, so it needs that adapter to exist already. The adapter's getItemPosition
 * refreshes each list page it is asked about. An event-bus message about a newly added demand
 * moves the pager to the second tab, and the title bar's right button opens the product type
 * screen.
 */
package com.raldelin.peipei.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.demand.fragments.DemandAllFragment;
import com.raldelin.peipei.ui.demand.fragments.DemandSelfFragment;
import com.raldelin.peipei.ui.shop.ProductTypeActivity;
import com.raldelin.peipei.widget.UIPagerSlidingTabStrip;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class DemandFragment extends AbstractBaseFragment {

    @Bind(R.id.demand_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.demand_tab_strip)
    UIPagerSlidingTabStrip tabStrip;

    @Bind(R.id.demand_view_pager)
    LazyViewPager viewPager;

    DemandPagerAdapter pagerAdapter;

    /**
     * Tab index read back from saved state under the key "index"; 0 selects the all-demands page.
     */
    int currentIndex = 0;


    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        pagerAdapter = new DemandPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The strip takes its titles and tab count from the pager's adapter, so the adapter has to
        // be set on the pager first.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void initAfterCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("index", 0);
            // Marks the page data as changed, so the pager's follow-up getItemPosition calls
            // refresh the pages it holds before the saved tab is reselected.
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_demand;
    }

    @Override
    public void onRightClick() {
        ProductTypeActivity.start((AbstractBaseActivity) getActivity(), 1, false, false, 0);
    }

    @Subscribe(tags = @Tag("TAG_DEMAND_ADD_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void onDemandAddSuccess(String msg) {
        // Position 1 is the DemandSelfFragment page, so a newly added demand is shown in the
        // user's own list.
        viewPager.setCurrentItem(1);
    }

    class DemandPagerAdapter extends LazyFragmentPagerAdapter {


        /**
         * Two titles make getCount 2, so positions run from 0 to 1. Reading resources here needs
         * the fragment to be attached when the adapter is built.
         */
        String[] titles = {
                getResources().getString(R.string.demand_all),
                getResources().getString(R.string.demand_self)
        };

        @Override
        protected Object createItem(ViewGroup container, int position) {
            return getFragment(container, position);
        }

        public DemandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Makes a new page instance on every call; any position other than 0 or 1 yields null.
         */
        protected Fragment getFragment(ViewGroup container, int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = DemandAllFragment.newInstance();
            } else if (position == 1) {
                fragment = DemandSelfFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof DemandAllFragment) {
                DemandAllFragment demandAllFragment = (DemandAllFragment) object;
                demandAllFragment.refreshData();
            } else if (object instanceof DemandSelfFragment) {
                DemandSelfFragment demandSelfFragment = (DemandSelfFragment) object;
                demandSelfFragment.refreshData();
            }
            // Refreshing happens only as a side effect; the position answer itself comes from the
            // base adapter.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
