/*
 * Builds one TextView per TabItem, tags it with its index and restyles every tab from currentTab:
 * the current one gets its selected icon and the primary colour, the others their normal icon and
 * grey. dispatchDraw then paints a line under the child at currentTab.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.listener.OnTabSelectListener;
import com.raldelin.peipei.widget.ui.tabs.TabItem;

import java.util.ArrayList;

/**
 * A row of equal tabs, each a title with an optional icon above it, and a line under the current
 * one. Taps go to the OnTabSelectListener through TabClickListener.
 */
public class UITabLayout extends LinearLayout {

	/**
	 * Index into both the children and tabItems; setCurrentTab doesn't check it, and an index past
	 * the last child leaves no tab highlighted and no line drawn.
	 */
	int currentTab;
	OnTabSelectListener tabListener;

	private ArrayList<TabItem> tabItems = new ArrayList<>();
	private final Paint indicatorPaint = new Paint();
	private final int selectedColor;

	public UITabLayout(Context context) {
		this(context, null);
	}

	public UITabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
		indicatorPaint.setColor(selectedColor);
	}

	public void setTabData(ArrayList<TabItem> items) {
		tabItems = items;
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(items.get(i).getTitle());
			// The index is stored as the tag, so a click can tell which tab it was.
			tab.setTag(i);
			tab.setOnClickListener(new TabClickListener(this));
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Keeps the selection inside a shorter new list by falling back to the first tab.
		if (currentTab >= items.size()) {
			currentTab = 0;
		}
		updateTabs();
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.tabListener = listener;
	}

	public void setCurrentTab(int position) {
		currentTab = position;
		updateTabs();
	}

	private void updateTabs() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			boolean selected = i == currentTab;
			TabItem item = tabItems.get(i);
			int icon = selected ? item.getSelectedIconResId() : item.getIconResId();
			tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
			tab.setTextColor(selected ? selectedColor : 0xFF666666);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = getChildAt(currentTab);
		if (tab != null) {
			// Two density-independent pixels in pixels, for example 6 at density 3.
			float height = 2 * getResources().getDisplayMetrics().density;
			canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
		}
	}
}
