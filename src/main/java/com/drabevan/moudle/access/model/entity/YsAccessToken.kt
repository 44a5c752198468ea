/*
 * Holds an access token and its expiry time, which Gson maps from the keys accessToken and
 * expireTime.
 */
package com.drabevan.moudle.access.model.entity

import com.google.gson.annotations.SerializedName

data class YsAccessToken(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("expireTime")
    val expireTime: Long = 0L
)
