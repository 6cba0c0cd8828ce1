/*
 * Passes a tap on one quote to the adapter's listener as onQuoteAction with the quote's ID and
 * DemandInfoUserId.
 */
package com.raldelin.peipei.adapters.demand;

import android.view.View;

import com.raldelin.peipei.beans.demand.DemandQuote;

class BuyClickListener implements View.OnClickListener {

    final DemandDetailAdapter adapter;
    final DemandQuote quote;

    BuyClickListener(DemandDetailAdapter adapter, DemandQuote quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void onClick(View view) {
        // The listener is read on each tap, and with none set the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onQuoteAction(quote.ID, quote.DemandInfoUserId);
        }
    }
}
