/*
 * Runs shopping-cart actions through one CartApi: loading the cart, checking or unchecking
 * everything or one vendor, changing a vendor, updating vendors, and deleting checked products.
 * Most actions are the same operateCart call with a different operation keyword. Each reply is
 * answered by its own subscriber on the Android main thread, which refreshes the cart view or
 * shows a message. updateVendors and deleteChecked share UpdateVendorsSubscriber, which carries
 * the checked flag back to the view. createService must run before any action because it creates
 * the api.
 */
package com.raldelin.peipei.presenter.shopcar;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;
import com.raldelin.peipei.cart.CartApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.car.ShopCartView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ShopCarPresenter extends BasePresenter<ShopCartView> {

    /**
     * Shared by every action; set in createService.
     */
    CartApi api;

    public ShopCarPresenter(ShopCartView view) {
        super(view);
    }

    @Override
    public void createService() {
        api = new CartApi();
    }

    /**
     * LoadCartSubscriber shows the whole cart, not just an update.
     */
    public Subscription loadCart(String vendorId){
        return api.fetchUrl(vendorId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadCartSubscriber(this));
    }

    public Subscription checkAllVendors(String vendorId, String itemId, String quantity){
        // The keyword string picks the operation on the cart; vendorId, itemId and quantity are
        // forwarded unchanged.
        return api.operateCart(vendorId, "checkall", itemId, quantity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CheckAllSubscriber(this));
    }

    public Subscription uncheckAllVendors(String vendorId, String itemId, String quantity){
        // Same call as checkAllVendors with the opposite keyword; the reply is handled the same
        // way by UncheckAllSubscriber.
        return api.operateCart(vendorId, "uncheckall", itemId, quantity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UncheckAllSubscriber(this));
    }

    public Subscription checkVendor(String vendorId, String itemId, String quantity){
        // Acts on one vendor rather than on all of them; the reply refreshes the cart through
        // CheckVendorSubscriber.
        return api.operateCart(vendorId, "check", itemId, quantity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CheckVendorSubscriber(this));
    }

    public Subscription uncheckVendor(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "uncheck", itemId, quantity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UncheckVendorSubscriber(this));
    }

    public Subscription changeVendor(String vendorId, String itemId, String quantity){
        return api.operateCart(vendorId, "change", itemId, quantity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ChangeVendorSubscriber(this));
    }

    public Subscription updateVendors(String vendorId, List<ShopCarVendor> vendors, boolean checked){
        // checked is sent with the request and also kept by the subscriber, so showCartItemChecked
        // receives the same flag that was sent.
        return api.updateCart(vendorId, vendors, checked)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UpdateVendorsSubscriber(this, getView(), checked));
    }

    /**
     * Deletes the products checked in vendors; the result comes back like updateVendors'.
     */
    public Subscription deleteChecked(String vendorId, List<ShopCarVendor> vendors, boolean checked){
        // Collects ids only for products whose checkStatus equals "1". Any other value, including
        // null, counts as unchecked. With products A ("1"), B ("0") and C ("1"), ids holds the ids
        // of A and C.
        List<String> ids = new ArrayList<>();
        // Every product of every vendor is scanned; an empty vendor list leaves ids empty.
        for (ShopCarVendor vendor : vendors) {
            for (ShopCarVendorProduct product : vendor.products) {
                if ("1".equals(product.checkStatus)) ids.add(product.id);
            }
        }
        // The collected ids are joined with a comma separator and sent in the itemId slot with a
        // null quantity. The reply is then handled exactly like an updateVendors reply.
        return api.operateCart(vendorId, "delete", StringUtils.join(ids, ","), null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UpdateVendorsSubscriber(this, getView(), checked));
    }

}
