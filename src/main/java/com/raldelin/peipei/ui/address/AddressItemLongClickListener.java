/*
 * Long-press listener for the address list. It returns false, which leaves the press unconsumed so
 * the context menu from AddressContextMenuListener can still open.
 */
package com.raldelin.peipei.ui.address;

import android.view.View;
import android.widget.AdapterView;

class AddressItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final AddressListActivity activity;

    AddressItemLongClickListener(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // 不用处理
        return false;
    }
}
