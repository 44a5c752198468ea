/*
 * Retrofit endpoints for the camera devices behind YsAccessToken. They fetch an access token, bind
 * a device to the user with a typed request body, and check bind state for one device serial.
 */
package com.drabevan.moudle.access.model.api

import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.model.entity.YsAccessToken
import com.drabevan.moudle.access.model.entity.YsBindDeviceRequestBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Bind state is sent as a single deviceSerial query parameter, and its data is a Boolean rather
 * than a raw string.
 */
interface YsDeviceApi {
    /**
     * 查询萤石 access token
     */
    @GET("/app/v1.0/lumi/app/yscamera/accessToken")
    fun queryYsAccessToken(): Single<ApiResponseWithJava<YsAccessToken>>

    /**
     * 添加萤石设备到用户
     */
    @POST("/app/v1.0/lumi/app/yscamera/bind/user")
    fun bindYsDevice(@Body params: YsBindDeviceRequestBody): Single<ApiResponseWithJava<String>>

    /**
     * 查询绑定状态
     */
    @GET("/app/v1.0/lumi/app/yscamera/bindingState")
    fun queryYsBindState(@Query("deviceSerial") deviceSerial: String): Single<ApiResponseWithJava<Boolean>>
}
