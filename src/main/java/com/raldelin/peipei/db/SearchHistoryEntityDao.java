/*
 * Maps SearchHistoryEntity objects to the SEARCH_HISTORY_ENTITY table for greenDAO. Column order
 * is fixed in three places that must agree: the Properties ordinals, the bind positions in
 * bindValues (ordinal plus one) and the cursor offsets in both readEntity methods. Dates are
 * stored as epoch milliseconds and rebuilt as Date objects on read. The Long primary key is taken
 * from SQLite's row id after an insert.
 */
package com.raldelin.peipei.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "SEARCH_HISTORY_ENTITY".
*/
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_ENTITY";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key and maps to the _id column. Later ordinals follow the
         * table's column order.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property type = new Property(2, Long.class, "type", false, "TYPE");
        public final static Property keyword = new Property(3, String.class, "keyword", false, "KEYWORD");
        public final static Property date = new Property(4, Date.class, "date", false, "DATE");
    }


    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so inserting NULL there makes SQLite assign the row id.
        // USER_ID and KEYWORD are NOT NULL, so every stored entity needs both.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT NOT NULL ," + // 1: userId
                "\"TYPE\" INTEGER," + // 2: type
                "\"KEYWORD\" TEXT NOT NULL ," + // 3: keyword
                "\"DATE\" INTEGER);"); // 4: date
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        // Bindings are cleared first because the statement is reused. An unbound slot then stays
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite chooses the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId and keyword are bound without a null check, so both must be non-null, matching
        // their NOT NULL columns.
        stmt.bindString(2, entity.getUserId());
 
        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
        stmt.bindString(4, entity.getKeyword());
 
        Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch. For example, a Date whose getTime() is 1500
            // is written as 1500 and read back as new Date(1500).
            stmt.bindLong(5, date.getTime());
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset. A SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // The offset lets the same row be read when these columns follow others in a wider cursor.
        // Nullable numeric columns are checked with isNull, so a NULL stays null instead of
        // becoming a number.
        SearchHistoryEntity entity = new SearchHistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // type
            cursor.getString(offset + 3), // keyword
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        // Fills an existing entity in place, using the same column layout as the overload that
        // builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setKeyword(cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // Copies the row id SQLite assigned into the entity. A saved entity whose id was null then
        // holds its new key, for example 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistoryEntity entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
