/*
 * Binds a virtual device to the user at a position, then fetches that device's details and posts
 * the outcome to virtualAccessLiveData.
 */
package com.drabevan.moudle.access.viewmodel

import androidx.lifecycle.MutableLiveData

import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.base.viewmodel.BaseViewModel
import com.drabevan.moudle.access.exception.errorReturn
import com.drabevan.moudle.access.model.repository.DeviceJoinDepository

class VirtualAccessViewModel : BaseViewModel() {

    private val depository by lazy {  DeviceJoinDepository() }

    val virtualAccessLiveData by lazy {  MutableLiveData<ApiResponseWithJava<String>>() }

    fun bindVirtualDevice(did : String, positionId : String, area : String) {
        // The bind result is discarded. The detail query gets the id with quotes added, so abc is
        // sent as "abc", quotes included. postValue lets the response arrive off the main thread.
        autoDispose(
            depository.bindDGateway2User(did, positionId)
                .flatMap { depository.queryDeviceDetail(mutableListOf("\"${did}\""), area) }
                .errorReturn()
                .subscribe{ response, _ ->
                    virtualAccessLiveData.postValue(response)
                }
        )
    }
}
