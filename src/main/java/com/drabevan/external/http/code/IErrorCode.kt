/*
 * Contract for turning an error code into its formatted string, called through
 * ErrorCode.formatCode.
 */
package com.drabevan.external.http.code

interface IErrorCode {

    fun formatCode(errorCode: String) : String
}
