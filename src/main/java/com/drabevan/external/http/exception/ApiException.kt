/*
 * Unchecked exception carrying a nullable numeric code and message, both mutable.
 */
package com.drabevan.external.http.exception

data class ApiException(
    var errCode: Int?,
    var errMsg: String?): RuntimeException()
