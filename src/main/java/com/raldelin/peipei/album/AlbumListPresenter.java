/*
 * Drives album-management requests on AlbumApi: listing albums, a request through addAlbum and one
 * through deleteAlbum. Each reply is observed on the Android main thread and handed to its own
 * subscriber, which reports to AlbumManageView.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.api2.album.AlbumApi;
import com.raldelin.peipei.view.album.AlbumManageView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AlbumListPresenter extends BasePresenter<AlbumManageView> {
	com.raldelin.peipei.api2.album.AlbumApi service;

	public AlbumListPresenter(AlbumManageView view) {
		super(view);
	}

	@Override
	public void createService() {
		service=new AlbumApi();
	}

	public Subscription loadAlbumList(String id) {
		return service.getAlbums(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumListSubscriber(this, getView()));
	}

	public Subscription loadAlbum(String id) {
		return service.addAlbum(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumItemSubscriber(this, getView()));
	}

	public Subscription renameAlbum(String name) {
		// deleteAlbum receives the name argument, and AlbumRenameSubscriber handles its reply.
		return service.deleteAlbum(name).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumRenameSubscriber(this, getView()));
	}
}
