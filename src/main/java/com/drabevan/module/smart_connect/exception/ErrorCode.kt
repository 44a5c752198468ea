/*
 * Shared error codes for the access flow, numbered in sequence from 10000, with -1 for an unknown
 * failure; AccessTryException defaults to ACCESS_ERROR_ACCESS_TIMEOUT.
 */
package com.drabevan.module.smart_connect.exception

const val ACCESS_ERROR_LOCAL_NET = 10000
const val ACCESS_ERROR_PERMISSION = 10001
const val ACCESS_ERROR_AP_CONNECT_FAIL = 10002
const val ACCESS_ERROR_PARAMETER = 10003
const val ACCESS_ERROR_TRANSPORT = 10004
const val ACCESS_ERROR_ACCESS_MODE = 10005
const val ACCESS_ERROR_BLE_UNSUPPORT = 10006
const val ACCESS_ERROR_BLE_DISCONNECT = 10007
const val ACCESS_ERROR_BLE_CONNECT_FAIL = 10008
const val ACCESS_ERROR_GENERATE_QR = 10009
const val ACCESS_ERROR_ACCESS_TIMEOUT = 10010
const val ACCESS_ERROR_ACCESS_UNSUPPORT = 10011 //不支持
const val ACCESS_ERROR_ACCESS_SUBDEVICE_TIMEOUT = 10012 //子设备入网超时
const val ACCESS_ERROR_ACCESS_MIOT_SWITCH_AIOT = 10013 //切换到aiot配网流程
const val ACCESS_ERROR_BLE_TRANSPORT_TIMEOUT = 10014
const val ACCESS_ERROR_ACCESS_TIMEOUT_DOUBLE_FRE = 10015 //双频超时异常
/**
 * Lies outside the 10000 range, so it cannot clash with any specific code.
 */
const val ACCESS_ERROR_UNKNOWN = -1
