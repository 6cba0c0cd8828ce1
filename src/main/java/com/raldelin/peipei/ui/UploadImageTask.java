/*
 * Runnable that sends the first entry of a list through BaseService.fetch and logs the returned
 * string; TestActivity runs it on a thread of its own.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.api.base.BaseService;
import com.raldelin.peipei.util.Logger;

import java.util.List;

class UploadImageTask implements Runnable {
    final TestActivity activity;
    final List list;

    UploadImageTask(TestActivity a, List l){
        this.activity = a;
        this.list = l;
    }

    @Override
    public void run() {
        BaseService baseService = new BaseService();
        // The raw list is cast per element, so it must be non-empty and its first item a String.
        String result = baseService.fetch((String) list.get(0));
        Logger.logDebug("上传结果：" + result);
    }
}
