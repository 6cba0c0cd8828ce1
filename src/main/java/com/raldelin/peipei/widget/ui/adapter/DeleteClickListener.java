/*
 * Click handler for a grid cell's delete button. It posts that cell's image path on the RxBus
 * under the delete tag and leaves removal to the bus subscribers.
 */
package com.raldelin.peipei.widget.ui.adapter;

import android.view.View;

import com.hwangjr.rxbus.RxBus;

class DeleteClickListener implements View.OnClickListener {

    final ImageAdapter adapter;
    final String path;

    DeleteClickListener(ImageAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // 通过总线发送要删除的图片路径
        RxBus.get().post("TAG_IMAGE_CHOOSE_DELETE", path);
    }
}
