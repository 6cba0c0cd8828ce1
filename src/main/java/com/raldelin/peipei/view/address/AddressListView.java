/*
 * Declares callbacks for an address list: the address beans, list error and remove result strings,
 * and the id of a selected address.
 */
package com.raldelin.peipei.view.address;

import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface AddressListView extends ErrorView {
    void showAddressList(List<OrderAddressBean> addressBeanList);

    void showListError(String result);

    void showRemoveResult(String result);

    void showSelectResult(String addressId);
}
