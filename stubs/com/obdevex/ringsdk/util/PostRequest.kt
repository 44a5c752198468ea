// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import java.lang.reflect.Type
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * POSTs [paramsMap] as JSON to [host] and reads a BaseResult whose data has [dataType]. A body code
 * other than 200 throws with the body's message.
 */
suspend fun <T> postAsyncForRequest(
    host: String,
    paramsMap: MutableMap<String, Any?>,
    dataType: Type,
    sslParams: HttpSslManager.SSLParams
): BaseResult<Any?> = withContext(Dispatchers.IO) {
    val conn = URL(host).openConnection() as HttpsURLConnection
    try {
        conn.sslSocketFactory = sslParams.sSLSocketFactory
        conn.requestMethod = "POST"
        conn.connectTimeout = HttpUtil.TIMEOUT
        conn.readTimeout = HttpUtil.TIMEOUT
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept", "application/json")
        conn.outputStream.use { it.write(paramsMap.toJsonString().toByteArray()) }
        val text = conn.inputStream.bufferedReader().use { it.readText() }
        val result: BaseResult<Any?> = Gson().fromJson(text, TypeToken.getParameterized(BaseResult::class.java, dataType).type)
        if (result.code != 200) throw Exception(result.message)
        result
    } finally {
        conn.disconnect()
    }
}
