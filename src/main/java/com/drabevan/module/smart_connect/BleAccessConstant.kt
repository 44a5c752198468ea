/*
 * Route constants for the BLE module; BLE_SERVICE resolves to "/ble/IBleService".
 */
package com.drabevan.module.smart_connect

const val BLE = "/ble/"

const val BLE_SERVICE = BLE+"IBleService"
