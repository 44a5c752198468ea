/*
 * Offers three Flowables for finding devices on the local network: Wi-Fi scan results, mDNS
 * service records, and replies to a multicast probe. findDeviceByWifi ticks every delayTime ms,
 * reads the cached scan results with duplicate SSIDs removed, and then starts a new scan, so each
 * tick reads the results of the scan started by the one before. findDeviceByMDns keeps records
 * with the expected TXT flags and groups devices into one list per time window.
 * findDeviceByMulticast turns one callback reply into a parsed device list and resubscribes to
 * probe again. The lazily created mWifiManager is shared by the Wi-Fi and multicast paths.
 */
package com.drabevan.module.smart_connect.model.ap

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Log
import com.drabevan.lumidevsdk.bean.LANDeviceEntity
import com.drabevan.module.smart_connect.exception.DeviceScanException
import com.drabevan.module.smart_connect.icallback.CallBack
import com.drabevan.module.smart_connect.utils.LumiLog
import com.drabevan.module.smart_connect.utils.WifiUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import java.util.concurrent.TimeUnit

/**
 *  des : WIFI层的扫描
 */
internal class WifiScanner(val context: Context) {

    /**
     * Created on first access from the application context; findDeviceByWifi and the default
     * currentIpAddress of findDeviceByMulticast both read it.
     */
    val mWifiManager: WifiManager by lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }

    /**
     * 通过Wifi扫描设备
     * 每[delayTime] 毫秒 触发一次扫描
     * @param delayTime 间隔时间
     * @return 返回每个间隔内扫描到的所有的设备
     */
    fun findDeviceByWifi(delayTime: Long = 2000): Flowable<List<ScanResult>> {

        // The first tick fires at once, then every delayTime; with 2000 the ticks come at 0, 2000,
        // 4000 ms.
        return Flowable.interval(0, delayTime, TimeUnit.MILLISECONDS)
                .doAfterNext {
                    // Runs after the tick has gone downstream, so the flatMap has already read the
                    // cached results; this scan serves the next tick.
                    if (mWifiManager.isWifiEnabled) {
                        LumiLog.d("startScan:" + mWifiManager.startScan())
                    }
                }
                .flatMap {
                    // This inner flowable emits at most one list and then completes. If Wi-Fi is
                    // off, that tick emits nothing.
                    Flowable.create<List<ScanResult>>({ emitter ->
                        if (mWifiManager.isWifiEnabled) {
                            val scanResults = mWifiManager.scanResults
                            val set = HashSet<String>()
                            val scanList: MutableList<ScanResult> = mutableListOf()
                            // 去重
                            for (scanResult in scanResults) {
                                // add returns false for an SSID already seen, so the first result
                                // per SSID is kept; three access points with one SSID give one
                                // entry.
                                if (set.add(scanResult.SSID)) {
                                    scanList.add(scanResult)
                                }
                            }
                            // A copy of the list is emitted.
                            emitter.onNext(scanList.toMutableList())
                        }
                        emitter.onComplete()
                    }, BackpressureStrategy.BUFFER)
                }
    }

    /**
     * MDNS
     */
    fun findDeviceByMDns(delayTime: Long = 2000): Flowable<List<LANDeviceEntity>> {
        return Dnssd.rxDnssd.browse("_aqara._tcp.", "local.")
                .compose(Dnssd.rxDnssd.resolve())
                .compose(Dnssd.rxDnssd.queryIPV4Records())
                .subscribeOn(Schedulers.io())
                .filter {
                    // A missing "ln" key reads as null and fails the equality test, so such
                    // records are dropped.
                    it.inet4Address != null
                            && it.txtRecords["pv"] as String? != "true"
                            && it.txtRecords["ln"] as String? == "true"
                }
                .map {
                    val address = it.inet4Address?.hostAddress + ":" + it.port
                    val device = LANDeviceEntity()
                    device.model = it.txtRecords["md"] as String?
                    device.address = address
                    device.name = it.serviceName
                    device.did = it.txtRecords["id"] as String?
                    device.ipAddress = it.inet4Address?.hostAddress
                    device.ipPort = it.port
                    Log.d("【DeBugActivity】----MDS", it.toString())
                    device
                }
                .buffer(delayTime, TimeUnit.MILLISECONDS)
    }

    fun findDeviceByMulticast(
            delayTime: Long = 2000,
            currentIpAddress: String = WifiUtil.getGatewayIpAddr(mWifiManager) + ":10008",
            multicastIpAddress: String = "230.0.0.1:10008"

    ): Flowable<List<LANDeviceEntity>> {
        return Flowable.create<String>({
            FastLinkHelper.sendMsg2GatewayByMulticast(currentIpAddress, multicastIpAddress, delayTime, object : CallBack {
                override fun onSuccess(msg: String?) {
                    // A null reply becomes "[]", which the map below turns into an empty list.
                    it.onNext(msg ?: "[]")
                    it.onComplete()
                }

                override fun onFail(errorCode: Long, msg: String?) {
                    // tryOnError drops the error if the emitter has already terminated or been
                    // cancelled; a delivered error ends the whole stream, since repeat does not
                    // resubscribe after errors.
                    it.tryOnError(DeviceScanException(errorCode.toInt(), msg))
                }
            })
        }, BackpressureStrategy.BUFFER)
                .map<List<LANDeviceEntity>> {
                    val list = mutableListOf<LANDeviceEntity>()
                    // A reply that is not a JSON array throws here and fails the stream.
                    val array = JSONArray(it)
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        // 返回的 命令
                        if (obj.getString("command") == "iam") {
                            val device = LANDeviceEntity()
                            device.address = obj.getString("address")
                            // did receives the same "address" value as address.
                            device.did = obj.getString("address")
                            device.model = obj.getString("model")
                            device.name = obj.getString("name")
                            device.registered = obj.getString("registered")
                            list.add(device)
                        }
                    }
                    return@map list

                }
                .repeat(Int.MAX_VALUE.toLong())
                .subscribeOn(Schedulers.single())
    }


}
