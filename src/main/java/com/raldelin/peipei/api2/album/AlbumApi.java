/*
 * Lists, creates and deletes albums. getAlbums switches endpoint on whether a shop user id was
 * given: with an id it lists that shop user's albums, and without one it lists the caller's own
 * albums.
 */
package com.raldelin.peipei.api2.album;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 相册列表，添加相册，删除相册
 */
public class AlbumApi extends BaseApi {

    /**
     * 获取相册列表
     */
    public Observable<BaseBean<List<AlbumListBean>>> getAlbums(String id) {
        Map<String, String> params = newParams();
        // When id is empty, no shopUserId is sent and the second endpoint is used.
        if (StringUtils.isNotEmpty(id)) {
            params.put("shopUserId", id);
            return postListDirect("http://api.appservice.example/shopInfo/getPhotoGroupByShopUserId",
                    params, AlbumListBean.class);
        } else
            return postListDirect("http://api.appservice.example/myUserInfo/getMyUserPhotoGroup",
                    params, AlbumListBean.class);
    }

    /**
     * 添加相册
     */
    public Observable<BaseBean<AlbumListBean>> addAlbum(String text) {
        Map<String, String> params = newParams();
        // text becomes the album name, and the created album comes back as AlbumListBean.
        params.put("name", text);
        return postDirect("http://api.appservice.example/myUserInfo/AddMyUserPhotoGroup",
                params, AlbumListBean.class);
    }

    /**
     * 根据ID删除对应相册
     */
    public Observable<BaseBean<Object>> deleteAlbum(String id) {
        Map<String, String> params = newParams();
        params.put("id", id);
        return postDirect("http://api.appservice.example/myUserInfo/deleteMyUserPhotoGroup",
                params, Object.class);
    }
}
