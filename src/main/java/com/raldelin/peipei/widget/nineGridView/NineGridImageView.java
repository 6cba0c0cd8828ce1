/*
 * Lays out image cells as equal squares, three per row with a fixed gap, and lets a
 * NineGridAdapter make each cell, load its image and handle taps. setImagesData rebuilds the cells
 * from scratch on each call. onMeasure and onLayout then size and place them from the child count
 * alone. A tap on a cell goes through onCellClick to the adapter, along with the full image list.
 */
package com.raldelin.peipei.widget.nineGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raldelin.peipei.widget.ui.UIForceClickImageView;

import java.util.List;

/**
 * Up to nine images in square cells, three to a row.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private NineGridAdapter<T> adapter;
    private List<T> images;
    /**
     * Four dp, truncated to whole pixels, between cells in both directions.
     */
    private final int gap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the images, at most nine; null or an empty list shows none.
     */
    public void setImagesData(List<T> images) {
        // The full list is kept, even past nine, so showPreview gets every image. Without an
        // adapter the list is kept but no cells are made, and setting the adapter later does not
        // build them.
        this.images = images;
        removeAllViews();
        if (images == null || adapter == null) {
            return;
        }
        int count = Math.min(images.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            UIForceClickImageView imageView = adapter.createImageView(getContext());
            imageView.setOnClickListener(new CellClickListener(this, i));
            addView(imageView);
            adapter.loadImage(getContext(), imageView, images.get(i));
        }
        // Given the number of cells shown, not the list's size: 12 images give 9.
        adapter.onImagesChanged(getContext(), count, images);
    }

    void onCellClick(int index) {
        if (adapter != null && images != null) {
            adapter.showPreview(getContext(), index, images);
        }
    }

    private int cellSize(int width) {
        // With width 320, no padding and a 4 px gap, each cell is (320 − 8) / 3 = 104 px; any
        // remainder pixels are left at the right.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up: 5 cells need (5 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Two rows of 104 px give 2 × 104 + 4 = 212 plus vertical padding, and no cells give a
        // height of 0. The width is taken from the spec whatever its mode.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Cell 4 is in column 1 and row 1, so with 104 px cells and 4 px gaps it starts 108 px
            // right and 108 px down from the padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private static class CellClickListener implements View.OnClickListener {
        private final NineGridImageView<?> grid;
        private final int index;

        CellClickListener(NineGridImageView<?> grid, int index) {
            this.grid = grid;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            grid.onCellClick(index);
        }
    }
}
