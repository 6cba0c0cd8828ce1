/*
 * Shows visibleItems rows from an AbstractWheelAdapter centred on currentItem. It rebuilds every
 * row view through invalidateWheel, instead of scrolling, whenever the item, the adapter data, the
 * cyclic flag or the row count changes. A drag is turned into whole-row steps through
 * setCurrentItem, which notifies the changed listeners. A tap that never passed the touch slop is
 * mapped from its y position to an item for the clicked listeners. In cyclic mode indexes wrap
 * around the item count; otherwise rows past either end are blank.
 */
package com.raldelin.peipei.widget.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.raldelin.peipei.widget.picker.adapter.AbstractWheelAdapter;
import com.raldelin.peipei.widget.picker.listener.OnWheelChangedListener;
import com.raldelin.peipei.widget.picker.listener.OnWheelClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of rows with the current item in the middle row between two lines. Dragging
 * moves the current item a row at a time; tapping a row reports that item as clicked.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelAdapter adapter;
    private boolean cyclic;
    /**
     * Number of rows shown; the current item sits in the row at index visibleItems / 2.
     */
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickedListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final int touchSlop;
    /**
     * downY is where the gesture began, for the slop test; lastY is where the last whole-row step
     * was taken.
     */
    private float downY, lastY;
    /**
     * Set once the finger moves past the touch slop; a dragged gesture is not treated as a tap.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(0xFFCCCCCC);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        // The observer rebuilds the rows whenever the adapter reports a data change.
        adapter.registerDataSetObserver(new WheelDataObserver());
        invalidateWheel(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidateWheel(false);
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        invalidateWheel(false);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps into range, negative values too: with 10 items, -1 gives 9 and 12 gives 2.
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        // Listeners run after the rows are rebuilt and get the old and the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            invalidateWheel(false);
            for (OnWheelChangedListener listener : changedListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /**
     * The wheel moves straight to the item; the time is not used.
     */
    public void setCurrentItem(int index, boolean animated, int duration) {
        setCurrentItem(index, animated);
    }

    public void addWheelListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addWheelListener(OnWheelClickedListener listener) {
        clickedListeners.add(listener);
    }

    /**
     * Rebuilds the rows from the adapter. A current item past a shrunk list moves to the last one.
     */
    public void invalidateWheel(boolean clearCaches) {
        removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (currentItem >= count) {
            // Clamping here does not notify the changed listeners.
            currentItem = count - 1;
        }
        // With 5 rows and item 0 current, the rows show positions -2 to 2; outside cyclic mode the
        // first two are blank.
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = itemAt(first + i, count);
            // Rows past either end keep their height but stay blank.
            View row = adapter.getItem(index < 0 ? currentItem : index, null, this);
            row.setVisibility(index < 0 ? INVISIBLE : VISIBLE);
            // getItem is passed null as the view to reuse, so every rebuild asks the adapter for
            // new row views.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The item shown at a position counted from the first item, or -1 where there is none.
     */
    private int itemAt(int position, int count) {
        if (cyclic) {
            return (position % count + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Assumes rows of equal height: a 200 px wheel of 5 rows gives 40 px rows. With no rows,
        // dragging and tapping do nothing.
        int rowHeight = getChildCount() > 0 ? getHeight() / getChildCount() : 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                float distance = event.getY() - lastY;
                if (rowHeight > 0 && Math.abs(distance) >= rowHeight) {
                    // Moves only in whole rows and carries the rest: with 40 px rows, moving 90 px
                    // down steps 2 items back and advances lastY by 80, leaving 10 px for the next
                    // step.
                    int rows = (int) (distance / rowHeight);
                    lastY += rows * rowHeight;
                    // Dragging down shows earlier items. Outside cyclic mode a step past either
                    // end is ignored, though lastY has already moved.
                    setCurrentItem(currentItem - rows, false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged && rowHeight > 0) {
                    // Finds the tapped row from the top and offsets it from the middle row. With 5
                    // rows, item 7 current and a tap at y 130 in 40 px rows, row 3 gives item 8. A
                    // blank row gives -1 and reports nothing.
                    int index = itemAt(currentItem - visibleItems / 2 + (int) (event.getY() / rowHeight), getItemsCount());
                    if (index >= 0) {
                        for (OnWheelClickedListener listener : clickedListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        // Consumes every event, so the view receives the rest of the gesture.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The lines mark the top and bottom of the middle row, where the current item is shown.
        View middle = getChildAt(visibleItems / 2);
        if (middle != null) {
            canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), linePaint);
            canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), linePaint);
        }
    }

    private class WheelDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            invalidateWheel(true);
        }
    }
}
