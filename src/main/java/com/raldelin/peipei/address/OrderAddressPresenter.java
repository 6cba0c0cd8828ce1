/*
 * Sends add, update and detail requests for one address through AddressApi and observes each reply
 * on the Android main thread. A matching subscriber then calls back into the edit view. Each
 * subscriber keeps this presenter so it can check that the view is still attached before
 * reporting.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.api2.address.AddressApi;
import com.raldelin.peipei.view.address.AddressEditView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderAddressPresenter extends BasePresenter<AddressEditView> {
	AddressApi service;

	public OrderAddressPresenter(AddressEditView view) {
		super(view);
	}

	@Override
	public void createService() {
		service=new AddressApi();
	}

	public Subscription addAddress(String name, String mobile, String province, String city, String country, String address, String code) {
		// If the caller unsubscribes the returned Subscription before the reply arrives,
		// SaveAddressSubscriber is never called.
		return service.addAddress(name, mobile, province, city, country, address, code).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveAddressSubscriber(this, getView()));
	}

	public Subscription updateAddress(String id, String name, String mobile, String province, String city, String country, String address, String code) {
		return service.updateAddress(id, name, mobile, province, city, country, address, code).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateAddressSubscriber(this, getView()));
	}

	public Subscription loadAddress(String type) {
		return service.getAddressDetail(type).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddressDetailSubscriber(this, getView()));
	}
}
