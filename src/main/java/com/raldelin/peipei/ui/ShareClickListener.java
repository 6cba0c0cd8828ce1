/*
 * On each click, builds a share payload with a fixed link, image, title and content, hands it to a
 * new ShareView attached to TestActivity's bottom sheet layout, and calls rebuildItems on that
 * view.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import com.raldelin.peipei.beans.share.ShareBean;
import com.raldelin.peipei.sharesdk.ShareView;

class ShareClickListener implements View.OnClickListener {

    final TestActivity activity;

    ShareClickListener(TestActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // A new bean and a new view are created for every click, so nothing carries over from one
        // click to the next.
        ShareBean shareBean = new ShareBean();
        shareBean.url = "http://ww.baidu.com";
        shareBean.imageUrl = "http://ww1.sinaimg.cn/large/7a8aed7bjw1f249fugof8j20hn0qogo4.jpg";
        shareBean.title = "这里是标题";
        shareBean.content = "这里是内容";
        ShareView sv = new ShareView(activity,activity.bottomSheetLayout,shareBean);
        sv.rebuildItems();
    }
}
