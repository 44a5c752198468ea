package com.drabevan.module.smart_connect.exception

/**
 * A failed access step, with the device's or cloud's error code and message.
 */
class AccessException(val errorCode: Int, val errorMessage: String) : RuntimeException(errorMessage)
