/*
 * Mutable holder for one location result; every field defaults to zero or empty.
 */
package com.drabevan.external.utils.location

data class Location(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var province: String = "",
    var city: String = "",
    var district: String = "",
    var locationId: String = "",
    var countryCode: String = "",
    var country: String = "",
    var cityId: String = ""
) {
    /**
     * Joins with no separator, so "A", "", "C" gives "AC".
     */
    fun getAddressName(): String {
        return province + city + district
    }
}
