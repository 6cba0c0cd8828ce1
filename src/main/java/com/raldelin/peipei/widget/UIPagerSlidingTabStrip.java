/*
 * Builds one equal-width TextView per adapter page inside a single LinearLayout, recolors them,
 * and draws a 2dp bar under the tab at currentPosition. setViewPager must be called first: it
 * registers the strip as the page listener, rebuilds the tabs and takes the pager's current
 * position. After that, onPageSelected updates the position, colors and bar, and scrolls the
 * chosen tab to the middle. The bar jumps from tab to tab on selection and does not follow the
 * swipe.
 */
package com.raldelin.peipei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelin.peipei.R;

/**
 * A row of tabs, one per page title of a ViewPager, with a line under the selected one. Tapping a
 * tab shows its page, and paging moves the selection.
 */
public class UIPagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;

    /**
     * The strip's only child, holding one TextView per page, so child index equals page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    /**
     * Resolved once from colorPrimary and used both for the selected tab's text and for the bar.
     */
    private final int selectedColor;
    /**
     * Index of the highlighted tab; when no child has this index, onDraw draws no bar.
     */
    private int currentPosition;

    public UIPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public UIPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, so without this the indicator bar would never
        // appear.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(this);
        // Clears tabs from an earlier pager so a second call does not append a second row.
        tabsContainer.removeAllViews();
        // 12dp side padding in pixels, e.g. 24 at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // With no adapter the count is 0 and the strip stays empty.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new PagerTabClickListener(this, i));
            // Width 0 with weight 1 shares the container width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentPosition = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? selectedColor : 0xFF666666);
        }
        // Repaints so onDraw moves the bar to the new currentPosition.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, such as on an empty strip.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab: with strip width 400, tab left 500 and tab width 100, it scrolls to
            // 500 - 150 = 350, leaving the tab at 150..250 on screen.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
