/*
 * Passes a click on its view to the V2 shop detail activity's openAlbumList and keeps no state of
 * its own.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopDetailV2SecondClickListener implements View.OnClickListener {

    final ShopDetailActivityV2 activity;

    ShopDetailV2SecondClickListener(ShopDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAlbumList();
    }

}
