/*
 * Handles a tap on an address row. The row position indexes activity.addresses directly, the
 * address id is posted on TAG_ADDRESS_CHOOSE, and the list screen closes; a null entry is ignored.
 */
package com.raldelin.peipei.ui.address;

import android.view.View;
import android.widget.AdapterView;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.beans.order.OrderAddressBean;

class AddressChooseListener implements AdapterView.OnItemClickListener
{
    final AddressListActivity activity;

    AddressChooseListener(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        OrderAddressBean bean = activity.addresses.get(position);
        if(bean != null)
        {
            RxBus.get().post("TAG_ADDRESS_CHOOSE", bean.id);
            activity.finishWithAnimation();
        }
    }
}
