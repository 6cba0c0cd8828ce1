/*
 * Keeps one writable database in a static field, opened through the upgrade helper under the name
 * peipei. Each request wraps it in a fresh DaoMaster and DaoSession. closeDatabase shuts the
 * database, and the next getDaoSession reopens it.
 */
package com.raldelin.peipei.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raldelin.peipei.AppConfig;

public class DatabaseManager {

    public static SQLiteDatabase database;

    public static DaoSession getDaoSession(Context context) {
        DaoSession daoSession;
        if (database != null && database.isOpen()) {
            // Because every call gets a new session, entities cached by one caller's session are
            // not seen by another caller's.
            daoSession = new DaoMaster(database).newSession();
        } else {
            if (AppConfig.DEBUG) {
                database = new DaoMaster.UpgradeOpenHelper(context, "peipei",
                        null).getWritableDatabase();
            } else {
                database = new DaoMaster.UpgradeOpenHelper(context, "peipei",
                        null).getWritableDatabase();
            }
            daoSession = new DaoMaster(database).newSession();
        }
        return daoSession;
    }

    public static void closeDatabase() {
        // The isOpen check avoids a second close. The field keeps the closed object, which
        // getDaoSession treats as absent.
        if (database != null && database.isOpen())
            database.close();
    }

}
