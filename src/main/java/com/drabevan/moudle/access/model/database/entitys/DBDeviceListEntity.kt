/*
 * Holds one row of the per-area device list table, with the list kept as raw JSON text; its
 * companion constants name the table and columns that DBAccessRepository queries and writes.
 */
package com.drabevan.moudle.access.model.database.entitys

import android.provider.BaseColumns

/** 设备信息列表 */
class DBDeviceListEntity(
    var area: String? = null,
    var version: String? = null,
    var JsonData: String? = null,
    var updateTime: String? = null
) : BaseColumns {
    companion object {
        const val TABLE_NAME = "db_device_list"

        const val COLUMN_NAME_DEVICE_AREA = "device_area"
        const val COLUMN_NAME_DEVICE_VERSION = "device_version"
        const val COLUMN_NAME_DEVICE_JSON_DATA = "device_json_data"
        const val COLUMN_NAME_LAST_UPDATE_TIME = "update_time"
    }
}
