/*
 * Creates the local SQLite database with two tables. One holds device list JSON per area with a
 * version and an update time. The other holds device access JSON keyed by a tag, with SDK and data
 * versions. SQLiteOpenHelper calls onCreate only when the database file does not exist yet, and
 * both tables are created inside one transaction, so a failure leaves neither table behind.
 */
package com.drabevan.moudle.access.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RMDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "LM_ACCESS.db";
    /**
     * Raising this value sends existing databases through onUpgrade instead of onCreate, so the
     * CREATE statements below are not run again for them.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String SQL_CREATE_DEVICE_RES_REL_TABLE =
            "CREATE TABLE db_device_list (" +
                    "_id INTEGER PRIMARY KEY," +
                    "device_area TEXT," +
                    "device_json_data TEXT," +
                    "device_version TEXT," +
                    "update_time TEXT)";

    private static final String SQL_CREATE_DEVICE_ACCESS_TABLE =
            "CREATE TABLE db_device_access (" +
                    "_id INTEGER PRIMARY KEY," +
                    "device_tag TEXT," +
                    "device_sdk_version TEXT," +
                    "device_data_version TEXT," +
                    "device_json_data TEXT," +
                    "update_time TEXT)";

    public RMDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Without setTransactionSuccessful, endTransaction rolls back both CREATE statements.
        db.beginTransaction();
        try {
            db.execSQL(SQL_CREATE_DEVICE_RES_REL_TABLE);
            db.execSQL(SQL_CREATE_DEVICE_ACCESS_TABLE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The default SQLiteOpenHelper behaviour throws on a downgrade, so opening a database
        // stored with a higher version fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }
}
