/*
 * Caches two kinds of device data in SQLite, keyed by a string: a device category list per area,
 * stored as JSON, and an access record per tag, stored with its SDK and data versions. Each method
 * opens its own RMDatabaseHelper and runs a parameterised SELECT on the key. It closes the cursor
 * and then the database before returning, so calls share no connection. The upsert methods run the
 * same SELECT first to choose between update and insert, and the query methods read only the first
 * matching row.
 */
package com.drabevan.moudle.access.model.database

import android.content.ContentValues
import android.content.Context

import com.drabevan.arms.base.viewmodel.IModel
import com.drabevan.external.utils.json.toList
import com.drabevan.moudle.access.toJsonStr
import com.drabevan.moudle.access.model.database.entitys.DBDeviceAccessEntity
import com.drabevan.moudle.access.model.database.entitys.DBDeviceListEntity
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListEntity

class DBAccessRepository : IModel {

    override fun onDestroy() {
    }

    /**
     * The area is passed as a bind argument rather than concatenated into the SQL, so quotes
     * inside it need no escaping.
     */
    private val SQL_SELECT_DEVIE_LIST = "SELECT * FROM ${DBDeviceListEntity.TABLE_NAME} WHERE ${DBDeviceListEntity.COLUMN_NAME_DEVICE_AREA} = ?"

    /**
     * Returns null when no row matches or its JSON column is null; otherwise toList parses the
     * stored JSON text back into DeviceCategoryListEntity objects.
     */
    fun queryDeviceListDataByArea(context: Context, area: String): List<DeviceCategoryListEntity>? {
        val rmdbHelper = RMDatabaseHelper(context)
        val db = rmdbHelper.readableDatabase
        val cursor = db.rawQuery(SQL_SELECT_DEVIE_LIST, arrayOf(area))
        var deviceListData: DBDeviceListEntity? = null
        if (cursor.moveToFirst()) {
            val deviceArea = cursor.getString(cursor.getColumnIndex(DBDeviceListEntity.COLUMN_NAME_DEVICE_AREA))
            val deviceJsonData = cursor.getString(cursor.getColumnIndex(DBDeviceListEntity.COLUMN_NAME_DEVICE_JSON_DATA))
            val deviceVersion = cursor.getString(cursor.getColumnIndex(DBDeviceListEntity.COLUMN_NAME_DEVICE_VERSION))
            val updateTime = cursor.getString(cursor.getColumnIndex(DBDeviceListEntity.COLUMN_NAME_LAST_UPDATE_TIME))
            // Constructor arguments are positional, so version is passed before the JSON here even
            // though it is read after it.
            deviceListData = DBDeviceListEntity(deviceArea, deviceVersion, deviceJsonData, updateTime)
        }
        cursor.close()
        db.close()
        return deviceListData?.JsonData?.toList(DeviceCategoryListEntity::class.java)
    }

    /**
     * The row is stamped with the current time as epoch milliseconds in text form.
     */
    fun updateOrInsertDeviceList(context: Context, area: String, version: String, deviceList: List<DeviceCategoryListEntity>): Boolean {
        val rmdbHelper = RMDatabaseHelper(context)
        val db = rmdbHelper.readableDatabase
        val cursor = db.rawQuery(SQL_SELECT_DEVIE_LIST, arrayOf(area))
        val values = ContentValues().apply {
            put(DBDeviceListEntity.COLUMN_NAME_DEVICE_AREA, area)
            put(DBDeviceListEntity.COLUMN_NAME_DEVICE_JSON_DATA, deviceList.toJsonStr())
            put(DBDeviceListEntity.COLUMN_NAME_DEVICE_VERSION, version)
            put(DBDeviceListEntity.COLUMN_NAME_LAST_UPDATE_TIME, System.currentTimeMillis().toString())
        }
        // The update's count of changed rows is widened to Long to match insert, which returns the
        // new row id, or -1 if SQLiteDatabase.insert fails.
        val newRowId = if (cursor.moveToFirst()) {
            db.update(DBDeviceListEntity.TABLE_NAME, values, "${DBDeviceListEntity.COLUMN_NAME_DEVICE_AREA} = ?", arrayOf(area)).toLong()
        } else {
            db.insert(DBDeviceListEntity.TABLE_NAME, null, values)
        }
        cursor.close()
        db.close()
        // For example, an update touching one row gives 1 and true; a failed insert gives -1 and
        // false, and so does an update touching no rows.
        return newRowId > 0L
    }


    private val SQL_SELECT_DEVIE_ACCESS = "SELECT * FROM ${DBDeviceAccessEntity.TABLE_NAME} WHERE ${DBDeviceAccessEntity.COLUMN_NAME_DEVICE_TAG} = ?"

    /**
     * Other columns are read into the entity, but only the raw JSON text is returned, unparsed, or
     * null if no row matches.
     */
    fun queryDeviceAccessDataByTag(context: Context, tag: String, sdkVersion: String, dataVersion: String): String? {
        val rmdbHelper = RMDatabaseHelper(context)
        val db = rmdbHelper.readableDatabase
        val cursor = db.rawQuery(SQL_SELECT_DEVIE_ACCESS, arrayOf(tag))
        var deviceAccessData: DBDeviceAccessEntity? = null
        if (cursor.moveToFirst()) {
            val deviceTag = cursor.getString(cursor.getColumnIndex(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_TAG))
            val deviceSDKVersion = cursor.getString(cursor.getColumnIndex(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_SDK_VERSION))
            val deviceDataVersion = cursor.getString(cursor.getColumnIndex(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_DATA_VERSION))
            val deviceJsonData = cursor.getString(cursor.getColumnIndex(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_JSON_DATA))
            val updateTime = cursor.getString(cursor.getColumnIndex(DBDeviceAccessEntity.COLUMN_NAME_LAST_UPDATE_TIME))
            deviceAccessData = DBDeviceAccessEntity(deviceTag, deviceSDKVersion, deviceDataVersion, deviceJsonData, updateTime)
        }
        cursor.close()
        db.close()
        return deviceAccessData?.JsonData
    }

    /**
     * Follows the same update-or-insert flow as updateOrInsertDeviceList, keyed by tag, with the
     * caller supplying the JSON text directly.
     */
    fun updateOrInsertDeviceAccess(context: Context, tag: String, sdkVersion: String, dataVersion: String, dataJson: String): Boolean {
        val rmdbHelper = RMDatabaseHelper(context)
        val db = rmdbHelper.readableDatabase
        val cursor = db.rawQuery(SQL_SELECT_DEVIE_ACCESS, arrayOf(tag))
        val values = ContentValues().apply {
            put(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_TAG, tag)
            put(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_SDK_VERSION, sdkVersion)
            put(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_DATA_VERSION, dataVersion)
            put(DBDeviceAccessEntity.COLUMN_NAME_DEVICE_JSON_DATA, dataJson)
            put(DBDeviceAccessEntity.COLUMN_NAME_LAST_UPDATE_TIME, System.currentTimeMillis().toString())
        }
        val newRowId = if (cursor.moveToFirst()) {
            db.update(DBDeviceAccessEntity.TABLE_NAME, values, "${DBDeviceAccessEntity.COLUMN_NAME_DEVICE_TAG} = ?", arrayOf(tag)).toLong()
        } else {
            db.insert(DBDeviceAccessEntity.TABLE_NAME, null, values)
        }
        cursor.close()
        db.close()
        return newRowId > 0L
    }
}
