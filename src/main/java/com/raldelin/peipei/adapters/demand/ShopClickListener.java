/*
 * Handles taps on the header avatar by opening the shop detail screen for the demand's ShopUserId,
 * read from the adapter at click time. The adapter's context must be an AbstractBaseActivity.
 */
package com.raldelin.peipei.adapters.demand;

import android.view.View;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;

class ShopClickListener implements View.OnClickListener{
        final DemandDetailAdapter owner;

        ShopClickListener(DemandDetailAdapter owner){
            this.owner=owner;
        }

        @Override
        public void onClick(View v) {
            ShopDetailActivityV2.start((AbstractBaseActivity) owner.context, owner.demand.ShopUserId);
        }
    }
