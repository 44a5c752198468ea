/*
 * Runtime exception carrying an access error code, which is ACCESS_ERROR_ACCESS_TIMEOUT unless one
 * is given.
 */
package com.drabevan.module.smart_connect.exception

class AccessTryException(val errorCode: Int = ACCESS_ERROR_ACCESS_TIMEOUT) : RuntimeException()
