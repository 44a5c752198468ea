// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.be

fun getCurrentMac(): String = DeviceManager.getMac()
