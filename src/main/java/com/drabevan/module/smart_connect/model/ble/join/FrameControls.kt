/*
 * Holds the decoded flags of a two-byte BLE frame control field, with defaults that stay in place
 * until LumiFrameData parses real bytes into them.
 */
package com.drabevan.module.smart_connect.model.ble.join

/**
 * @description  BLE 帧控制字段
 */
class FrameControls {
    /**
     * Four bit characters, such as "0001", from the start of the bit string.
     */
    var bleVersion: String = "0001"
    var frameType: String = "01"
    var deviceBind: Boolean = false
    var frameEncrypted: Boolean = false
    var hasMacAddress: Boolean = false
    var requireConnect: Boolean = false
    var needRegister: Boolean = true
    var identify: Boolean = false
    /**
     * Parsed as a decimal number from two bit characters, so it can hold 0, 1, 10 or 11.
     */
    var priority: Int = 0

    /**
     * The output leaves out identify.
     */
    override fun toString(): String {
        return "FrameControls(bleVersion='$bleVersion', frameType='$frameType', deviceBind=$deviceBind, frameEncrypted=$frameEncrypted, hasMacAddress=$hasMacAddress, requireConnect=$requireConnect, needRegister=$needRegister, priority=$priority)"
    }

}
