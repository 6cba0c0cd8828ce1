/*
 * Keeps the registration title bar's right text in step with the pager, showing the finish label
 * on step two and hiding it on any other page. Only page selection is handled; scroll callbacks
 * are empty.
 */
package com.raldelin.peipei.ui.logon;

import android.support.v4.view.ViewPager;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.logon.fragments.RegisterStepSecondFragment;

class RegisterPageChangeListener implements ViewPager.OnPageChangeListener {

    RegisterPageChangeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Decides by the adapter's current fragment type, not by the index i.
        if (activity.pagerAdapter.getCurrentItem() instanceof RegisterStepSecondFragment) {
            activity.titleBar.setRightText(R.string.register_over);
        } else
            activity.titleBar.hideRightText();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
