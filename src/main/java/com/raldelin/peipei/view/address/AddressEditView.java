/*
 * Declares callbacks for editing an address: the address bean, a chosen city and district, and
 * save, default, delete and load results.
 */
package com.raldelin.peipei.view.address;

import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.view.ErrorView;

public interface AddressEditView extends ErrorView {
    void showAddress(OrderAddressBean address);

    void showRegionResult(String city, String district);

    void showSaveResult(String result);

    /**
     * Pairs the result with the address id it applies to, so the implementer can tell which entry
     * changed.
     */
    void showDefaultResult(String addressId, String result);

    void showDeleteResult(String result);

    void showLoadError(String result);
}
