/*
 * Uploads images with an album id and price through AlbumPhotoAddApi. The reply arrives on the
 * Android main thread at AlbumUploadSubscriber, which updates AlbumDetailView.
 */
package com.raldelin.peipei.album;

import java.util.List;

import com.raldelin.peipei.api2.album.AlbumPhotoAddApi;
import com.raldelin.peipei.view.album.AlbumDetailView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AlbumUploadPresenter extends BasePresenter<AlbumDetailView> {
	AlbumPhotoAddApi service;

	public AlbumUploadPresenter(AlbumDetailView view) {
		super(view);
	}

	@Override
	public void createService() {
		service=new AlbumPhotoAddApi();
	}

	public Subscription uploadAlbum(List<String> uploadImages,String albumId,String price) {
		// The image list goes to the service as given; this method does not check it for null or
		// empty.
		return service.addPhoto(uploadImages,albumId,price).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumUploadSubscriber(this, getView()));
	}
}
