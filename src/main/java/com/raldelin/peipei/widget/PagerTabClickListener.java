/*
 * Click listener for one tab of the strip: a click selects the page at the index fixed at
 * construction in the strip's viewPager.
 */
package com.raldelin.peipei.widget;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener {
    private final UIPagerSlidingTabStrip strip;
    private final int index;

    PagerTabClickListener(final UIPagerSlidingTabStrip strip, final int index) {
        this.strip = strip;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.strip.viewPager.setCurrentItem(index);
    }
}
