/*
 * Outcome of one QR analysis: the decoded text, or the exception from a failure.
 */
package com.drabevan.moudle.access.utils.qrscan

sealed class ScannerState {
    data class ScanSuccess(val result : String?) : ScannerState()
    data class ScanFail(val exception: Exception) : ScannerState()
}
