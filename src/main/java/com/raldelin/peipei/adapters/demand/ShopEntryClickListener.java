/*
 * Click handler that opens the shop detail screen for the user behind a quote, launched from the
 * DemandDetailAdapter's context.
 */
package com.raldelin.peipei.adapters.demand;

import android.view.View;

import com.raldelin.peipei.beans.demand.DemandQuote;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;

class ShopEntryClickListener implements View.OnClickListener {

    final DemandDetailAdapter adapter;
    final DemandQuote quote;

    ShopEntryClickListener(DemandDetailAdapter adapter, DemandQuote quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException unless the adapter's context is an
        // AbstractBaseActivity.
        ShopDetailActivityV2.start((AbstractBaseActivity) adapter.context, quote.DemandInfoUserId);
    }
}
