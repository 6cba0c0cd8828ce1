package com.raldelin.peipei.presenter.shopcar;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.cart.CartApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.car.ShopCartView;

import java.util.List;

import rx.j;

/**
 * Presenter for the shopping cart screen. Every cart call goes through the single CartApi created
 * in createService.
 */
public class ShopCarPresenter extends BasePresenter<ShopCartView> {

    CartApi api;

    public ShopCarPresenter(ShopCartView view) {
        super(view);
    }

    @Override
    public void createService() {
        api = new CartApi();
    }

    /**
     * Loads the cart for vendorId. LoadCartSubscriber shows the result with showCartItem.
     */
    public j loadCart(String vendorId){
        return api.fetchUrl(vendorId)
                .a(rx.a.b.a.a())
                .b(new LoadCartSubscriber(this));
    }

    /**
     * This method and the four below differ only in the operation name passed to operateCart. All
     * five report success through showCartUpdate.
     */
    public j checkAllVendors(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "checkall", itemId, quantity)
                .a(rx.a.b.a.a())
                .b(new CheckAllSubscriber(this));
    }

    public j uncheckAllVendors(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "uncheckall", itemId, quantity)
                .a(rx.a.b.a.a())
                .b(new UncheckAllSubscriber(this));
    }

    public j checkVendor(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "check", itemId, quantity)
                .a(rx.a.b.a.a())
                .b(new CheckVendorSubscriber(this));
    }

    public j uncheckVendor(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "uncheck", itemId, quantity)
                .a(rx.a.b.a.a())
                .b(new UncheckVendorSubscriber(this));
    }

    public j changeVendor(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "change", itemId, quantity)
                .a(rx.a.b.a.a())
                .b(new ChangeVendorSubscriber(this));
    }

    /**
     * checked is kept in the subscriber and handed back to the view unchanged with the result.
     */
    public j updateVendors(String vendorId, List<ShopCarVendor> vendors, boolean checked){
        return api.updateCart(vendorId, vendors, checked)
                .a(rx.a.b.a.a())
                .b(new UpdateVendorsSubscriber(this, getView(), checked));
    }

}
