/*
 * Lets a bottom sheet delegate how a translation, with its maximum and peeked values, becomes an
 * offset and how it is applied to the content view.
 */
package com.raldelin.peipei.widget.bottomSheet;

import android.view.View;

public interface SheetDragCallback {

    float computeOffset(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout sheet, View contentView);

    void applyOffset(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout sheet, View contentView);
}
