/*
 * Holds one device-list entry whose integer flags two methods read as booleans, while Gson reads
 * appNotMatch through BooleanTypeAdapter.
 */
package com.drabevan.moudle.access.ui.adapter

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.JsonAdapter
import com.drabevan.external.core.gson.BooleanTypeAdapter

data class DeviceListEntity(
    val model: String = "",
    val deviceName: String = "",
    val categories: List<JSONObject>? = null,
    val isPopupTerm: Int = 0,
    val isHomekit: Int = 0,
    val ord: Int = 0,
    val pid: String = "",
    val deviceIconPath: String = "",
    val isAlternative: Int = 0,
    val terms: MutableList<String>? = null,
    @JsonAdapter(BooleanTypeAdapter::class)
    val appNotMatch: Boolean = false
){
    /**
     * The JVM getter of the isPopupTerm property is also named isPopupTerm, so this method needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("isPopupTermEnabled")
    fun isPopupTerm(): Boolean{
        return isPopupTerm == 1
    }

    /**
     * True only when isAlternative is 0; any other value, such as 1, returns false.
     */
    fun supportConfig(): Boolean{
        return isAlternative == 0
    }
}
