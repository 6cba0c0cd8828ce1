/*
 * Declares album management callbacks: albums arrive either as a plain list or as a page wrapped
 * in BaseBean, alongside save, create and error result strings.
 */
package com.raldelin.peipei.view.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface AlbumManageView extends ErrorView {
    void showAlbums(List<AlbumListBean> albums);

    void showManageError(String result);

    void showSaveResult(String result);

    void showCreateResult(String result);

    void showAlbumPage(BaseBean<AlbumListBean> page);
}
