/*
 * Sends a JSON body by HTTP POST on the calling thread and reports the outcome through an optional
 * CallBack. requestPost opens the connection, writes params as the request body, and on status 200
 * reads the whole response through streamToString before passing it to onSuccess. Any other status
 * goes to onFail with the HTTP code and message, and any exception becomes onFail with code -1.
 * The caller's thread is held for the connect and read, each limited to 5 seconds.
 */
package com.drabevan.module.smart_connect.model.ap

import android.util.Log
import com.drabevan.module.smart_connect.icallback.CallBack
import com.drabevan.module.smart_connect.utils.LumiLog
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal object HttpHelper {


    const val TAG = "【HttpHelper】"

    /**
     * @param baseUrl url地址
     * @param params  参数
     * Post方式请求
     */
    fun requestPost(baseUrl: String, params: String, callback: CallBack? = null) {
        // Any exception (bad URL, timeout, I/O) is logged and reported through onFail.
        try {
            LumiLog.d(TAG, baseUrl + params)
            // Kotlin's toByteArray encodes with UTF-8 by default.
            val data = params.toByteArray()
            val url = URL(baseUrl)
            val httpURLConnection = url.openConnection() as HttpURLConnection // 此处getOutputStream会隐含的进行connect()

            // 5 * 1000 = 5000 ms for each timeout.
            httpURLConnection.connectTimeout = 5 * 1000   //设置连接超时为5秒
            httpURLConnection.readTimeout = 5 * 1000   //设置读取超时时间为5秒
            httpURLConnection.doOutput = true // 需要输出
            httpURLConnection.doInput = true // 需要输入
            httpURLConnection.useCaches = false // 不允许缓存
            httpURLConnection.requestMethod = "POST" // 设置POST方式连接
            httpURLConnection.instanceFollowRedirects = true
            // 设置请求属性

            httpURLConnection.setRequestProperty("Content-Type", "application/json")

            httpURLConnection.connect()

            // 建立输出流，向指向的URL传入参数
            val dos = DataOutputStream(httpURLConnection.outputStream)
            dos.write(data)

            dos.flush()
            // Closing the body stream ends the request body before responseCode is read, which
            // sends the request and waits for the status line.
            dos.close()

            // Only exactly 200 counts as success; a 201 or 204 goes to onFail.
            if (httpURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val result = streamToString(httpURLConnection.inputStream)
                LumiLog.d(TAG, "Post方式请求成功，result--->$result")
                // result is null when streamToString failed, and onSuccess still receives that
                // null.
                callback?.onSuccess(result)
            } else {
                //4 返回错误
                LumiLog.e(TAG, "Post方式请求失败: code: ${httpURLConnection.responseCode}   message:${httpURLConnection.responseMessage}")
                // The HTTP code is widened to Long, so a 404 arrives as 404L.
                callback?.onFail(httpURLConnection.responseCode.toLong(), httpURLConnection.responseMessage)
            }
            httpURLConnection.disconnect()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            // -1L keeps exceptions apart from real HTTP status codes in onFail.
            callback?.onFail(-1L, e.toString())
        }

    }


    /*
      将输入流转换成字符串
      @param inputStream 从网络获取的输入流
      @return String
     */
    private fun streamToString(inputStream: InputStream): String? {
        // Reads the stream to its end into memory, closes it, and returns null on any read error.
        try {
            //1 建立新的输出流
            val result: ByteArrayOutputStream = ByteArrayOutputStream()
            //2 建立缓冲区
            val buffer: ByteArray = ByteArray(1024)
            var len: Int
            //3 读取inputStream
            do {
                // read fills at most 1024 bytes per call and returns -1 only at end of stream.
                len = inputStream.read(buffer)
                if (len == -1) {
                    break
                }
                // Only the first len bytes are copied, so a final 300-byte chunk adds 300 bytes,
                // not 1024.
                result.write(buffer, 0, len)
            } while (true)

            result.close()
            inputStream.close()

            // String(ByteArray) decodes with the platform default charset.
            return String(result.toByteArray())
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            return null

        }
    }

}
