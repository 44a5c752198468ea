/*
 * Logs each call passing through an OkHttp chain: it builds a request summary (the URL, plus
 * headers and a formatted body in debug builds), forwards the request, then logs timing, status
 * code, any JSON response body and headers. parseParams reads request bodies into a separate
 * buffer, and printResult reads the response body from a buffered clone so the returned Response
 * can still be consumed. Outside debug builds the response's top-level "result" member is removed
 * before logging, and output goes to the file log instead of the console. Network IOExceptions are
 * logged with the request summary and rethrown.
 */
package com.drabevan.external.http.interceptor

import android.util.Log

import com.google.gson.JsonObject
import com.drabevan.arms.repository.utils.CharacterUtils
import com.drabevan.arms.repository.utils.UrlEncoderUtils
import com.drabevan.arms.repository.utils.ZipHelper
import com.drabevan.external.LumiConfigWrapper
import com.drabevan.external.utils.json.*
import com.drabevan.external.utils.log.Logs

import java.io.EOFException
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

/**
 * 日志拦截器
 */
class LogInterceptor : Interceptor {

    companion object {
        val TAG: String = LogInterceptor::class.java.simpleName
        private const val LOG_TYPE = "NET"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var requestInfo = "\n------------------Request-----------------\n"
        requestInfo += "Url: ${request.url}\n"
        // Headers and body are only included in debug builds.
        if (LumiConfigWrapper.debuggable) {
            requestInfo += "${request.headers}"
        }

        val requestBody: RequestBody? = request.body
        var requestBodyContent = ""
        // Only text-like bodies are read (type text, or a subtype containing plain, json,
        // x-www-form-urlencoded, html or xml); binary or untyped bodies leave the content empty.
        if (requestBody != null && isParseable(requestBody.contentType())) {
            val content = parseParams(requestBody)
            // JSON objects and arrays are round-tripped through toBean/toList and toJson; any
            // failure falls back to the raw string.
            requestBodyContent = kotlin.runCatching {
                // 格式化json 字符串
                when {
                    content.isJsonObject() -> {
                        val jsonObject = content.toBean(JsonObject::class.java)
                        toJson(jsonObject)
                    }
                    content.isJsonArray() -> {
                        val jsonList = content.toList(JsonObject::class.java)
                        toJson(jsonList)
                    }
                    else -> {
                        content
                    }
                }
            }.getOrElse {
                it.printStackTrace()
                content
            }
        }

        // The parsed body is appended only in debug builds, although it is computed either way.
        if (LumiConfigWrapper.debuggable) {
            requestInfo += "\n$requestBodyContent"
        }

        if (LumiConfigWrapper.debuggable) {
            Logs.console(LOG_TYPE, "<<<<<<<< Request >>>>>>>>", requestInfo)
        }
        // The file log always receives the summary, which outside debug builds holds just the URL.
        Logs.fileTag(LOG_TYPE, "<<<<<<<< Request >>>>>>>>", requestInfo)

        var response: Response
        val startNs = System.nanoTime()
        try {
            // The request is forwarded unchanged; this interceptor only observes it.
            response = chain.proceed(chain.request())
        } catch (e: IOException) {
            // The failure is logged together with the request summary and stack trace, then
            // rethrown so callers still see it.
            val error = "$requestInfo\n" +
                    "------------------Request Exception-------\n" +
                    Log.getStackTraceString(e)
            if (LumiConfigWrapper.debuggable) {
                Logs.console(LOG_TYPE, TAG, error)
            }
            Logs.fileTag(TAG, LOG_TYPE, error)
            throw e
        }
        // Nanoseconds to milliseconds, e.g. 12,345,678 ns gives 12.345678, printed below as
        // 12.3ms.
        val tookMs = (System.nanoTime() - startNs) / 1000000.0

        val responseHeaders = response.headers.toString()

        var responseInfo = "\n"
        responseInfo += "Received response in %.1fms%n".format(Locale.getDefault(), tookMs)
        responseInfo += requestInfo
        responseInfo += "\n"
        responseInfo += "------------------Respond Body------------\n"
        responseInfo += "code: ${response.code}\n"

        val responseBody = response.body
        var bodyContent = ""
        // Only bodies whose subtype contains json are printed; anything else logs an empty
        // placeholder.
        if (responseBody != null && isJson(responseBody.contentType())) {
            bodyContent = kotlin.runCatching {
                // printResult reads a buffered copy, so the body stays readable for whoever
                // receives this response.
                val jsonObject = printResult(response).toBean(JsonObject::class.java)
                // Outside debug builds the "result" member is stripped so returned data stays out
                // of the logs; a parse failure logs an empty body.
                if (!LumiConfigWrapper.debuggable) {
                    // 屏蔽接口返回的数据
                    if (jsonObject.has("result")) {
                        jsonObject.remove("result")
                    }
                }
                toJson(jsonObject)
            }.getOrElse {
                it.printStackTrace()
                ""
            }
            responseInfo += "bodyContent: $bodyContent"
        } else {
            responseInfo += "body not json: $bodyContent"
        }
        responseInfo += "\n\n${responseHeaders}"
        responseInfo += "\n"

        // Debug builds log through dTag; other builds write only to the file log.
        if (LumiConfigWrapper.debuggable) {
            Logs.dTag(LOG_TYPE, "<<<<<<<< Response >>>>>>>>", responseInfo)
        } else {
            Logs.fileTag("<<<<<<<< Response >>>>>>>>", LOG_TYPE, responseInfo)
        }

        return response
    }

