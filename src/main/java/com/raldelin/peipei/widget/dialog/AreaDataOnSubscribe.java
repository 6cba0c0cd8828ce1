/*
 * Loads the three levels of region rows for the picker from the asset-backed SQLite database and
 * emits them as one map to an Rx subscriber. Rows with parent_code 0 form the top list, the chosen
 * top row's code is the parent_code filter for the second list, and the chosen second-level code
 * is in turn the filter for the third. The preset items given to the constructor are matched
 * against each list through dialog.findNameById, and the resolved codes are written back into
 * those same PickerItem objects. The map keys "provice", "city" and "country" are the ones
 * ProvinceDataLoadedCallback reads.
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

class AreaDataOnSubscribe implements Observable.OnSubscribe {
    /**
     * Supplies the activity used to open the database and the findNameById lookup used to match
     * the presets.
     */
    final CityPickerDialog dialog;
    /**
     * Preset selections: their id is read, and their code may be overwritten while the query runs.
     */
    final PickerItem provinceItem;
    final PickerItem cityItem;
    final PickerItem countyItem;

    AreaDataOnSubscribe(CityPickerDialog dialog,
                        PickerItem provinceItem,
                        PickerItem cityItem,
                        PickerItem countyItem) {
        this.dialog = dialog;
        this.provinceItem = provinceItem;
        this.cityItem = cityItem;
        this.countyItem = countyItem;
    }

    @Override
    public void call(Object o) {
        queryAreaData((Subscriber) o);
    }

    /**
     * Any IOException raised by the helper is logged and sent to onError instead of a map. On both
     * paths, the finally block closes whatever cursor the variable holds last, and then the
     * database.
     */
    public void queryAreaData(Subscriber<? super Map<String, ArrayList<PickerItem>>> subscriber) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            Map<String, ArrayList<PickerItem>> areaMap = new HashMap<>();
            AssetDatabaseHelper dbHelper;
            dbHelper = new AssetDatabaseHelper(dialog.activity);
            dbHelper.ensureDatabase();
            db = dbHelper.getReadableDatabase();

            //获取provinces
            cursor = db.rawQuery("select * from xzqhdm where parent_code=0 order by _id", null);
            ArrayList<PickerItem> proviceList = new ArrayList<>();
            // Rows arrive in _id order, so list position follows _id. Each row becomes a
            // PickerItem built from _id, code, region and parent_code, in that order.
            while (cursor.moveToNext()) {
                PickerItem userSelectItem = new PickerItem(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getInt(cursor.getColumnIndex("code")),
                        cursor.getString(cursor.getColumnIndex("region")),
                        cursor.getInt(cursor.getColumnIndex("parent_code")));
                proviceList.add(userSelectItem);
            }
            // The key spelling here must match ProvinceDataLoadedCallback, which reads "provice".
            areaMap.put("provice", proviceList);
            // Closed here because the same variable is reused for the next query, and finally only
            // closes the cursor it holds last.
            cursor.close();

            //找到默认省
            Integer provinceId;
            // With a preset id, a miss in findNameById falls back to the first row's code, and the
            // result is stored in provinceItem.code. Without a preset id, the first row is used
            // and provinceItem is left untouched. Example: if the preset id matches nothing,
            // provinceId becomes proviceList.get(0).code.
            if (provinceItem.id != null) {
                provinceId = dialog.findNameById(proviceList, provinceItem.id);

                if (provinceId == null) {
                    provinceId = proviceList.get(0).code;
                }
                provinceItem.code = provinceId;
            } else {
                provinceId = proviceList.get(0).code;
            }

            //获取cities
            cursor = db.rawQuery("select * from xzqhdm where parent_code=" + provinceId + " order by _id", null);
            // The chosen province code is the parent_code filter for this query, so every city
            // listed here has parent_code equal to provinceId.
            ArrayList<PickerItem> cityList = new ArrayList<>();
            while (cursor.moveToNext()) {
                PickerItem userSelectItem = new PickerItem(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getInt(cursor.getColumnIndex("code")),
                        cursor.getString(cursor.getColumnIndex("region")),
                        cursor.getInt(cursor.getColumnIndex("parent_code")));
                cityList.add(userSelectItem);
            }
            areaMap.put("city", cityList);
            cursor.close();

            //找到默认city
            Integer cityId;
            // Same rule as for the province: a matched code, else the first city, or 0 for a
            // province without cities; cityItem.code is written only when an id was given.
            if (cityItem.id != null) {
                cityId = dialog.findNameById(cityList, cityItem.id);
                if (cityId == null) {
                    cityId = cityList.isEmpty() ? 0 : cityList.get(0).code;
                }
                cityItem.code = cityId;
            } else {
                cityId = cityList.isEmpty() ? 0 : cityList.get(0).code;
            }

            //获取counties
            ArrayList<PickerItem> countyList = new ArrayList<>();
            // A cityId of 0 means the province had no cities, so no county query runs and an empty
            // county list is stored.
            if (cityId != 0) {
                // This cursor is not closed inside the try; the finally block closes it.
                cursor = db.rawQuery("select * from xzqhdm where parent_code=" + cityId + " order by _id", null);
                while (cursor.moveToNext()) {
                    PickerItem userSelectItem = new PickerItem(
                            cursor.getInt(cursor.getColumnIndex("_id")),
                            cursor.getInt(cursor.getColumnIndex("code")),
                            cursor.getString(cursor.getColumnIndex("region")),
                            cursor.getInt(cursor.getColumnIndex("parent_code")));
                    countyList.add(userSelectItem);
                }
            }
            areaMap.put("country", countyList);

            //找默认county
            Integer countyId;
            // Unlike the upper levels, countyItem.code is overwritten only when a code was found.
            // Example: a preset id is given, findNameById returns null and countyList is empty, so
            // countyId stays null and countyItem keeps its old code.
            if (countyItem.id != null) {
                countyId = dialog.findNameById(countyList, countyItem.id);
                if (countyId == null && !countyList.isEmpty()) {
                    countyId = countyList.get(0).code;
                }
                if (countyId != null) {
                    countyItem.code = countyId;
                }
            } else if (!countyList.isEmpty()) {
                countyId = countyList.get(0).code;
                countyItem.code = countyId;
            }

            // Exactly one map is emitted, followed by completion.
            subscriber.onNext(areaMap);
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
