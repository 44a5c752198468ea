/*
 * Wraps three YsDeviceApi calls as Flowables of ApiResponseWithJava: fetching the access token,
 * checking the bind state of a serial number, and binding a device. Each public method gives
 * createRequest a lambda that builds an anonymous NetworkResource around the Flowable's emitter.
 * In that resource, getRemoteData supplies the API Single, and processResponse passes the
 * unwrapped result through unchanged, so both type arguments are the same. Nothing is built until
 * a subscriber arrives.
 */
package com.drabevan.moudle.access.model.repository

import com.drabevan.arms.base.viewmodel.BaseModel
import com.drabevan.arms.base.viewmodel.api
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.NetworkResource
import com.drabevan.moudle.access.model.api.YsDeviceApi
import com.drabevan.moudle.access.model.entity.YsAccessToken
import com.drabevan.moudle.access.model.entity.YsBindDeviceRequestBody
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single

class YsRepository : BaseModel() {
    fun getYsAccessToken(): Flowable<ApiResponseWithJava<YsAccessToken>> =
        createRequest { object : NetworkResource<YsAccessToken, YsAccessToken>(it) {
            override fun getRemoteData(): Single<ApiResponseWithJava<YsAccessToken>> =
                    api(YsDeviceApi::class.java).queryYsAccessToken()
            override fun processResponse(result: YsAccessToken): YsAccessToken = result
        } }

    /**
     * serialNo is captured by the anonymous resource, so every subscription queries the value
     * given at call time.
     */
    fun getYsBindState(serialNo: String): Flowable<ApiResponseWithJava<Boolean>> =
        createRequest { object : NetworkResource<Boolean, Boolean>(it) {
            override fun getRemoteData(): Single<ApiResponseWithJava<Boolean>> =
                    api(YsDeviceApi::class.java).queryYsBindState(serialNo)
            override fun processResponse(result: Boolean): Boolean = result
        } }

    /**
     * deviceType is the only nullable argument and is placed in the request body as given,
     * together with the other three values passed positionally.
     */
    fun bindYsDevice(serialNo: String, veryCode: String, positionId: String, deviceType: String?, ): Flowable<ApiResponseWithJava<String>> =
        createRequest { object : NetworkResource<String, String>(it) {
            override fun getRemoteData(): Single<ApiResponseWithJava<String>> =
                    api(YsDeviceApi::class.java).bindYsDevice(YsBindDeviceRequestBody(serialNo, veryCode, positionId, deviceType))
            override fun processResponse(result: String): String = result
        } }

    /**
     * A Flowable that runs the resource once per subscriber: loading first, then the result.
     */
    private fun <T> createRequest(resource: (FlowableEmitter<ApiResponseWithJava<T>>) -> NetworkResource<T, *>): Flowable<ApiResponseWithJava<T>> =
        Flowable.create({ resource(it) }, BackpressureStrategy.LATEST)
}
