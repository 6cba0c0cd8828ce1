/*
 * Uploads photos into an album. It builds the groupId and contents parameters and hands the image
 * paths to the five-argument uploadPictures, which posts the joined paths of the existing files
 * under the imageUrl field.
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
 * 相册上传相片api
 */
public class AlbumPhotoAddApi extends BaseApi {

    /**
     * 添加照片
     */
    public Observable<BaseBean<AlbumDetailBean>> addPhoto(List<String> imgUrls, String id, String text) {
        Map<String, String> params = newParams();
        params.put("groupId", id);
        // An empty caption is replaced by a fixed placeholder text, so contents is never sent
        // empty.
        params.put("contents", StringUtils.isEmpty(text) ? "暂无" : text);
        return uploadPictures("http://api.appservice.example/myUserInfo/addMyUserPhoto", "imageUrl",
                imgUrls, params, AlbumDetailBean.class);
    }
}
