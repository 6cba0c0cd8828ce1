/*
 * Passes a click on its view to the V2 shop detail activity's callShop and keeps no state of its
 * own.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopDetailV2FirstClickListener implements View.OnClickListener {

    final ShopDetailActivityV2 activity;

    ShopDetailV2FirstClickListener(ShopDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callShop();
    }

}
