/*
 * Reports whether an album upload and its feed post ended in success.
 */
package com.sylera.pocketradio.util

/**
 * 上传结果回调
 */
interface AlbumUploadCallback {

    fun onComplete(success: Boolean)
}
