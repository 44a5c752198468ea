// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.battery

data class PowerState(var electricity: Int = 0, var isCharging: Boolean = false)
