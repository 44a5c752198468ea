/*
 * Acts as the entry point that host code calls to start the device-access flow, using one shared
 * instance from the companion holder. Each launch method drops repeated calls, stores the result
 * callback and pushes home, room and server values into DeviceJoinService. It then configures
 * DeviceJoinService and ARouter through initSDK. The two tag-based launches fetch an access config
 * from DeviceDepository and load it into AccessPageRouteManager, then route to the main activity
 * at the resolved first page or open the failure page. The list launch routes straight to the
 * device list.
 */
package com.drabevan.moudle.access

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.RouteRegister
import com.drabevan.arms.utils.SingletonHolder
import com.drabevan.external.LumiConfigWrapper
import com.drabevan.moudle.access.callback.LMWebCallback
import com.drabevan.moudle.access.callback.LumiResultCallBack
import com.drabevan.moudle.access.exception.errorReturn
import com.drabevan.moudle.access.exception.toApiException
import com.drabevan.moudle.access.model.repository.DeviceDepository
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.adapter.DeviceListEntity
import com.drabevan.moudle.access.utils.isDoubleClick

class LMAccessSDKManager private constructor() {

    /**
     * Each launch call replaces this, and passing no callback sets it to null, so only the most
     * recent launch's callback is kept.
     */
    internal var apiCallBack: LumiResultCallBack? = null
    /**
     * Set only through gotoWebPage; this class stores it without calling it.
     */
    internal var gotoWeb: LMWebCallback? = null

    /**
     * Built on first use, which only the two config-querying launches trigger.
     */
    private val depository by lazy { DeviceDepository() }

    /**
     * The private constructor leaves this holder's factory as the only way to create the manager.
     */
    companion object : SingletonHolder<LMAccessSDKManager>(::LMAccessSDKManager)

    /**
     * Read from LumiConfigWrapper on every access rather than cached here, as is isDebug below.
     */
    val app: Context
        get() = LumiConfigWrapper.app

    val isDebug: Boolean
        get() = LumiConfigWrapper.debuggable

    /**
     * Forwards the id to DeviceJoinService without touching this manager's own state.
     */
    fun setPositionTimeZone(timeZoneId: String) {
        DeviceJoinService.setPositionZoneId(timeZoneId)
    }

    /**
     * 由外部传入 deviceTag，跳到相应的设备已接入页面, 如果传入 deviceTag 不存在，则运行失败 page
     */
    fun gotoAccessConfigModule(context: Context, deviceTag: String, homeId: String, roomId: String = homeId, coapServer: String, apiCallBack: LumiResultCallBack? = null) {
        // A call that isDoubleClick judges a repeat returns before the callback or any
        // DeviceJoinService value is changed.
        if (isDoubleClick(this)) {
            return
        }
        this.apiCallBack = apiCallBack
        DeviceJoinService.setPositionId(homeId) //home_id必传
        // When roomId is left at its default it equals homeId, so home "h1" also sets room "h1".
        DeviceJoinService.setRoomId(roomId)
        DeviceJoinService.setCoapServer(coapServer)

        // Server, image prefix, area and routes are configured here, before the config query runs.
        initSDK(app)

        // Queries with the fixed version "2.1" and an empty third argument; the first lambda
        // handles responses and the second handles thrown errors.
        depository.queryAccessConfig(deviceTag, "2.1", "").errorReturn()
            .subscribe({
                        if (it.isSuccess()) {
                            AccessPageRouteManager.updateJsonData(it.data)
                            // A null or blank next page means the config gives no route from the
                            // first page, and this is reported as failure 10011 carrying the tag
                            // as JSON.
                            val nextPageId = AccessPageRouteManager.getNextPageId("/access/firstPage")
                            if (nextPageId.isNullOrBlank()) {
                                // A numeric tag such as "1024" goes in as pid, while a tag like
                                // "abc" goes in as the first constructor argument.
                                val entity = if (deviceTag.toIntOrNull() != null) {
                                    DeviceListEntity(pid = deviceTag)
                                } else {
                                    DeviceListEntity(deviceTag)
                                }
                                DeviceJoinService.gotoAccessFailPage(10011, toJsonStr(entity))
                            } else {
                                ARouter.getInstance().build("/access/main_activity")
                                    .withString("router_fragment_target_path", nextPageId)
                                    .navigation()
                            }
                        } else if (it.isError()) {
                            // A response that is neither success nor error falls through with no
                            // navigation and no failure page.
                            DeviceJoinService.gotoAccessFailPage(it.errorCode, it.message)
                        }
                    }, {
                        // Thrown errors are converted to an ApiException so the failure page gets
                        // the same code and message pair as a server error.
                        it.toApiException().run {
                            DeviceJoinService.gotoAccessFailPage(errCode, errMsg)
                        }

                    })

    }

