/*
 * On subscription, queries the rows whose parent_code equals the given code, then the rows under
 * the first of those, and emits both lists in one map keyed "cities" and "counties".
 * CityWheelListener creates it with the code of the newly selected province and runs it on the io
 * scheduler. CityListSubscriber then receives the map on the main thread and refills both wheels.
 * An IOException is logged here and passed to onError, where CityLoadErrorCallback logs it again.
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
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CityAndCountyOnSubscribe implements Observable.OnSubscribe {
    final CityWheelListener parent;
    /**
     * The parent_code value used by the first query.
     */
    final int parentCode;

    CityAndCountyOnSubscribe(CityWheelListener parent, int parentCode) {
        this.parent = parent;
        this.parentCode = parentCode;
    }

    @Override
    public void call(Object o) {
        queryCitiesAndCounties((Subscriber) o);
    }

    /**
     * A new helper and database are opened on every subscription. The finally block closes the
     * last cursor and the database whether or not an error occurred.
     */
    public void queryCitiesAndCounties(Subscriber<? super Map<String, ArrayList<PickerItem>>> subscriber) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            AssetDatabaseHelper dbHelper;
            dbHelper = new AssetDatabaseHelper(parent.dialog.activity);
            dbHelper.ensureDatabase();
            db = dbHelper.getReadableDatabase();

            //获取cities
            cursor = db.rawQuery("select * from xzqhdm where parent_code=" + parentCode + " order by _id", null);
            ArrayList<PickerItem> cityList = new ArrayList<>();
            while (cursor.moveToNext()) {
                PickerItem userSelectItem = new PickerItem(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getInt(cursor.getColumnIndex("code")),
                        cursor.getString(cursor.getColumnIndex("region")),
                        cursor.getInt(cursor.getColumnIndex("parent_code")));
                cityList.add(userSelectItem);
            }
            // Closed before the cursor variable is reused for the county query.
            cursor.close();

            //获取counties
            ArrayList<PickerItem> countyList = new ArrayList<>();
            // Counties are loaded only for the first city, which matches CityListSubscriber moving
            // the city wheel to index 0. With no cities, or a first city whose code is 0, the
            // county list stays empty.
            if (cityList.size() > 0 && cityList.get(0).code != 0) {
                cursor = db.rawQuery("select * from xzqhdm where parent_code=" + cityList.get(0).code + " order by _id", null);
                while (cursor.moveToNext()) {
                    PickerItem userSelectItem = new PickerItem(
                            cursor.getInt(cursor.getColumnIndex("_id")),
                            cursor.getInt(cursor.getColumnIndex("code")),
                            cursor.getString(cursor.getColumnIndex("region")),
                            cursor.getInt(cursor.getColumnIndex("parent_code")));
                    countyList.add(userSelectItem);
                }
            }

            // CityListSubscriber reads exactly these keys, so a rename has to be made in both
            // places.
            Map<String, ArrayList<PickerItem>> pickerMap = new HashMap<>();
            pickerMap.put("cities", cityList);
            pickerMap.put("counties", countyList);
            subscriber.onNext(pickerMap);
            subscriber.onCompleted();
        } catch (IOException e) {
            Logger.logError("", e);
            subscriber.onError(e);
        } finally {
            IoUtil.close(cursor);
            IoUtil.close(db);
        }
    }
}
