/*
 * Pairs an SSID with an optional Android scan result, which defaults to null.
 */
package com.drabevan.moudle.access.model.entity

import android.net.wifi.ScanResult

data class WIfiScanResult(
        var ssid: String,
        var scanResult: ScanResult? = null)