    /**
     * 从设备列表页面开始接入
     * PAD 上外部启动参数: router_fragment_target_path
     */
    fun gotoAccessListPage(context: Context, homeId: String, roomId: String = homeId, coapServer: String, apiCallBack: LumiResultCallBack? = null) {
        if (isDoubleClick(this)) {
            return
        }
        this.apiCallBack = apiCallBack
        DeviceJoinService.setPositionId(homeId)
        DeviceJoinService.setRoomId(roomId)
        DeviceJoinService.setCoapServer(coapServer)

        initSDK(app)
        // Skips the config query and opens the device list directly; the container path is the PAD
        // launch parameter that the doc comment mentions.
        ARouter.getInstance().build("/access/main_activity")
            .withString("router_fragment_target_path", "/access/accessDeviceList")
            .withString("router_pad_container_path", "/access/main_activity")
            .navigation()
    }

    /**
     * 外部启动zigbee子设备快速接入
     * 由外部传入 deviceTag，跳到相应的设备接入页面
     * 如果传入 device_tag 不存在，则运行失败 page
     */
    fun gotoSubDeviceFastAccessPage(context: Context, deviceTag: String, homeId: String, gatewayId: String, roomId: String = homeId, apiCallBack: LumiResultCallBack? = null) {
        if (isDoubleClick(this)) {
            return
        }
        this.apiCallBack = apiCallBack
        DeviceJoinService.setPositionId(homeId) //home_id必传
        DeviceJoinService.setRoomId(roomId)

        // Unlike the other tag-based launch, this path does not set a CoAP server.
        initSDK(app)

        depository.queryAccessConfig(deviceTag, "2.1", "").errorReturn()
                    .subscribe({
                        if (it.isSuccess()) {
                            AccessPageRouteManager.updateJsonData(it.data)
                            // Fast-access mode and the gateway id are applied to the freshly
                            // loaded data before the first page is resolved.
                            AccessPageRouteManager.switchZigbeeFastAccess()
                            AccessPageRouteManager.gatewayId = gatewayId
                            val nextPageId = AccessPageRouteManager.getNextPageId("/access/firstPage")
                            if (nextPageId.isNullOrBlank()) {
                                val entity = if (deviceTag.toIntOrNull() != null) {
                                    DeviceListEntity(pid = deviceTag)
                                } else {
                                    DeviceListEntity(deviceTag)
                                }
                                DeviceJoinService.gotoAccessFailPage(10011, toJsonStr(entity))
                            } else {
                                ARouter.getInstance().build("/access/main_activity")
                                    .withString("router_fragment_target_path", nextPageId)
                                    .navigation()
                            }
                        } else if (it.isError()) {
                            DeviceJoinService.gotoAccessFailPage(it.errorCode, it.message)
                        }
                    }, {
                        it.toApiException().run {
                            DeviceJoinService.gotoAccessFailPage(errCode, errMsg)
                        }

                    })

    }

    /**
     * 跳转到接入内部的WebView页面
     */
    fun gotoWebPage(gotoWeb: LMWebCallback) {
        // Only stores the callback; nothing in this class opens a web page.
        this.gotoWeb = gotoWeb
    }

    private fun init() {
        // Copies the base URLs and area from LumiConfigWrapper on every launch, so later config
        // changes are picked up.
        DeviceJoinService.setImageUrlPrefix(LumiConfigWrapper.baseImageUrl)
        DeviceJoinService.setServer(LumiConfigWrapper.baseUrl)
        //设置当前SDK对应哪个国家国家区域
        DeviceJoinService.setArea(LumiConfigWrapper.deviceSupportArea)
    }

    /**
     * 配网SDK初始化方法
     */
    private fun initSDK(context: Context) {
        init()
        // The access pages' route table, as ARouter's compiler generates it, is registered before
        // ARouter starts, here and where the app starts the SDK.
        RouteRegister.registerAll()
        // The cast needs the application context to be an Application; any other type throws
        // ClassCastException.
        ARouter.init(context.applicationContext as Application)
    }
}
