/*
 * Callback handed the bottom sheet once its hide has finished.
 */
package com.raldelin.peipei.widget.bottomSheet;

public interface OnSheetHiddenListener {

    void onSheetHidden(BottomSheetLayout sheet);
}
