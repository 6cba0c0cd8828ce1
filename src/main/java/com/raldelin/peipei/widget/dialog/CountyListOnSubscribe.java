/*
 * On subscription, queries every row whose parent_code equals the given code and emits them as one
 * list. ProvinceWheelListener creates it with a code taken from the dialog's cities list and
 * subscribes on the io scheduler. CountyListSubscriber applies the list on the main thread, and
 * CountyLoadErrorCallback logs failures.
 */
package com.raldelin.peipei.widget.dialog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldelin.peipei.db.AssetDatabaseHelper;
import com.raldelin.peipei.util.IoUtil;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.widget.picker.model.PickerItem;

import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class CountyListOnSubscribe implements Observable.OnSubscribe {
    final ProvinceWheelListener parent;
    final int parentCode;

    CountyListOnSubscribe(ProvinceWheelListener parent, int parentCode) {
        this.parent = parent;
        this.parentCode = parentCode;
    }

    @Override
    public void call(Object o) {
        queryCounties((Subscriber) o);
    }

    /**
     * The cursor is not closed inside the try; the finally block closes it and the database, both
     * on success and on an IOException.
     */
    public void queryCounties(Subscriber<? super ArrayList<PickerItem>> subscriber) {
        Cursor cursor1 = null;
        SQLiteDatabase db = null;
        try {
            AssetDatabaseHelper dbHelper;
            dbHelper = new AssetDatabaseHelper(parent.dialog.activity);
            dbHelper.ensureDatabase();
            db = dbHelper.getReadableDatabase();

            //获取county
            cursor1 = db.rawQuery("select * from xzqhdm where parent_code=" + parentCode + " order by _id", null);
            ArrayList<PickerItem> countyList = new ArrayList<>();
            while (cursor1.moveToNext()) {
                PickerItem userSelectItem = new PickerItem(
                        cursor1.getInt(cursor1.getColumnIndex("_id")),
                        cursor1.getInt(cursor1.getColumnIndex("code")),
                        cursor1.getString(cursor1.getColumnIndex("region")),
                        cursor1.getInt(cursor1.getColumnIndex("parent_code")));
                countyList.add(userSelectItem);
            }

            // An empty list is still emitted when nothing matches, and CountyListSubscriber then
            // leaves the county wheel empty.
            subscriber.onNext(countyList);
            subscriber.onCompleted();
        } catch (IOException e) {
            Logger.logError("", e);
            subscriber.onError(e);
        } finally {
            IoUtil.close(cursor1);
            IoUtil.close(db);
        }
    }
}
