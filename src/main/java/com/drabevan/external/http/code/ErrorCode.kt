/*
 * Holds the error-type prefix strings and one optional global formatter; formatCode returns null
 * until register has supplied an IErrorCode, and each later register replaces it.
 */
package com.drabevan.external.http.code

object ErrorCode {

    // 网络异常
    const val ERROR_NETWORK = "1010"

    // 本地异常
    const val ERROR_LOCAL = "1011"

    //蓝牙网关异常
    const val ERROR_BEL = "1012"

    // Matter 异常
    const val ERROR_MATTER = "1013"

    private var iErrorCode: IErrorCode? = null

    /**
     * 注册错误码格式化
     */
    fun register(iErrorCode: IErrorCode) {
        this.iErrorCode = iErrorCode
    }

    fun formatCode(errorCode: String): String? {
        return iErrorCode?.formatCode(errorCode)
    }
}
