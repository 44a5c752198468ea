package com.drabevan.moudle.access.model.entity

import android.bluetooth.le.ScanResult

/**
 * ble 扫描结果
 * @property mac String
 * @property scanResult ScanResult?
 * @constructor
 */
data class BleScanResult (var mac: String, var scanResult: ScanResult? = null)
