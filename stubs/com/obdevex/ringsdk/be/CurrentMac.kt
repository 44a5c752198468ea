// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.be

val currentMac: String get() = DeviceManager.getMac()
