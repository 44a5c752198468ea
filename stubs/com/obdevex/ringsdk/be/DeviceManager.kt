// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.be

import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.WatchAboutBean

/** What is known of the ring in hand: no ring is ever linked on this host. */
object DeviceManager {
    @Volatile private var mac: String = ""
    @Volatile private var connected = false
    var firmwareParams: FirmwareParams = FirmwareParams()
    var watchAbout: WatchAboutBean? = null
        private set
    var watchSwitch: DeviceSwitchConfig? = null
        private set

    fun isConnect(): Boolean = connected

    fun getMac(): String = mac

    internal fun setLink(address: String, isConnected: Boolean) { mac = address; connected = isConnected }

    fun setWatchAbout(bean: WatchAboutBean) { watchAbout = bean }

    fun setWatchSwitchLive(config: DeviceSwitchConfig) { watchSwitch = config }

    /** Forgets the bound ring. */
    fun notifyUnboundDevice() { mac = ""; connected = false; watchAbout = null; watchSwitch = null }
}
