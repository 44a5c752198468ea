/*
 * Wraps the DeviceJoinApi calls for getting a bind key, checking bind state, binding a gateway,
 * reading device details, and opening or closing sub-device joining on a gateway. Each method
 * packs its arguments into a fastjson JSONObject, calls the service and subscribes on the io
 * scheduler. None of them calls observeOn, so the caller must move results to the main thread
 * before touching the UI. Every reply is typed as a String payload, which leaves parsing to the
 * caller.
 */
package com.drabevan.moudle.access.model.repository

import com.alibaba.fastjson.JSONObject
import com.drabevan.arms.base.viewmodel.BaseModel
import com.drabevan.arms.base.viewmodel.api
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.model.api.DeviceJoinApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DeviceJoinDepository : BaseModel() {

    /**
     * Each optional text is sent only when it is not blank, and baseUrl has no default yet a blank
     * value is still left out, going under the key appUrl otherwise.
     */
    fun getBindKey(positionId: String, connectType: String = "", deviceCipherText: String = "", devicePlainText: String = "", baseUrl: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["positionId"] = positionId

        if (connectType.isNotBlank()) {
            params["connectType"] = connectType
        }

        if (deviceCipherText.isNotBlank()) {
            params["deviceCipherText"] = deviceCipherText
        }

        if (devicePlainText.isNotBlank()) {
            params["devicePlainText"] = devicePlainText
        }

        if (baseUrl.isNotBlank()) {
            params["appUrl"] = baseUrl
        }

        return api(DeviceJoinApi::class.java).getBindKey(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the bind key to the same queryBindState endpoint that queryBindStateByDid calls with a
     * did instead.
     */
    fun queryBindState(bindKey: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["bindKey"] = bindKey

        return api(DeviceJoinApi::class.java).queryBindState(params)
            .subscribeOn(Schedulers.io())
    }

    fun queryBindStateByDid(did: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["did"] = did

        return api(DeviceJoinApi::class.java).queryBindState(params)
            .subscribeOn(Schedulers.io())
    }

    fun bindDGateway2User(did: String, positionId: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["did"] = did
        params["positionId"] = positionId

        return api(DeviceJoinApi::class.java).bindDGateway2User(params)
            .subscribeOn(Schedulers.io())
    }

    fun queryDeviceDetail(dids: List<String>, area: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        // The dids list is put as a list, not joined with commas as in
        // DeviceDepository.queryAccessDevices.
        params["dids"] = dids
        params["area"] = area

        return api(DeviceJoinApi::class.java).queryDeviceDetail(params)
            .subscribeOn(Schedulers.io())
    }

    fun enableSubDeviceConnect(gatewayDid: String, installCode: String = "", timeout: Int = 0): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["did"] = gatewayDid

        // timeout is sent only when it is positive, so the default 0 leaves it out.
        if (timeout > 0) {
            params["timeout"] = timeout
        }

        // An install code selects type 0 and is sent along, and without one type 1 is sent, so
        // enableSubDeviceConnect("g1", timeout = 60) sends did g1, timeout 60 and type 1.
        if (installCode.isNotBlank()) {
            params["installCode"] = installCode
            params["type"] = 0
        } else {
            params["type"] = 1
        }

        return api(DeviceJoinApi::class.java).enableSubDeviceConnect(params)
            .subscribeOn(Schedulers.io())
    }

    fun disableSubDeviceConnect(gatewayDid: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        // Closing needs only the gateway did, with no type or timeout.
        params["did"] = gatewayDid

        return api(DeviceJoinApi::class.java).disableSubDeviceConnect(params)
            .subscribeOn(Schedulers.io())
    }

    fun querySubDeviceConnectInfo(did: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["did"] = did

        return api(DeviceJoinApi::class.java).querySubDeviceConnectInfo(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same body as DeviceDepository.resWrite, but without switching delivery to the main thread.
     */
    fun resWrite(did: String, data: JSONObject): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["subjectId"] = did
        params["data"] = data

        return api(DeviceJoinApi::class.java).resWrite(params)
            .subscribeOn(Schedulers.io())
    }

}
