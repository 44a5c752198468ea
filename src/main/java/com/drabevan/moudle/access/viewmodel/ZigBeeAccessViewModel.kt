/*
 * Gateway queries for a sub-device. The class finds the gateways supported at a position for a
 * model, finds the gateways supported for a model and area, and sends an identify command to one
 * gateway. Each request posts its response to its own LiveData, so observers of one list never see
 * the other list's results.
 */
package com.drabevan.moudle.access.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.base.viewmodel.BaseViewModel
import com.drabevan.moudle.access.exception.errorReturn
import com.drabevan.moudle.access.model.entity.SupportGatewayInfo
import com.drabevan.moudle.access.model.repository.DeviceDepository

class ZigBeeAccessViewModel : BaseViewModel() {

    private val mDepository by lazy {  DeviceDepository() }

    /**
     * Never changed in this class, so every loadData call asks for the first page.
     */
    private var pageStartIndex = 0

    val supportGatewayInfos by lazy {  MutableLiveData<ApiResponseWithJava<List<SupportGatewayInfo>?>>() }
    val supportGatewayList by lazy {  MutableLiveData<ApiResponseWithJava<List<SupportGatewayInfo>?>>() }
    val identifyLiveData by lazy {  MutableLiveData<ApiResponseWithJava<String>>() }

    /**
     * Page size for loadData; since the start index is fixed, only the first 200 gateways are ever
     * fetched.
     */
    private val DEFAULT_PAGE_SIZE = 200

    fun loadData(positionId : String, subDeviceModel : String) {
        autoDispose(
            mDepository.getSupportGatewayByPosition(positionId, subDeviceModel, pageStartIndex, DEFAULT_PAGE_SIZE)
                .errorReturn()
                .subscribe{ response, _ ->
                    supportGatewayInfos.postValue(response)
                }
        )
    }

    fun identifyGateway(gatewayId : String) {
        autoDispose(
            mDepository.resWrite(gatewayId, JSONObject().apply {
                // The payload is {"device_identify": gatewayId}, and it is written to that same
                // gateway.
                put("device_identify", gatewayId) }
            )
                .errorReturn()
                .subscribe{ response, _ ->
                    identifyLiveData.postValue(response)
                }
        )
    }

    fun getSupportGatewayList(model: String, area: String) {
        autoDispose(
            mDepository.getSupportGatewayList(model, area)
                .errorReturn()
                .subscribe{ response, _ ->
                    supportGatewayList.postValue(response)
                }
        )
    }
}
