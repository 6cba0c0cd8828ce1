/*
 * Joins the path field of every UploadBean into one comma-separated string with no trailing comma.
 * Paths a, b and c give "a,b,c", a single bean gives its path alone, and an empty list gives "",
 * which PictureUploader then leaves out of the request.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.UploadBean;

import java.util.List;

import rx.functions.Func1;

class PathJoiner implements Func1<List<UploadBean>, String> {
    private final BaseApi owner;

    PathJoiner(BaseApi owner) {
        this.owner = owner;
    }

    @Override
    public String call(List<UploadBean> uploadBeen) {
        StringBuffer buffer = new StringBuffer();
        int size = uploadBeen.size();
        for (int i = 0; i < size; ++i) {
            UploadBean bean = uploadBeen.get(i);
            if (i == size - 1) {
                buffer.append(bean.path);
            } else {
                buffer.append(bean.path);
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
