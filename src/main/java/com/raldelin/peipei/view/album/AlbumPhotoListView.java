/*
 * Declares callbacks for a photo list built from album detail beans, plus error, delete and like
 * result strings.
 */
package com.raldelin.peipei.view.album;

import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface AlbumPhotoListView extends ErrorView {
    void showPhotos(List<AlbumDetailBean> photos);

    void showPhotoListError(String result);

    void showPhotoDeleted(String result);

    void showLikeResult(String result);
}
