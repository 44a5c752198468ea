/*
 * Holds one country entry of codes, name, shortPhone and subordinates; every field is nullable
 * with a default, and clickable starts true.
 */
package com.drabevan.external.model.entity

data class CountryEntity(
    var areaCode: String? = "",
    var name: String? = "",
    var deployEnvCode: String? = "",
    var countryCode: String? = "",
    var shortPhone: String? = "",
    var supportDeviceArea: String? = "",
    //是否可以被点击，默认true可以被点击
    var clickable: Boolean? = true,
    var subordinates: List<String>? = arrayListOf(),
)
