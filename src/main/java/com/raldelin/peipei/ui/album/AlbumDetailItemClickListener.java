/*
 * Handles taps on album grid items. In edit mode a tap flips the item's selection; otherwise it
 * opens a preview of all photos, starting at the tapped one.
 */
package com.raldelin.peipei.ui.album;

import android.view.View;
import android.widget.AdapterView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AlbumDetailItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumDetailActivity activity;

    AlbumDetailItemClickListener(final AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (activity.editMode) {
            Boolean selected = activity.albums.get(position).isSelected;
            // A null flag counts as unselected, so the first tap on a fresh item sets it to true.
            if (selected == null) {
                selected = Boolean.FALSE;
            }
            activity.albums.get(position).isSelected = !selected;
            activity.adapter.notifyDataSetChanged();
        } else {
            //图片预览界面
            final Subscription subscribe = Observable
                    .just(activity.albums)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .map(new PicsMapFunc(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlbumDetailPreviewListener(this, position),
                            new AlbumDetailPreviewErrorListener(this));
            // PicsMapFunc builds the URL and memo lists on a computation thread, the preview opens
            // on the main thread at position, and the subscription is registered with the
            // activity.
            activity.addSubscription(subscribe);
        }
    }
}
