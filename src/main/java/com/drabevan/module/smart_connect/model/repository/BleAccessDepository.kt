/*
 * Builds fastjson request bodies for the BleAccessApi endpoints and returns each call as an RxJava
 * Single subscribed on the io scheduler, so nothing runs until a caller subscribes. Most methods
 * map their arguments one-to-one into a body, and getRegPublicKey also strips colons from the MAC.
 * getGatewayAccessInfo chains the resource helpers: it writes one resource through resRes, waits
 * five seconds and reads five resources through resRead. It then flattens the reply into an
 * id-to-value object and hands those values to SubDeviceJoinUtil.zigBeeAccess to get bytes.
 * getServiceTime never fails and falls back to the local clock.
 */
package com.drabevan.module.smart_connect.model.repository

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.drabevan.arms.base.viewmodel.BaseModel
import com.drabevan.arms.base.viewmodel.api
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.utils.json.toList
import com.drabevan.module.smart_connect.model.api.BleAccessApi
import com.drabevan.module.smart_connect.model.ble.join.SubDeviceJoinUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BleAccessDepository : BaseModel() {
    fun getRegPublicKey(
        mac: String,
        deviceId: String,
        modelId: String,
        oobEnable: Int,
        passcodeLen: Int,
        caSupport: Int,
        ioCapacity: Int
    ): Single<ApiResponseWithJava<String>> = api<BleAccessApi>()
        .getRegPublicKey(JSONObject().also {
            it["deviceId"] = deviceId
            it["modelId"] = modelId
            it["oobEnable"] = oobEnable
            it["passcodeLen"] = passcodeLen
            it["caSupport"] = caSupport
            it["ioCapacity"] = ioCapacity
            // Colons are removed only when present, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF",
            // while an empty or already bare MAC is sent unchanged.
            it["mac"] = if (!TextUtils.isEmpty(mac) && mac.contains(":")) mac.replace(":", "") else mac
        }).subscribeOn(Schedulers.io())


    fun registerAppVerify(
        deviceId: String,
        devicePublicKey: String
    ): Single<ApiResponseWithJava<String>> = api<BleAccessApi>().registerAppVerify(JSONObject().also {
        it["deviceId"] = deviceId
        it["devicePublicKey"] = devicePublicKey
    }).subscribeOn(Schedulers.io())

    fun registerDeviceVerify(
        deviceId: String,
        deviceConfirm: String,
        deviceRand: String,
        securityCode: String,
        positionId: String
    ): Single<ApiResponseWithJava<String>> =
        api<BleAccessApi>().registerDeviceVerify(JSONObject().also {
            it["positionId"] = positionId
            it["deviceId"] = deviceId
            it["deviceConfirm"] = deviceConfirm
            it["deviceRand"] = deviceRand
            it["securityCode"] = securityCode
        }).subscribeOn(Schedulers.io())

    fun getLoginPublicKey(
        deviceId: String
    ): Single<ApiResponseWithJava<String>> = api<BleAccessApi>()
        .getLoginPublicKey(JSONObject().also {
            it["deviceId"] = deviceId
        }).subscribeOn(Schedulers.io())

    fun loginDeviceVerify(
        deviceId: String,
        devicePublicKey: String
    ): Single<ApiResponseWithJava<String>> = api<BleAccessApi>().loginDeviceVerify(JSONObject().also {
        it["deviceId"] = deviceId
        it["devicePublicKey"] = devicePublicKey
    }).subscribeOn(Schedulers.io())

    /**
     * 获取网关添加子设备信息（zigbee）
     */
    fun getGatewayAccessInfo(gatewayDid: String, info: JSONObject): Single<ByteArray> {
        val jsonObject = JSONObject()
        // The value is the two fields joined by an underscore: installcode "1234" and mac "00AA"
        // give "1234_00AA". A missing field is interpolated as the text "null".
        jsonObject["8.0.2196"] = "${info["installcode"]}_${info["mac"]}"
        return resRes(did = gatewayDid, data = jsonObject)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // The write response is not inspected. The read is issued five seconds after the
                // write Single succeeds, and a failed write skips the read and propagates the
                // error.
                Single.timer(5, TimeUnit.SECONDS)
                    .flatMap {
                        resRead(gatewayDid, mutableListOf("8.0.2157", "8.0.2193", "8.0.2024", "8.0.2194", "8.0.2195"))
                    }
            }.map {
                val requestJSONArray = JSONObject()
                // Each element is expected to carry resourceId and value. Null data leaves the
                // object empty, and a repeated resourceId keeps the last value.
                it.data?.toList(JSONObject::class.java)?.run {
                    for (resource in this) {
                        requestJSONArray[resource.getString("resourceId")] = resource.getString("value")
                    }
                }
                requestJSONArray
            }
            .map {
                // getString returns null for an id absent from the reply, and that null is passed
                // on to zigBeeAccess unchanged.
                val panId = it.getString("8.0.2157")
                val expanId = it.getString("8.0.2193")
                val channel = it.getString("8.0.2024")
                val nwk_key = it.getString("8.0.2194")
                val shortAddr = it.getString("8.0.2195")
                SubDeviceJoinUtil.zigBeeAccess(panId, expanId, channel, nwk_key, shortAddr)
            }
    }

    fun deviceBindGateway(did: String, gatewayDid: String, info: JSONObject): Single<ApiResponseWithJava<String>> {
        // Writes into the caller's JSONObject, so the passed info still holds did and pid after
        // the call; pid holds the gateway did.
        info["did"] = did
        info["pid"] = gatewayDid
        return api<BleAccessApi>().deviceBindGateway(info).subscribeOn(Schedulers.io())
    }

    fun bleDeviceBindGateway(
        did: String,
        currentGatewayId: String,
        gatewayDid: List<String>,
        fwVer: String,
        hwVer: String
    ): Single<ApiResponseWithJava<String>> = api<BleAccessApi>().bleDeviceBindGateway(JSONObject().also {
        it["did"] = did
        it["gatewayIds"] = gatewayDid
        it["currentGatewayId"] = currentGatewayId
        it["fwVer"] = fwVer
        it["hwVer"] = hwVer
    }).subscribeOn(Schedulers.io())


    fun resRes(did: String, data: JSONObject): Single<ApiResponseWithJava<String>> =
        api<BleAccessApi>().resWrite(
            JSONObject().also {
                // Produces {"subjects":[{"subjectId":did,"data":data}]}, with one subject per
                // call.
                it["subjects"] = JSONArray().also { array ->
                    array.add(JSONObject().also { resObj ->
                        resObj["subjectId"] = did
                        resObj["data"] = data
                    })
                }
            }).subscribeOn(Schedulers.io())

    fun resRead(did: String, dataList: List<String>): Single<ApiResponseWithJava<String>> =
        api<BleAccessApi>().resRead(
            JSONObject().also {
                // Produces {"data":[{"subjectId":did,"options":dataList}]}, where options lists
                // the resource ids to read.
                val obj = JSONObject()
                obj["subjectId"] = did
                obj["options"] = dataList
                it["data"] = mutableListOf(obj)
            }).subscribeOn(Schedulers.io())

    fun getServiceTime(): Single<Long> = api<BleAccessApi>().getServiceTime()
        .subscribeOn(Schedulers.io())
        .map { it.data.getLongValue("timeStamp") }
        .onErrorReturnItem(System.currentTimeMillis())
}
