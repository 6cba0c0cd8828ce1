/*
 * Main-thread consumer of ShareMenuMapper's result. A null map means decoding failed and shows the
 * share-failure toast. A map with at least one menu opens a ShareView limited to those menus, with
 * the host's listener when set. An empty or missing menu list shows nothing.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.ShareInfoArray;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.widget.bottomSheet.beans.WebViewShareMenu;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

class ShareMenuSubscriber implements Action1 {
    final WebBridgeHandler host;

    ShareMenuSubscriber(WebBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void call(Object o) {
        // Unchecked cast; the stream's map step produces the map whose keys are read below.
        showShareMenu((Map<String,Object>)o);
    }

    public void showShareMenu(Map<String, Object> stringObjectMap) {
        if (stringObjectMap != null) {
            List<WebViewShareMenu> menus = (List<WebViewShareMenu>) stringObjectMap.get("menus");
            ShareInfoArray shareInfo = (ShareInfoArray) stringObjectMap.get("shareInfo");
            if (menus != null && menus.size() > 0) {
                // Unlike ShareInfoSubscriber, this passes the menus in, so the sheet shows only
                // the entries the page named.
                ShareView shareView = new ShareView(host.activity, host.bottomSheet, shareInfo.toShareBean(), menus);
                if (host.shareListener != null) shareView.setOnItemClickListener(host.shareListener);
                shareView.rebuildItems();
            }
        } else {
            ToastUtils.show(R.string.share_failure);
        }
    }
}
