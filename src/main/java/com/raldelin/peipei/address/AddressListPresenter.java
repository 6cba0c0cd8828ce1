/*
 * Starts the address-list and per-address requests on AddressListApi and takes each reply on the
 * Android main thread. Each reply goes to a subscriber that reports to the list view, and each
 * call returns its Subscription so the caller can unsubscribe.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.api2.address.AddressListApi;
import com.raldelin.peipei.view.address.AddressListView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AddressListPresenter extends BasePresenter<AddressListView> {
	AddressListApi service;

	public AddressListPresenter(AddressListView view) {
		super(view);
	}

	@Override
	public void createService() {
		// This runs inside the BasePresenter constructor, before this class's field initialisers;
		// service has no initialiser, so the value set here survives.
		service=new AddressListApi();
	}

	public Subscription loadAddresses() {
		return service.getAddressList().observeOn(AndroidSchedulers.mainThread()).subscribe(new AddressListSubscriber(this, getView()));
	}

	public Subscription setDefaultAddress(String id) {
		// The subscriber keeps the id so the view learns which address was removed.
		return service.removeAddress(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetDefaultAddressSubscriber(this, getView(), id));
	}
}
