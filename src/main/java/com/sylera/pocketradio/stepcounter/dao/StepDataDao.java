/*
 * Keeps daily step totals in a SQLite table keyed by the date string. The helper opens the
 * database lazily on first use. Every read turns a row into a StepEntity through read, and every
 * write builds its columns through values. addNewData replaces any row that already exists for
 * that date, while updateCurData only changes an existing row.
 */
package com.sylera.pocketradio.stepcounter.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylera.pocketradio.stepcounter.bean.StepEntity;

import java.util.ArrayList;
import java.util.List;

/** The local store of daily steps: one row per day. */
public class StepDataDao {

    private static final String DB_NAME = "step_counter.db";
    private static final String TABLE = "step";

    private final SQLiteOpenHelper helper;

    public StepDataDao(Context context) {
        // Uses the application context so the helper does not keep the caller's Activity alive; at
        // version 1 with an empty onUpgrade, the schema is only ever created.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // curDate is the primary key, so a day has at most one row.
                db.execSQL("CREATE TABLE " + TABLE + " (curDate TEXT PRIMARY KEY, steps INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The row of that day, or null when none is stored. */
    public StepEntity getCurDataByDate(String curDate) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, "curDate = ?",
                new String[]{curDate}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public void addNewData(StepEntity entity) {
        // CONFLICT_REPLACE swaps out an existing row with the same curDate, so calling this twice
        // for one day leaves one row holding the later steps.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values(entity), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateCurData(StepEntity entity) {
        // Writes nothing when no row exists for that date yet.
        helper.getWritableDatabase().update(TABLE, values(entity), "curDate = ?", new String[]{entity.getCurDate()});
    }

    /** Every stored day, oldest first. */
    public List<StepEntity> getAllDatas() {
        List<StepEntity> list = new ArrayList<>();
        // Text sort gives date order because the keys are zero-padded year-month-day strings.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "curDate ASC")) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    private static ContentValues values(StepEntity entity) {
        ContentValues v = new ContentValues();
        v.put("curDate", entity.getCurDate());
        v.put("steps", entity.getSteps());
        return v;
    }

    private static StepEntity read(Cursor c) {
        StepEntity e = new StepEntity();
        e.setCurDate(c.getString(c.getColumnIndexOrThrow("curDate")));
        e.setSteps(c.getInt(c.getColumnIndexOrThrow("steps")));
        return e;
    }
}