    /**
     * 判断类型是否能够解析
     */
    private fun isParseable(mediaType: MediaType?): Boolean {
        // A null media type, as for a body without Content-Type, is never parsed.
        return if (mediaType?.type != null) {
            isText(mediaType) || isPlain(mediaType) || isJson(mediaType)
                    || isForm(mediaType) || isHtml(mediaType) || isXml(mediaType)
        } else {
            false
        }
    }

    /**
     * 判断是否为 text 类型
     */
    private fun isText(mediaType: MediaType?): Boolean {
        return if (mediaType?.type != null) {
            // Exact match on the top-level type, so text with any subtype passes.
            mediaType.type == "text"
        } else {
            false
        }
    }

    private fun isPlain(mediaType: MediaType?): Boolean {
        return if (mediaType?.subtype != null) {
            // Case-insensitive substring match on the subtype; the sibling checks below work the
            // same way.
            mediaType.subtype.lowercase().contains("plain")
        } else {
            false
        }
    }

    private fun isJson(mediaType: MediaType?): Boolean {
        return if (mediaType?.subtype != null) {
            // Substring match, so application/problem+json also counts as JSON.
            mediaType.subtype.lowercase().contains("json")
        } else {
            false
        }
    }

    private fun isXml(mediaType: MediaType?): Boolean {
        return if (mediaType?.subtype != null) {
            // e.g. application/xhtml+xml matches both isXml and isHtml.
            mediaType.subtype.lowercase().contains("xml")
        } else {
            false
        }
    }

    private fun isHtml(mediaType: MediaType?): Boolean {
        return if (mediaType?.subtype != null) {
            mediaType.subtype.lowercase().contains("html")
        } else {
            false
        }
    }

    private fun isForm(mediaType: MediaType?): Boolean {
        return if (mediaType?.subtype != null) {
            mediaType.subtype.lowercase().contains("x-www-form-urlencoded")
        } else {
            false
        }
    }

    /**
     * Extracts a charset name for String-based APIs: if toString() contains "[", returns the text
     * between it and the final character, e.g. "X[UTF-8]" gives "UTF-8"; otherwise returns the
     * string as is.
     */
    private fun convertCharset(charset: Charset): String {
        val charsetStr = charset.toString()
        val indexL = charsetStr.indexOf("[");
        if (indexL != -1) {
            return charsetStr.substring(indexL + 1, charsetStr.length - 1)
        }
        return charsetStr
    }

    private fun parseParams(body: RequestBody): String {
        try {
            val requestBuffer = Buffer()
            // Serialises the body into a local buffer so it can be read as text.
            body.writeTo(requestBuffer)
            var charset: Charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                // Falls back to UTF-8 when the Content-Type declares no charset.
                charset = contentType.charset(charset)!!
            }
            var params = requestBuffer.readString(charset)
            // When UrlEncoderUtils reports percent-encoding, the text is URL-decoded in the body's
            // charset, e.g. name%3Dx becomes name=x, and "+" becomes a space.
            if (UrlEncoderUtils.hasUrlEncoded(params)) {
                params = URLDecoder.decode(params, convertCharset(charset))
            }
            // 格式化（补全）JSON 字符串
            return CharacterUtils.jsonFormat(params)
        } catch (e: IOException) {
            // A write failure becomes a small JSON error object, so logging does not abort the
            // request.
            e.printStackTrace()
            return "{\"error\": \"${e.message}\"}"
        }
    }

    @Throws(EOFException::class)
    private fun parseContent(responseBody: ResponseBody, encoding: String?, clone: Buffer): String {
        var charset: Charset = Charset.forName("UTF-8")
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset) ?: charset
        }
        var content = ""
        if (encoding.equals("gzip", true)) {// 解析gzip数据
            content = ZipHelper.decompressForGzip(clone.readByteArray(), convertCharset(charset))
        } else if (encoding.equals("zlib", true)) {// 解析zlib数据
            content = ZipHelper.decompressToStringForZlib(clone.readByteArray(), convertCharset(charset))
        } else {// 解析普通数据
            content = clone.readString(charset)
        }
        return content
    }

    private fun printResult(response: Response): String {
        try {
            // newBuilder().build() keeps the same body object, so source() below reads the live
            // body.
            val newResponse = response.newBuilder().build()
            val responseBody = newResponse.body!!
            val source = responseBody.source()
            // Loading the whole body into the source's buffer and reading only a clone leaves the
            // original bytes unconsumed for downstream readers.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()

            //获取content的压缩类型
            val encoding = response.headers.get("Content-Encoding")
            //解析response content
            return parseContent(responseBody, encoding, buffer.clone())
        } catch (e: IOException) {
            // Read failures are logged as a JSON error string instead of propagating.
            e.printStackTrace()
            return "{\"error\": \"${e.message}\"}"
        }

    }
}
