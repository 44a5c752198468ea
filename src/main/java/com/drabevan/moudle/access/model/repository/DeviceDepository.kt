/*
 * Builds request parameters for device-access lookups and writes, sends them through the DeviceApi
 * or DeviceJoinApi service obtained from api(), and returns each reply as an RxJava Single. Every
 * method except decryptQRCode subscribes on the io scheduler and observes on the Android main
 * thread, while decryptQRCode only subscribes on io. Two methods reshape the reply: they copy its
 * status with ApiResponseWithJava.copyStatus and then lift a nested list out of the data. The
 * class declares no fields, so its calls do not depend on each other's order.
 */
package com.drabevan.moudle.access.model.repository

import com.alibaba.fastjson.JSONObject
import com.drabevan.arms.base.viewmodel.BaseModel
import com.drabevan.arms.base.viewmodel.api
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.model.api.DeviceApi
import com.drabevan.moudle.access.model.api.DeviceJoinApi
import com.drabevan.moudle.access.model.entity.SupportGateway
import com.drabevan.moudle.access.model.entity.SupportGatewayInfo
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListEntity
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListParentEntity
import com.drabevan.moudle.access.ui.adapter.DeviceListEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeviceDepository : BaseModel() {

    //获取子设备支持的网关
    fun getSupportGatewayByPosition(
        positionId: String,
        model: String,
        startIndex: Int,
        pageSize: Int,
    ): Single<ApiResponseWithJava<List<SupportGatewayInfo>?>> {
        val params = JSONObject()
        params["positionId"] = positionId
        params["model"] = model
        params["startIndex"] = startIndex
        // The page length is sent under the key size, not pageSize.
        params["size"] = pageSize
        return api(DeviceJoinApi::class.java).getSupportGatewayByPosition(params)
            .map { response ->
                val result = ApiResponseWithJava.copyStatus<List<SupportGatewayInfo>>(response)
                // Data is filled only for a successful reply, and a failed reply passes on the
                // status copied above without gateway data set here.
                if (response.isSuccess) {
                    result.data = response.data?.gateways
                    // A successful reply whose gateways list is null or has zero items is turned
                    // into EMPTY, so an empty result is not reported as plain success.
                    if (result.data.isNullOrEmpty()) {
                        result.status = ApiResponseWithJava.Status.EMPTY
                    }
                }
                result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //获取功能相关的网关推荐
    fun getSupportGatewayList(model: String, area: String): Single<ApiResponseWithJava<List<SupportGatewayInfo>?>> {
        // The model goes under subjectModel here, and the reply is passed on unchanged, without
        // the EMPTY mapping used above.
        val params = JSONObject()
        params["subjectModel"] = model
        params["area"] = area
        return api(DeviceJoinApi::class.java).getSupportGatewayList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun queryAccessCategories(): Single<ApiResponseWithJava<MutableList<DeviceCategoryListEntity>>> {
        // No filters are sent, and the map stays empty.
        val params = mutableMapOf<String, Any>()

        return api(DeviceApi::class.java).queryAccessCategories(params)
            .map { response ->
                val result = ApiResponseWithJava.copyStatus<MutableList<DeviceCategoryListEntity>>(response)
                // Categories are copied whatever the status, with no EMPTY mapping, and a null
                // data or null categories gives null data.
                result.data = response.data?.categories?.toMutableList()
                result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun queryAccessDevices(area: String, category: String?, deviceName: String?, deviceModels: List<String>? = null, pids: List<String>? = null): Single<ApiResponseWithJava<MutableList<DeviceListEntity>>> {
        val params = mutableMapOf<String, Any>()
        params["area"] = area
        // Optional filters are left out when null or blank, and model and pid lists are joined
        // with commas, so listOf("a", "b") is sent as "a,b".
        if (!category.isNullOrBlank()) {
            params["category"] = category
        }
        if (!deviceName.isNullOrBlank()) {
            params["deviceName"] = deviceName
        }
        if (!deviceModels.isNullOrEmpty()) {
            params["models"] = deviceModels.joinToString(",")
        }
        if (!pids.isNullOrEmpty()) {
            params["pids"] = pids.joinToString(",")
        }
        // ignoredAppVer is sent as true on every call.
        params["ignoredAppVer"] = true

        return api(DeviceApi::class.java).queryAccessDevices(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun queryAccessConfig(tag: String, sdkVersion: String, configVersion: String): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["tag"] = tag
        params["sdkVersion"] = sdkVersion
        params["configVersion"] = configVersion

        return api(DeviceApi::class.java).queryAccessConfig(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same request as DeviceJoinDepository.resWrite, except that the result is delivered on the
     * main thread.
     */
    fun resWrite(did: String, data: JSONObject): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["subjectId"] = did
        params["data"] = data
        return api(DeviceJoinApi::class.java).resWrite(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun decryptQRCode(qrCode: String, sdkVersion: String? = null, configVersion: String? = null): Single<ApiResponseWithJava<String>> {
        val params = JSONObject()
        params["encodeText"] = qrCode
        // Both versions are put even when null, unlike the blank checks in queryAccessDevices.
        params["sdkVersion"] = sdkVersion
        params["configVersion"] = configVersion
        // No observeOn here, so the caller decides which thread handles the decrypted text.
        return api(DeviceJoinApi::class.java).decryptQRCode(params)
            .subscribeOn(Schedulers.io())
    }

}
