/*
 * Reports success with optional data, or failure with code and message.
 */
package com.drabevan.module.smart_connect.icallback

interface CallBack {
    fun onSuccess(data:String?)
    fun onFail(code:Long,msg:String?)
}
