/*
 * Holds one fixed channel name, exposed to Java as a static field.
 */
package com.drabevan.external

object LumiSDKChannel {
    /**channel，固定"Aqara Home"*/
    @JvmField
    val CHANNEL_AQARA = "Aqara Home"
}
