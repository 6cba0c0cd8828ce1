/*
 * Provides a SQLite helper whose database file is a copy of a bundled asset placed at a fixed
 * absolute path. ensureDatabase is the entry point and should run before the file is read. It
 * tries to open the target read-only, and only when that open fails does it create the directory
 * and stream the asset to the path. The helper callbacks are empty, so the schema and rows come
 * only from the copied file. close shuts the database field when it is set, then the base helper.
 */
package com.raldelin.peipei.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldelin.peipei.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Directory and file name are joined into the absolute path that the no-argument constructor,
     * the existence check and the copy all use.
     */
    private static String databasePath = "/data/data/com.raldelin.peipei/databases/";
    private static String databaseName = "xzqh.db";

    private static String assetName = "xzqh.db";

    private final Context context;

    private SQLiteDatabase database = null;


    public AssetDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);

        this.context = context;
    }

    public AssetDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public AssetDatabaseHelper(Context context, String name) {
        this(context, name, 1);
    }

    /**
     * The no-argument form passes the full absolute path as the helper's name, with version 1.
     */
    public AssetDatabaseHelper(Context context) {
        this(context, databasePath + databaseName);
    }

    /**
     * Does nothing when the file already opens. An IOException during the copy is logged and
     * rethrown as an Error, so a failed copy stops the caller instead of returning normally.
     */
    public void ensureDatabase() throws IOException {
        if (!databaseExists()) {
            try {
                File file = new File(databasePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                copyFromAssets();
            } catch (IOException ex) {
                Logger.logDebug("city数据库创建失败");
                throw new Error("数据库创建失败");
            }
        }
    }

    /**
     * Existence means SQLite can open the path read-only. A missing or unreadable file raises
     * SQLiteException, which is swallowed and leaves db null. A successful open is closed at once,
     * so the check holds no handle.
     */
    private boolean databaseExists() {
        SQLiteDatabase db = null;

        String path = databasePath + databaseName;

        try {
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException ex) {
        }

        if (db != null) {
            db.close();
        }

        return db == null ? false : true;
    }

    /**
     * Streams the asset in 1024-byte chunks and overwrites any file at the target path. The loop
     * ends when read returns 0 or -1 at the end of the stream.
     */
    private void copyFromAssets() throws IOException {
        InputStream input = context.getAssets().open(assetName);

        String path = databasePath + databaseName;
        OutputStream output = new FileOutputStream(path);

        byte[] buffer = new byte[1024];
        int length;

        while ((length = input.read(buffer)) > 0)
            output.write(buffer, 0, length);

        output.flush();
        output.close();
        input.close();
    }

    /**
     * Closes the database field only when it is set, then lets the base helper close its own
     * handle.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }

        super.close();
    }

    /**
     * Empty: no schema is created or migrated here, because the contents come from the copied
     * asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
