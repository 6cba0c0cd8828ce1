/*
 * Connects pull-to-refresh on the address list to AddressListActivity.loadAddresses, so each pull
 * starts a new load of the addresses.
 */
package com.raldelin.peipei.ui.address;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class AddressRefreshListener extends RefreshListenerAdapter
{
    private final AddressListActivity activity;

    AddressRefreshListener(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame)
    {
        activity.loadAddresses();
    }
}
