/*
 * Builds the data for a share sheet from two URL-encoded JSON strings supplied by the host: one
 * holds share info and one holds a list of menu names. call decodes both as UTF-8, parses the
 * names into a string list and the info into a ShareInfoArray, then maps each known name to a
 * WebViewShareMenu with a view id, icon and title resource. The result map holds the info under
 * shareInfo and the ordered menus under menus, and ShareMenuSubscriber reads those keys on the
 * main thread.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.ShareInfoArray;
import com.raldelin.peipei.util.GsonUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.bottomSheet.beans.WebViewShareMenu;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

class ShareMenuMapper implements Func1<Map<String,String>,Map<String,Object>> {
    final WebBridgeHandler host;
    final String shareInfoJson;
    final String menusJson;

    ShareMenuMapper(WebBridgeHandler host, String shareInfoJson, String menusJson) {
        this.host = host;
        this.shareInfoJson = shareInfoJson;
        this.menusJson = menusJson;
    }

    @Override
    public Map<String, Object> call(Map<String, String> params) {
        Map<String, Object> objectMap = new HashMap<>();
        String snsJson = null;
        String shareJson = null;
        try {
            // Both strings are percent-decoded before parsing, so an encoded ["qq","sms"] comes
            // back as that JSON array.
            shareJson = URLDecoder.decode(shareInfoJson,"UTF-8");
            snsJson = URLDecoder.decode(menusJson,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Returning null instead of a map makes ShareMenuSubscriber show the share-failure
            // toast.
            return null;
        }
        // The TypeToken subclass gives Gson the List<String> element type, which a plain class
        // literal cannot express.
        List<String> snsNames = GsonUtils.fromJson(snsJson, new StringListTypeToken(this));
        ShareInfoArray shareInfo = GsonUtils.fromJson(shareJson, ShareInfoArray.class);
        List<WebViewShareMenu> shareMenus = new ArrayList<>();
        // Names are matched exactly and kept in input order. Unknown names are skipped, and a
        // repeated name adds a repeated item. Example: ["qq","other","sms"] gives two menus, qq
        // then sms.
        for (String snsName : snsNames) {
            WebViewShareMenu shareMenu;
            if (StringUtils.isEqual("wxsession", snsName)) {
                shareMenu = new WebViewShareMenu();
                shareMenu.id = R.id.icon_socialize_wechat;
                shareMenu.iconRes = R.drawable.icon_socialize_wechat_normal;
                shareMenu.titleRes = R.string.icon_socialize_wechat;
                shareMenus.add(shareMenu);
            } else if (StringUtils.isEqual("wxtimeline", snsName)) {
                shareMenu = new WebViewShareMenu();
                shareMenu.id = R.id.icon_socialize_wxcircle;
                shareMenu.iconRes = R.drawable.icon_socialize_wxcircle_normal;
                shareMenu.titleRes = R.string.icon_socialize_wechat_circle;
                shareMenus.add(shareMenu);
            } else if (StringUtils.isEqual("qq", snsName)) {
                shareMenu = new WebViewShareMenu();
                shareMenu.id = R.id.icon_socialize_qq;
                shareMenu.iconRes = R.drawable.icon_socialize_qq_normal;
                shareMenu.titleRes = R.string.icon_socialize_qq;
                shareMenus.add(shareMenu);
            } else if (StringUtils.isEqual("qzone", snsName)) {
                shareMenu = new WebViewShareMenu();
                shareMenu.id = R.id.icon_socialize_qzone;
                shareMenu.iconRes = R.drawable.icon_socialize_qzone_normal;
                shareMenu.titleRes = R.string.icon_socialize_qzone;
                shareMenus.add(shareMenu);
            } else if (StringUtils.isEqual("sina", snsName)) {
                shareMenu = new WebViewShareMenu();
                shareMenu.id = R.id.icon_socialize_weibo;
                shareMenu.iconRes = R.drawable.icon_socialize_sina_normal;
                shareMenu.titleRes = R.string.icon_socialize_weibo;
                shareMenus.add(shareMenu);
            } else if (StringUtils.isEqual("sms", snsName)) {
                shareMenu = new WebViewShareMenu();
                shareMenu.id = R.id.icon_socialize_sms;
                shareMenu.iconRes = R.drawable.icon_socialize_sms_normal;
                shareMenu.titleRes = R.string.icon_socialize_sms;
                shareMenus.add(shareMenu);
            }
        }
        // shareInfo is stored even when no name matched; the subscriber then shows nothing because
        // the menu list is empty.
        objectMap.put("shareInfo", shareInfo);
        objectMap.put("menus", shareMenus);
        return objectMap;
    }
}
