/*
 * Declares the Retrofit endpoints used by the Bluetooth access flow, each returning an RxJava
 * Single of ApiResponseWithJava. The calls cover batch resource read and write, paired public-key
 * and verify or confirm calls for device login and registration, server time, and binding a
 * Bluetooth device to a gateway. Every payload except the time query arrives as a raw String.
 */
package com.drabevan.module.smart_connect.model.api

import com.alibaba.fastjson.JSONObject
import com.drabevan.external.http.ApiResponseWithJava
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BleAccessApi {
    @POST("/app/v1.0/lumi/res/query/by/resourceId")
    fun resRead(@Body map: Map<String, Any>): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/res/write/batch")
    fun resWrite(@Body map: Map<String, Any>): Single<ApiResponseWithJava<String>>

    /**
     * The body is typed Any, so any object the configured converter can serialize is accepted.
     */
    @POST("/app/v1.0/lumi/dev/bluetooth/login/assure/publickey")
    fun getLoginPublicKey(@Body map: Any): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/dev/bluetooth/login/assure/verify")
    fun loginDeviceVerify(@Body map: Any): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/dev/bluetooth/reg/assure/publickey")
    fun getRegPublicKey(@Body map: Any): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/dev/bluetooth/reg/assure/confirm/app")
    fun registerAppVerify(@Body map: Any): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/dev/bluetooth/reg/assure/confirm/device")
    fun registerDeviceVerify(@Body map: Any): Single<ApiResponseWithJava<String>>

    /**
     * This is the only GET here, and its payload is parsed into a fastjson JSONObject.
     */
    @GET("/app/v1.0/lumi/app/time")
    fun getServiceTime(): Single<ApiResponseWithJava<JSONObject>>

    @POST("/app/v1.0/lumi/dev/bluetooth/send/gateway")
    fun bleDeviceBindGateway(@Body map: Map<String, Any>): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/dev/bluetooth/connect/bind/gateway")
    fun deviceBindGateway(@Body map: Map<String, Any>): Single<ApiResponseWithJava<String>>
}
