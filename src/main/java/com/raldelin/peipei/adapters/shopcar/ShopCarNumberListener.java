/*
 * Forwards value changes of a product's quantity input to the cart listener, in normal or batch
 * form according to the adapter's batchMode at that moment.
 */
package com.raldelin.peipei.adapters.shopcar;

import android.view.View;

import com.raldelin.peipei.widget.ui.UINumberInput;
import com.raldelin.peipei.widget.ui.listener.UINumberInputValueChangeListener;

class ShopCarNumberListener implements UINumberInputValueChangeListener {

    final ShopCarAdapter adapter;

    final int groupPosition;

    final int childPosition;

    /**
     * The input whose text is read on each change; it is the same view this listener is attached
     * to in getChildView.
     */
    final UINumberInput numberInput;

    ShopCarNumberListener(ShopCarAdapter adapter, int groupPosition, int childPosition,
                          UINumberInput numberInput) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.numberInput = numberInput;
    }

    @Override
    public void onValueChange(View v, int value) {
        if (adapter.batchMode) {
            if (adapter.listener != null) {
                adapter.listener
                        .onProductNumberChangedInBatch(groupPosition, childPosition,
                                numberInput.getText().toString());
            }
        } else {
            if (adapter.listener != null) {
                adapter.listener.onProductNumberChanged(groupPosition, childPosition,
                        numberInput.getText().toString());
            }
        }
    }

}
