/*
 * Builds the long-press menu of the address list with edit and delete entries, whose ids
 * AddressListActivity.onContextItemSelected checks. The order values 0 and 6 put edit above
 * delete.
 */
package com.raldelin.peipei.ui.address;

import android.view.ContextMenu;
import android.view.View;

import com.raldelin.peipei.R;

class AddressContextMenuListener implements View.OnCreateContextMenuListener
{

    private final AddressListActivity activity;

    public AddressContextMenuListener(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        menu.add(0, R.id.menu_address_list_edit, 0, R.string.address_list_menu_edit);
        menu.add(0, R.id.menu_address_list_delete, 6, R.string.address_list_menu_delete);
    }
}
