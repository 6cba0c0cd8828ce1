/*
 * Receives a list of selected ids as an Rx subscriber reporting through an ErrorView. onNext turns
 * the ids into a single presenter.deleteAlbum call, or into a toast when the list is empty.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.R;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;

import rx.Subscription;

class DeleteSelectedSubscriber extends BaseSubscriber<List<String>> {

    final AlbumDetailActivity activity;

    DeleteSelectedSubscriber(AlbumDetailActivity activity, ErrorView errorView) {
        super(errorView);
        this.activity = activity;
    }

    public void deleteSelected(List<String> selectedAlbumIds) {

        // An empty list hides any loading dialog and shows a warning instead of sending a request.
        if (selectedAlbumIds.size() <= 0) {

            activity.hideLoading();
            activity.showToast(R.string.album_detail_delete_img_not_null);
        } else {

            // The selected ids are sent as one comma-separated string
            Subscription subscription = activity.presenter.deleteAlbum(StringUtils.join(selectedAlbumIds, ","));
            // For ids ["3", "7"] the presenter receives "3,7". The subscription is held by the
            // activity until its onDestroy.
            activity.addSubscription(subscription);
        }
    }

    @Override
    public void onNext(List<String> selectedAlbumIds) {

        deleteSelected(selectedAlbumIds);
    }
}
