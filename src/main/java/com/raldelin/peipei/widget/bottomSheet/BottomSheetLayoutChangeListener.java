/*
 * Listens to layout changes of a sheet's content view and keeps the sheet's recorded contentHeight
 * equal to the view's latest measured height, adjusting a visible sheet first when that height
 * drops.
 */
package com.raldelin.peipei.widget.bottomSheet;

import android.view.View;

class BottomSheetLayoutChangeListener implements View.OnLayoutChangeListener {
    final BottomSheetLayout sheet;

    BottomSheetLayoutChangeListener(BottomSheetLayout sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = v.getMeasuredHeight();
        // Content shrank while shown: drop back from expanded and follow the new height
        if (this.sheet.state != BottomSheetLayout.State.HIDDEN && height < this.sheet.contentHeight) {
            if (this.sheet.state == BottomSheetLayout.State.EXPANDED) {
                this.sheet.setState(BottomSheetLayout.State.PEEKED);
            }
            this.sheet.applyContentHeight(height);
        }
        // Stored after the comparison above, so each layout compares against the height from the
        // previous pass; it is updated even while hidden or when the height grows.
        this.sheet.contentHeight = height;
    }
}
