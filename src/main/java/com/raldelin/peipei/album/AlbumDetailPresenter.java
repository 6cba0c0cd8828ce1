/*
 * Loads an album's photos and deletes a photo through AlbumPhotoApi. Each reply is observed on the
 * Android main thread, so the subscribers update AlbumPhotoListView on the UI thread.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.api2.album.AlbumPhotoApi;
import com.raldelin.peipei.view.album.AlbumPhotoListView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AlbumDetailPresenter extends BasePresenter<AlbumPhotoListView> {
	AlbumPhotoApi service;

	public AlbumDetailPresenter(AlbumPhotoListView view) {
		super(view);
	}

	@Override
	public void createService() {
		service=new AlbumPhotoApi();
	}

	public Subscription loadAlbumDetail(String id,String type) {
		// id and type go to getPhotos unchanged; the caller must keep the returned Subscription in
		// order to cancel the request.
		return service.getPhotos(id, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumDetailListSubscriber(this, getView()));
	}

	public Subscription deleteAlbum(String id) {
		return service.deletePhoto(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumDeleteSubscriber(this, getView()));
	}
}
