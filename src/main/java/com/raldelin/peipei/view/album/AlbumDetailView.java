/*
 * Declares how an album detail screen receives the detail bean with a result string, or an error
 * string.
 */
package com.raldelin.peipei.view.album;

import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.view.ErrorView;

public interface AlbumDetailView extends ErrorView {
    void showAlbumDetail(AlbumDetailBean albumDetailBean, String result);

    void showAlbumError(String result);
}
