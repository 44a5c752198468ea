/*
 * Runs one of four device discoveries (mDNS, Bluetooth LE, multicast for wired devices, Wi-Fi
 * access-point scan) through Rx streams from WifiScanner or BleScanner. Each stream filters its
 * raw results against the base data from AccessPageRouteManager, turns each match into a
 * LifeHelperItemViewBean row, and posts the list on the main thread. All four scans write the same
 * LiveData. Each subscription is passed to autoDispose, and stopScan clears disposes to end the
 * running work.
 */
package com.drabevan.moudle.access.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.model.ap.WifiScanner
import com.drabevan.module.smart_connect.model.ble.BleScanner
import com.drabevan.module.smart_connect.model.ble.join.LumiFrameData
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.base.viewmodel.BaseViewModel
import com.drabevan.moudle.access.model.entity.BleScanResult
import com.drabevan.moudle.access.model.entity.WIfiScanResult
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceScanViewModel : BaseViewModel() {

    /**
     * Shared by every scan, and each emission replaces the whole list, so if two scans run at once
     * the screen shows whichever emitted last.
     */
    val deviceScanResultLiveData: MutableLiveData<List<LifeHelperItemViewBean>> by lazy { MutableLiveData<List<LifeHelperItemViewBean>>() }

    /**
     * Passed as the time argument to every scanner call, in milliseconds.
     */
    private val scanDelayTime = 2000L

    internal val mWifiScanner by lazy { WifiScanner(getApplicationContext()) }

    val mBleScanner by lazy { BleScanner(getApplicationContext()) }

    /**
     * Null when base data or its wifiPrefix is null; then the firstOrNull check at the AP filter
     * yields null for every result, so every access point is removed.
     */
    private val apFilterList: List<String>? by lazy {
        AccessPageRouteManager.getBaseData()?.wifiPrefix
    }

    /**
     * Prefers the modelIdGroup list; when that is missing it falls back to a one-element list
     * built from modelId.
     */
    private val bleFilter: List<String> by lazy {
        AccessPageRouteManager.getBaseData()?.modelIdGroup?:
            mutableListOf(AccessPageRouteManager.getBaseData()?.modelId ?: "")
    }

    /**
     * Same fallback as bleFilter, using modelGroup and then model; matched against the model of
     * mDNS and multicast results.
     */
    private val modelFilter: List<String> by lazy {
        AccessPageRouteManager.getBaseData()?.modelGroup?:
          mutableListOf(AccessPageRouteManager.getBaseData()?.model ?: "")
    }

    /**
     * 局域网搜索
     */
    fun startScanByMDNS() {
        // Wi-Fi is switched on first because mDNS discovery runs over the wireless LAN.
        if (!mWifiScanner.mWifiManager.isWifiEnabled)
            mWifiScanner.mWifiManager.setWifiEnabled(true)

        val disposable = mWifiScanner.findDeviceByMDns(scanDelayTime)
            .map {
                Logs.d("【mdns】:" + it.size)
                // Keeps only devices whose model contains some modelFilter entry, ignoring case;
                // for example, the model "lumi.gateway.v3" passes the filter "gateway".
                it.toMutableList().apply {
                    // 过滤
                    removeAll {devModel ->
                        modelFilter.firstOrNull { model -> devModel.model.contains(model, true) } == null
                    }
                }.map{
                    LifeHelperItemViewBean().apply {
                        this.isShowBottomLine = true
                        data = it
                        this.action =  it.name
                        // The short label is the last four characters of the name, so "hub-12AB"
                        // shows "12AB"; names of four characters or fewer are shown whole.
                        this.leftMainInfo = if(this.action.length > 4) this.action.substring(this.action.length - 4) else it.name
                        rightImageTwoId = R.drawable.access_add_device_cable
                        // The icon comes from the configured model rather than from the found
                        // device, so every row shows the same icon.
                        leftMainImageURL = DeviceJoinService.getDeviceIconUrl(AccessPageRouteManager.getBaseData()?.model ?: "")
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each emission replaces the list; on error the trace is only printed and the
                // LiveData keeps its previous value.
                deviceScanResultLiveData.value = it
            }, {
                it.printStackTrace()
            })
        autoDispose(disposable)
    }

    /**
     * ble搜索
     */
    fun startScanByBle() {
        val disposable = mBleScanner.findDeviceByBle(scanDelayTime)
            .map {
                Logs.d("【ble】:" + it.size)
                it.filter {result->
                    var acc = false
                    // A result with no scan record keeps acc false and is dropped.
                    val bytes = result.scanRecord?.bytes
                    val frameData = LumiFrameData()
                    bytes?.let { data->
                        frameData.init(data).let {d->
                                val frameControl = d.frameControl
                                val filterModel = bleFilter.firstOrNull {mode ->
                                    d.modelId.contains(mode, true)
                                }

                                // A device is shown only if its modelId matches some bleFilter
                                // entry, it has needRegister set and it has deviceBind cleared, so
                                // devices that are already bound never appear.
                                acc = (filterModel != null &&
                                        frameControl.needRegister &&
                                        !frameControl.deviceBind)
                            }
                    }
                    acc
                }.map {
                    LifeHelperItemViewBean().apply {
                        this.isShowBottomLine = true
                        this.action = it.device.address
                        // The row keeps the MAC address together with the raw scan result, which
                        // is what joining later needs.
                        this.data = BleScanResult(it.device.address, it)
                        // For a six-part MAC the label is its last two octets; for example,
                        // "AA:BB:CC:DD:EE:FF" gives "EEFF".
                        this.action.split(":".toRegex()).run {
                            if (size == 6)
                                leftMainInfo = ""+get(4)+get(5)
                            else
                                it.device.name
                        }
                        rightImageTwoId = R.drawable.access_add_device_lanya
                        leftMainImageURL = DeviceJoinService.getDeviceIconUrl(AccessPageRouteManager.getBaseData()?.model ?: "")
                    }.also { vb ->
                        Logs.d("ble---"+vb.action)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                deviceScanResultLiveData.value = it
            }, {
                it.printStackTrace()
            })
        autoDispose(disposable)
    }

    /**
     * rj45搜索
     */
    fun startScanRJ45() {
        if (!mWifiScanner.mWifiManager.isWifiEnabled)
            mWifiScanner.mWifiManager.setWifiEnabled(true)

        // Wired devices are found by multicast instead of mDNS, but the model filter and the row
        // mapping match startScanByMDNS.
        val disposable = mWifiScanner.findDeviceByMulticast(scanDelayTime)
            .map {
                Logs.d("【rj45】:" + it.size)
                it.toMutableList().apply {
                    // 过滤
                    removeAll {devModel ->
                        modelFilter.firstOrNull { model -> devModel.model.contains(model, true) } == null
                    }
                }.map{
                    LifeHelperItemViewBean().apply {
                        this.isShowBottomLine = true
                        data = it
                        this.action =  it.name
                        this.leftMainInfo = if(this.action.length > 4) this.action.substring(this.action.length - 4) else it.name
                        rightImageTwoId = R.drawable.access_add_device_cable
                        leftMainImageURL = DeviceJoinService.getDeviceIconUrl(AccessPageRouteManager.getBaseData()?.model ?: "")
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                deviceScanResultLiveData.value = it
            }, {
                it.printStackTrace()
            })
        autoDispose(disposable)
    }

    /**
     * wifi搜索
     */
    fun startScanByAp() {
        if (!mWifiScanner.mWifiManager.isWifiEnabled)
            mWifiScanner.mWifiManager.setWifiEnabled(true)

        val disposable = mWifiScanner.findDeviceByWifi(scanDelayTime)
            .map {
                Logs.d("【ap】:" + it.size)
                it.toMutableList().run {
                    // Drops every access point whose SSID contains none of the configured
                    // prefixes, ignoring case.
                    removeAll {result->
                        apFilterList?.firstOrNull {filter ->
                            result.SSID.contains(filter, true)
                        } == null
                    }
                    map {
                        LifeHelperItemViewBean().apply {
                            data = WIfiScanResult(it.SSID, it)
                            // A null SSID becomes an empty action, which keeps the substring logic
                            // below from failing.
                            this.action = it.SSID ?: ""
                            this.leftMainInfo = if (this.action.length > 4) {
                                this.action.substring(this.action.length - 4)
                            } else {
                                this.action
                            }

                            this.rightImageTwoId = R.drawable.access_add_device_wifi
                            this.isShowBottomLine = true
                            this.leftMainImageURL =
                                DeviceJoinService.getDeviceIconUrl(AccessPageRouteManager.getBaseData()?.model ?: "")

                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                deviceScanResultLiveData.value = it
            }, {
                it.printStackTrace()
            })
        autoDispose(disposable)
    }

    fun stopScan() {
        // Stopping works only through disposes; the list already posted stays in
        // deviceScanResultLiveData.
        disposes.clear()
    }
}
