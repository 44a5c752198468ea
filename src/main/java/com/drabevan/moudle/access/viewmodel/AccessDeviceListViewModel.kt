/*
 * Backs the device-access screens with four LiveData streams: grouped device lists, search
 * results, access-protocol JSON and QR-code decode results, each wrapped in ApiResponseWithJava.
 * Remote calls go through DeviceDepository, and grouped lists are also cached per area through
 * DBAccessRepository. getCategoriesList first posts the cached list as a loading response, then
 * zips categories with devices, reshapes them in covertData, stores successful results and posts
 * them. querySupportAccessConfig feeds into queryAccessConfig, which updates
 * AccessPageRouteManager and may send the user to the access-failure page. Every subscription is
 * handed to autoDispose.
 */
package com.drabevan.moudle.access.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.base.viewmodel.BaseViewModel
import com.drabevan.moudle.access.exception.errorReturn
import com.drabevan.moudle.access.model.database.DBAccessRepository
import com.drabevan.moudle.access.model.repository.DeviceDepository
import com.drabevan.moudle.access.toJsonStr
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListEntity
import com.drabevan.moudle.access.ui.adapter.DeviceListEntity
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccessDeviceListViewModel : BaseViewModel() {

    /**
     * 设备分组列表数据
     */
    val accessDeviceListLiveData by lazy { MutableLiveData<ApiResponseWithJava<MutableList<DeviceCategoryListEntity>>>() }

    /**
     * 根据分类或设备名称查询的设备
     */
    val searchDeviceListLiveData by lazy { MutableLiveData<ApiResponseWithJava<MutableList<DeviceListEntity>>>() }

    /**
     * 接入协议数据
     */
    val accessConfigJsonLiveData by lazy { MutableLiveData<ApiResponseWithJava<String>>() }

    /**
     * 二维码解析
     */
    val accessQrCodeLiveData by lazy { MutableLiveData<ApiResponseWithJava<String>>() }

    /**
     * Created on first use, so a ViewModel that never loads or caches data builds neither
     * repository.
     */
    private val depository by lazy { DeviceDepository() }
    private val dbDepository by lazy { DBAccessRepository() }

    fun getCategoriesList(area: String) {
        // 先查询缓存数据
        getDeviceListByDB(area)
        // zipWith waits for both the category and the device request before covertData runs. If
        // either request fails, the zip fails and onErrorReturn turns that error into a response.
        depository.queryAccessCategories()
            .zipWith(depository.queryAccessDevices(area, "", ""),
                { categories, devices -> this.covertData(categories, devices) })
            .onErrorReturn(errorReturn())
            .subscribe { response: ApiResponseWithJava<MutableList<DeviceCategoryListEntity>>, _: Throwable? ->
                if (response.isSuccess()) {
                    // Only successful results are cached, always with an empty version string.
                    updateOrInsert2DB(
                        area,
                        "",
                        response.data
                    )
                }
                // Failed responses are posted too, so observers see the error after the cached
                // loading state.
                accessDeviceListLiveData.postValue(response)
            }.autoDispose()
    }

    /**
     * Reads the cached grouped list for this area on an IO thread and posts it marked as loading,
     * so observers can tell it apart from a network result. A null cache gives loading(null).
     */
    private fun getDeviceListByDB(area: String) {
        Single.create(SingleOnSubscribe<ApiResponseWithJava<MutableList<DeviceCategoryListEntity>>> {
            var list = dbDepository.queryDeviceListDataByArea(getApplicationContext(), area)
            it.onSuccess(ApiResponseWithJava.loading(list?.toMutableList()))
        })
            .subscribeOn(Schedulers.io())
            .onErrorReturn(errorReturn())
            .subscribe { response, _ ->
                accessDeviceListLiveData.postValue(response)
            }
            .autoDispose()
    }

    /**
     * Runs the write on an IO thread. The returned Boolean is ignored, and failures are only
     * printed.
     */
    private fun updateOrInsert2DB(
        area: String,
        version: String,
        deviceList: MutableList<DeviceCategoryListEntity>
    ) {
        Single.create(SingleOnSubscribe<Boolean> {
            it.onSuccess(
                dbDepository.updateOrInsertDeviceList(
                    getApplicationContext(),
                    area,
                    version,
                    deviceList
                )
            )
        })
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
            .autoDispose()
    }

    /**
     * 设备分类 与 设备列表进行数据匹配
     */
    private fun covertData(
        data: ApiResponseWithJava<MutableList<DeviceCategoryListEntity>>,
        data2: ApiResponseWithJava<MutableList<DeviceListEntity>>
    ): ApiResponseWithJava<MutableList<DeviceCategoryListEntity>> {
        // Changes data in place and returns the same object. If either response has null data, it
        // comes back unchanged.
        if (data.data != null && data2.data != null) {
            data.data?.forEach { first ->
                if (first.children.isNullOrEmpty()) {
                    // A top-level category without children gets one child with its own id and
                    // label, so devices tagged with the top-level id still match.
                    first.children = mutableListOf(
                        DeviceCategoryListEntity(
                            id = first.id,
                            label = first.label
                        )
                    )
                }
                first.children?.forEach { childrensFirst ->
                    val deviceList = data2.data?.filter {
                        it.categories?.any { category ->
                            category.getString("id") == childrensFirst.id
                        } ?: false
                    }
                    childrensFirst.deviceListList = deviceList?.toMutableList()
                }
                // Each child becomes two entries: a copy with isHeader = true, then the child
                // itself. For example, [A, B] becomes [A-header, A, B-header, B]. The copy is made
                // after deviceListList is set, so both entries carry the same device list.
                var newList = mutableListOf<DeviceCategoryListEntity>()
                first.children?.map { childrensFirst ->
                    newList.add(
                        childrensFirst.copy(
                            isHeader = true
                        )
                    )
                    newList.add(childrensFirst)
                }
                first.children = newList
            }
            // Drops header/item pairs whose device list is null or empty, then drops top-level
            // categories left with no children.
            data.data?.removeAll { firstList ->
                firstList.children?.removeAll { secondList ->
                    secondList.deviceListList.isNullOrEmpty()
                }
                firstList.children.isNullOrEmpty()
            }
        }
        return data
    }

    /**
     * 按分类或设备名称查询设备列表
     */
    fun getDeviceListByCategory(area: String, category: String = "", deviceName: String = "") {
        // With the default empty category and name, this searches the whole area. The response is
        // posted whether it succeeds or fails.
        depository.queryAccessDevices(area, category, deviceName)
            .onErrorReturn(errorReturn())
            .subscribe { response: ApiResponseWithJava<MutableList<DeviceListEntity>>?, _: Throwable? ->
                searchDeviceListLiveData.postValue(response)
            }.autoDispose()
    }

    /**
     * Looks up devices by models and pids and uses only the first result.
     */
    fun querySupportAccessConfig(
        area: String,
        models: MutableList<String>,
        pids: MutableList<String>,
        function: ((String) -> Unit)? = null
    ) {
        depository.queryAccessDevices(area, "", "", models, pids)
            .onErrorReturn(errorReturn())
            .subscribe { res, _ ->
                val device = res.data.firstOrNull()
                // A supported device leads to fetching the protocol by its model, with the
                // caller's callback passed on.
                if (device?.supportConfig() == true) {
                    queryAccessConfig(device.model, function = function)
                } else {
                    // 搜索不到支持接入的model数据，跳转接入失败结果页
                    val pid = pids.firstOrNull() ?: ""
                    // When the lists are empty, the failure-page payload carries empty model and
                    // pid.
                    val model = models.firstOrNull() ?: ""
                    DeviceJoinService.gotoAccessFailPage(
                        10011,
                        DeviceListEntity(model = model, pid = pid).toJsonStr()
                    )
                }
            }
            .autoDispose()
    }

    /**
     * 获取对应接入协议的json
     */
    fun queryAccessConfig(
        tag: String,
        sdkVersion: String = "2.1", //sdk版本支持，默认2.1
        configVersion: String = "",
        function: ((String) -> Unit)? = null
    ) {
        // 先置原先数据为null，表示正在加载
        accessConfigJsonLiveData.value = ApiResponseWithJava.loading(null)
        // observeOn runs the map step on the main thread. For successful responses only, that step
        // stores the JSON in AccessPageRouteManager and invokes the callback. The !! assumes a
        // successful response always carries data.
        depository.queryAccessConfig(tag, sdkVersion, configVersion)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (it.isSuccess()) {
                    val jsonData = it.data
                    AccessPageRouteManager.updateJsonData(jsonData!!)
                    function?.invoke(jsonData)
                }
                return@map it
            }
            .onErrorReturn(errorReturn())
            .subscribe { response, _ ->
                if (response.isSuccess()) {
                    // This check happens after updateJsonData has received this JSON. When
                    // "ble_doorlock" is listed, the raw JSON goes to the failure page and
                    // observers receive otherError instead of the protocol. The return skips the
                    // normal post.
                    if (AccessPageRouteManager.accessModeList?.contains("ble_doorlock") == true) {
                        DeviceJoinService.gotoAccessFailPage(
                            10011,
                            response.data
                        )
                        // ble_doorlock 接入统一走接入失败页面处理，不走接入流程
                        accessConfigJsonLiveData.postValue(ApiResponseWithJava.otherError("", ""))
                        return@subscribe
                    }
                } else if (response.isApiError()) {
                    // A numeric tag such as "1234" is treated as a pid, and any other tag such as
                    // "abc" as a model. Only API errors lead to the failure page.
                    val device = if (tag.toIntOrNull() != null) {
                        DeviceListEntity(pid = tag)
                    } else {
                        DeviceListEntity(model = tag)
                    }
                    DeviceJoinService.gotoAccessFailPage(
                        10011,
                        device.toJsonStr()
                    )
                }
                // Every other case is posted unchanged, including failures that are not API
                // errors.
                accessConfigJsonLiveData.postValue(response)
            }
            .autoDispose()
    }

    /**
     * 二维码解析
     */
    fun decryptQRCode(
        qrCode: String,
        sdkVersion: String? = "2.1", //sdk版本支持，默认2.1
        configVersion: String? = "",
    ) {
        // Nullable version arguments are passed to the repository as given, and the result is
        // posted unchanged.
        depository.decryptQRCode(qrCode, sdkVersion, configVersion)
            .onErrorReturn(errorReturn())
            .subscribe { response, _ ->
                accessQrCodeLiveData.postValue(response)
            }
            .autoDispose()
    }
}
