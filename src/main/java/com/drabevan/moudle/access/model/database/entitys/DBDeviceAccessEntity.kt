/*
 * Mirrors one row of the device access table, and its companion constants name the table and
 * columns that DBAccessRepository uses to build its SQL and ContentValues.
 */
package com.drabevan.moudle.access.model.database.entitys

import android.provider.BaseColumns

/** 设备接入信息表 */
data class DBDeviceAccessEntity(
    val deviceTag: String? = null,
    val sdkVersion: String? = null,
    val dataVersion: String? = null,
    var JsonData: String? = null,
    var updateTime: String? = null
) : BaseColumns {
    companion object {
        const val TABLE_NAME = "db_device_access"

        const val COLUMN_NAME_DEVICE_TAG = "device_tag"
        const val COLUMN_NAME_DEVICE_SDK_VERSION = "device_sdk_version"
        const val COLUMN_NAME_DEVICE_DATA_VERSION = "device_data_version"
        const val COLUMN_NAME_DEVICE_JSON_DATA = "device_json_data"
        const val COLUMN_NAME_LAST_UPDATE_TIME = "update_time"
    }
}
