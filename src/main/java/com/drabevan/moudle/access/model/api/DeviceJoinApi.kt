/*
 * Retrofit endpoints used while joining a device. They cover bind keys, starting and stopping
 * sub-device pairing, device detail and bind state queries, QR code decryption, resource writes,
 * binding a gateway to the user, and finding supported gateways. Most responses carry a raw
 * string, leaving parsing to the caller. Parameters are MutableMap<String, Any>, which is
 * invariant in its value type, so no wildcard appears without @JvmSuppressWildcards.
 */
package com.drabevan.moudle.access.model.api

import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.model.entity.SupportGateway
import com.drabevan.moudle.access.model.entity.SupportGatewayInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * getBindKey takes its body as Any, so whatever object the caller passes is serialized by the
 * configured converter. getSupportGatewayList declares its data as a nullable list, so callers
 * must handle a successful response with no gateways.
 */
interface DeviceJoinApi {

    @POST("/app/v1.0/lumi/dev/bindkey")
    fun getBindKey(@Body params: Any): Single<ApiResponseWithJava<String>>

    @GET("/app/v1.0/lumi/dev/subdevice/connect/info")
    fun querySubDeviceConnectInfo(@QueryMap params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    /**
     * 开启子设备配网
     */
    @POST("/app/v1.0/lumi/dev/connect/subdevice/start")
    fun enableSubDeviceConnect(@Body params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    /**
     * 停止子设备配网
     */
    @POST("/app/v1.0/lumi/dev/connect/subdevice/stop")
    fun disableSubDeviceConnect(@Body params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    @GET("/app/v1.0/lumi/app/dev/query/detail")
    fun queryDeviceDetail(@QueryMap params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    @GET("/app/v1.0/lumi/position/gateway/support/new")
    fun getSupportGatewayByPosition(@QueryMap params: MutableMap<String, Any>): Single<ApiResponseWithJava<SupportGateway>>

    @POST("/app/v1.0/lumi/app/dev/nb/decrypt")
    fun decryptQRCode(@Body params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    @GET("/app/v1.0/lumi/dev/bind/query")
    fun queryBindState(@QueryMap params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/res/write")
    fun resWrite(@Body params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    @POST("/app/v1.0/lumi/dev/bind/user")
    fun bindDGateway2User(@Body params: MutableMap<String, Any>): Single<ApiResponseWithJava<String>>

    @GET("/app/v1.0/lumi/app/dev/query/support/gateway")
    fun getSupportGatewayList(@QueryMap params: MutableMap<String, Any>): Single<ApiResponseWithJava<List<SupportGatewayInfo>?>>
}
