/*
 * Reads and deletes album photos. getPhotos always sends groupId and, like AlbumApi.getAlbums,
 * uses the shop endpoint when a shop user id is given and the own-photos endpoint otherwise.
 */
package com.raldelin.peipei.api2.album;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 相册照片api
 */
public class AlbumPhotoApi extends BaseApi {

    /**
     * 获取相册照片
     *
     * @param id       店铺用户id，为空时获取自己的相册
     * @param albumId  相册id
     */
    public Observable<BaseBean<List<AlbumDetailBean>>> getPhotos(String id, String albumId) {
        Map<String, String> params = newParams();
        // groupId is added before the branch, so both endpoints receive it.
        params.put("groupId", albumId);
        if (StringUtils.isNotEmpty(id)) {
            params.put("shopUserId", id);
            return postListDirect("http://api.appservice.example/shopInfo/getPhotoByGroupId",
                    params, AlbumDetailBean.class);
        } else
            return postListDirect("http://api.appservice.example/myUserInfo/getMyUserPhotoByGroupId",
                    params, AlbumDetailBean.class);
    }

    /**
     * 根据ID删除对应照片
     */
    public Observable<BaseBean<Object>> deletePhoto(String id) {
        Map<String, String> params = newParams();
        // The photo is addressed by id alone; no groupId is sent.
        params.put("id", id);
        return postDirect("http://api.appservice.example/myUserInfo/DeleteMyUserPhoto",
                params, Object.class);
    }
}
