/*
 * Sends a single HTTPS request with the socket factory from sslParams and suspends the caller
 * until the reply is parsed or fails. The presence of paramsMap selects POST with a JSON body
 * built from it plus app and device fields, and its absence selects GET. Any thrown exception, or
 * a body code other than 200, is delivered through resumeWithException, and the connection is
 * disconnected afterwards in every case.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.The3rdAuthInfoResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.OutputStream
import java.net.URL

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun The3rdAuthRequestB(
        host: String,
        paramsMap: MutableMap<String, Any>?,
        sslParams: HttpSslManager.SSLParams
): BaseResult<List<The3rdAuthInfoResult>> = suspendCancellableCoroutine { continuation ->
    var conn: HttpsURLConnection? = null
    try {
        logBx("请求URL： $host")
        logBx("请求参数： ${paramsMap.toJsonString()}")
        val url = URL(host)
        conn = url.openConnection() as HttpsURLConnection
        conn.sslSocketFactory = sslParams.sSLSocketFactory
        conn.hostnameVerifier = HostnameVerifier { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        // For example, passing null gives GET with doOutput false; passing an empty map gives POST
        // whose body holds only the added fields.
        conn.requestMethod = if (paramsMap == null) "GET" else "POST"
        conn.connectTimeout = HttpUtil.TIMEOUT
        conn.readTimeout = HttpUtil.TIMEOUT
        conn.useCaches = false
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("charset", "UTF-8")
        conn.setRequestProperty("Accept", "application/json")
        conn.setRequestProperty("platform", "Android")
        conn.doOutput = paramsMap != null
        //与服务器建立连接！！
        conn.connect()
        logBx("连接成功")
        // The added keys overwrite same-named entries the caller put in, and the map stays
        // modified after the call returns.
        if (paramsMap != null) {
            paramsMap["appversion"] = LocalSave.appVersion
            paramsMap["appversionCode"] = LocalSave.appVersion
            paramsMap["appname"] = LocalSave.appName
            paramsMap["appchannel"] = LocalSave.appName
            paramsMap["pubchannel"] = "unknow"
            paramsMap["systype"] = "2"
            paramsMap["phone_mfr"] = AppSystemUtil.getManufacturer()
            paramsMap["osversion"] = AppSystemUtil.getAndroidVersion()
            paramsMap["country"] = AppSystemUtil.getCountry()
            paramsMap["language"] = AppSystemUtil.getLanguage()
            paramsMap["region"] = LocalSave.region
            val out: OutputStream = conn.outputStream
            logBx("请求Body： ${paramsMap.toJsonString()}")
            // Kotlin's toByteArray() defaults to UTF-8, matching the charset header sent above.
            out.write(paramsMap.toJsonString().toByteArray())
            out.close()
        }
        // An error HTTP status makes the following inputStream access throw, so such replies end
        // in the catch path rather than being parsed.
        logBx("请求结果Code： ${conn.responseCode}")
        val reader = BufferedReader(conn.inputStream.reader())
        val responseInfo = reader.use {
            it.readText()
        }
        logBx("请求Response： $responseInfo")
        val result = Gson().fromJson<BaseResult<List<The3rdAuthInfoResult>>>(
                responseInfo, object : TypeToken<BaseResult<List<The3rdAuthInfoResult>>>() {}.type)
        // Compares the code parsed from the JSON body; an empty response leaves result null, so
        // this access throws and the catch reports it.
        if (result.code == 200) {
            continuation.resume(result)
        } else {
            continuation.resumeWithException(Exception(result.message))
        }
    } catch (e: Exception) {
        logEx("HTTP请求异常： $e")
        e.printStackTrace()
        continuation.resumeWithException(e)
    } finally {
        conn?.disconnect()
    }
}
