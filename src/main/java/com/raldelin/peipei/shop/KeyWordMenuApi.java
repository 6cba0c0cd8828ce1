/*
 * Loads a two-level keyword menu. The first call sends no parameters. The second sends a
 * first-level item's id under the key "id" to get its children. Both return plain lists of the
 * caller's class.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class KeyWordMenuApi extends BaseApi {
    public <T> Observable<BaseBean<List<T>>> getKeyWordMenuFirst(Class<T> clazz) {
        return postListDirect("http://api.shop.example/home/getKeyWordMenuFirst", null, clazz);
    }

    public <T> Observable<BaseBean<List<T>>> getKeyWordMenuSecond(String parentId, Class<T> clazz) {
        Map<String, String> params = new HashMap<>();
        params.put("id", parentId);
        return postListDirect("http://api.shop.example/home/getKeyWordMenuSecond", params, clazz);
    }
}
