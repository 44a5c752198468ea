/*
 * Request body for binding a device; @field puts each SerializedName on the backing field, where
 * Gson reads it, so the JSON keys match these names.
 */
package com.drabevan.moudle.access.model.entity

import com.google.gson.annotations.SerializedName

data class YsBindDeviceRequestBody(
    @field:SerializedName("deviceSerial")
    val deviceSerial: String? = "",
    @field:SerializedName("validateCode")
    val validateCode: String? = "",
    @field:SerializedName("positionId")
    val positionId: String? = "",
    @field:SerializedName("model")
    val model: String? = "",
)
