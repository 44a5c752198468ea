/*
 * Retrofit endpoints for the device access screens. They list supported devices and categories,
 * and fetch access and custom view configuration. Each returns a Single of ApiResponseWithJava,
 * and the configuration calls hand back a raw string for the caller to parse.
 */
package com.drabevan.moudle.access.model.api

import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListParentEntity
import com.drabevan.moudle.access.ui.adapter.DeviceListEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> free of wildcard types in the Java signatures, because Retrofit rejects
 * parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface DeviceApi {
    @GET("/app/v1.0/lumi/app/dev/support/devices")
    fun queryAccessDevices(@QueryMap params: Map<String, Any>): Single<ApiResponseWithJava<MutableList<DeviceListEntity>>>

    @GET("/app/v1.0/lumi/app/dev/categories")
    fun queryAccessCategories(@QueryMap params: Map<String, Any>): Single<ApiResponseWithJava<DeviceCategoryListParentEntity>>

    /**
     * 获取配网配置
     */
    @POST("/app/v1.0/lumi/app/view/net/config/query")
    fun queryAccessConfig(@Body params: Map<String, Any>): Single<ApiResponseWithJava<String>>


    @POST("/app/v1.0/lumi/app/view/custom/config")
    fun viewCustomConfig(@Body params: Any): Single<ApiResponseWithJava<String>>
}
