/*
 * A region with id and time zone; Gson maps enRegion to the JSON key en_region, and clickable
 * defaults to true.
 */
package com.drabevan.external.model.entity

import com.google.gson.annotations.SerializedName

data class RegionTimeZoneEntity(
    var id:String?=null,
    var region: String? = "",
    @SerializedName("en_region")
    var enRegion: String? = "",
    var timeZone: String? = "",
    /**
     * 是否可以被点击，默认true可以被点击
     */
    var clickable: Boolean? = true,)
