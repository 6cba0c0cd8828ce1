/*
 * Draws a thin line after each visible item of a RecyclerView: below each item in vertical lists,
 * to the right of each item in horizontal ones, in the color_main_line color. getItemOffsets
 * reserves dividerSize pixels on that side of every item and onDraw paints into the gap, so both
 * rely on the same size and orientation.
 */
package com.raldelin.peipei.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ResourceUtils;

public class ItemDivider extends RecyclerView.ItemDecoration {

    private int orientation = LinearLayoutManager.VERTICAL;
    private int dividerSize = 1;
    private Paint paint;

    public ItemDivider(Context context, int orientation) {
        this.orientation = orientation;
        // Only the two LinearLayoutManager orientations are accepted; any other value throws
        // before the paint is set up.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        // The cast to int drops any fraction of the scaled size, e.g. 2.75 becomes 2.
        dividerSize = (int) TypedValue.applyDimension(dividerSize, TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourceUtils.getColor(context, R.color.color_main_line));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each line starts just past the child's bottom margin and is dividerSize tall, e.g. a
            // child ending at 200 with margin 4 and size 2 gets a line from 204 to 206, across the
            // parent's width inside its padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Same as the vertical case turned sideways: the line starts past the right margin and
            // runs the parent's height inside its padding.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap is reserved after every item, the last one included, matching onDraw, which
            // draws after each visible child.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
