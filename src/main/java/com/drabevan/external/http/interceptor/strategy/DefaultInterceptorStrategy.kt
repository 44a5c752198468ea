/*
 * Rewrites each outgoing OkHttp request into a signed form. It stamps device, app, user, client
 * and caller-supplied headers, then normalizes the query string (GET) or the body (other methods)
 * into name-sorted order. A Sign header is then computed from the rebuilt request, using the
 * Appid, Appkey, Requestid, Token and Time headers plus a string form of the query or body, so all
 * headers and normalization must be finished first. Appkey and Requestid serve only as signing
 * inputs and are stripped afterwards. Most values come from SessionManager first and fall back to
 * LumiConfigWrapper.
 */
package com.drabevan.external.http.interceptor.strategy

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.lifecycle.delegate.getApp
import com.drabevan.external.LumiConfigWrapper
import com.drabevan.external.LumiCoreManager
import com.drabevan.external.manager.session.SessionManager
import com.drabevan.external.utils.MD5Utils
import com.drabevan.external.utils.getDeviceId
import com.drabevan.external.utils.getDeviceType
import com.drabevan.external.utils.json.isJsonObject
import com.drabevan.external.utils.log.Logs
import com.drabevan.lumidevsdk.LumiDevSDK
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONObject

class DefaultInterceptorStrategy: IInterceptorStrategy {

    /**
     * Cached, trimmed version name; if it is set to non-null from outside, getVersionName returns
     * it as is, with no lookup or trimming.
     */
    var version: String? = null
    /**
     * Media type given to every rebuilt non-form, non-multipart body, whatever the original
     * content type was.
     */
    private var JSON =  "application/json; charset=utf-8".toMediaType()

    override fun intercept(request: Request):Request {
        val requestBuilder = request.newBuilder()
        // True when the request carries no non-empty isNeedUserIdAndToken header. Only then are
        // UserId and Token added, and a marker header that is present is removed below so it is
        // not sent.
        val isNeedUserIdAndToken = TextUtils.isEmpty(request.header("isNeedUserIdAndToken"))
        addCommonHeaders(requestBuilder, request)
        addCurAppIndentifyHeaders(requestBuilder)
        addClientIdHeader(requestBuilder)
        addUserInfoHeaders(requestBuilder, isNeedUserIdAndToken)
        addExtraCustomHeader(requestBuilder)
        if (!isNeedUserIdAndToken) {
            requestBuilder.removeHeader("isNeedUserIdAndToken")
        }

        // GET requests get their query rewritten; every other method is rebuilt through post(),
        // which sends it as POST with the normalized body.
        val newRequest = if (METHOD_GET == request.method) {
            requestBuilder.url(resignUrlParams(request)).build()
        }
        else {
            requestBuilder.post(resignBody(request)).build()
        }
        // Sign is computed from the already rewritten request, so it covers the sorted query or
        // body. Appkey and Requestid are removed only afterwards because signing reads them;
        // header names match case-insensitively, so requestid removes Requestid.
        val finalRequestBuilder = newRequest.newBuilder().header("Sign", assemblyHeaderSign(newRequest))
        finalRequestBuilder.removeHeader("Appkey")
        finalRequestBuilder.removeHeader("requestid")
        return finalRequestBuilder.build()
    }

    private fun addCommonHeaders(requestBuilder : Request.Builder, request: Request) {
        // A failure reading the screen config is printed and the Screen-View header is simply
        // omitted.
        runCatching {
            SessionManager.getInstance().getScreenViewConfig()?.screenView
        }.onSuccess { screenView ->
            screenView?.let { requestBuilder.header("Screen-View", it) }
        }.onFailure { it.printStackTrace() }

        // Requestid carries the raw UUID and Nonce its MD5; assemblyHeaderSign recomputes the
        // nonce from Requestid, so both must come from this one value.
        val nonce = UUID.randomUUID().toString()

        requestBuilder
            .header("Lang", LumiConfigWrapper.language)
            .header("App-Version", getVersionName() ?: "")
            .header("Phone-Model", "${Build.MODEL}##${getDeviceType(getApp())}")
            .header("Time", System.currentTimeMillis().toString())
            .header("Sys-Type", 1.toString())
            .header("Sys-Version", Build.VERSION.RELEASE)
            .header("Requestid", nonce)
            .header("Nonce", MD5Utils.getMD5(nonce))

        // PhoneId is sent only when a device id is available.
        val phoneId = getDeviceId()
        if (!TextUtils.isEmpty(phoneId)) {
            requestBuilder.header("PhoneId", phoneId)
        }

        // Precedence: the request's own Area, then the session area, then
        // LumiConfigWrapper.area.
        var headerRegion = request.header("Area") ?: ""
        if (TextUtils.isEmpty(headerRegion)) {
            headerRegion = SessionManager.getInstance().getAppConfig()?.area ?: ""
        }
        if (!TextUtils.isEmpty(headerRegion)) {
            requestBuilder.header("Area",headerRegion)
        } else {
            requestBuilder.header("Area",LumiConfigWrapper.area)
        }
    }

    /**
     * When the session config has an appId it becomes Appid, otherwise LumiConfigWrapper.appId
     * does. Appkey is added only so the signature can read it. A NullPointerException here leaves
     * whichever headers were already set.
     */
    private fun addCurAppIndentifyHeaders(builder: Request.Builder) {
        try {
            val appId = SessionManager.getInstance().getAppConfig()?.appId
            if (appId == null || builder.header("Appid", appId) == null) {
                builder.header("Appid",LumiConfigWrapper.appId)
            }
            builder.header("Appkey",LumiConfigWrapper.appKey)
        } catch (e : NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * The session user and token win over LumiConfigWrapper values; null or blank results, or a
     * request carrying the marker header, leave the header off.
     */
    private fun addUserInfoHeaders(builder: Request.Builder, isNeedUserIdAndToken : Boolean) {
        val user = SessionManager.getInstance().getUser()
        val userToken = SessionManager.getInstance().getUserToken()?.userToken ?: LumiConfigWrapper.userToken
        val userId = user?.userId ?: LumiConfigWrapper.userId

        if (!userId.isNullOrBlank() && isNeedUserIdAndToken) {
            builder.header("UserId",userId)
        }
        if (!userToken.isNullOrBlank() && isNeedUserIdAndToken) {
            builder.header("Token",userToken)
        }
    }

    private fun addClientIdHeader(builder: Request.Builder) {
        // Uses the session clientId first, then LumiConfigWrapper.clientId; if both are null no
        // ClientId header is sent.
        val value = SessionManager.getInstance().getClientConfig()?.clientId ?: LumiConfigWrapper.clientId
        if (value != null) {
            builder.header("ClientId", value)
        }
    }

    private fun addExtraCustomHeader(builder: Request.Builder) {
        // addHeader appends rather than replaces, so an extra header sharing a name with one set
        // above leaves both values present; values are turned into strings with toString.
        for (entry in LumiCoreManager.getInstance().httpExtraConfigManager.httpExtraHeaders.entries) {
            builder.addHeader(entry.key, entry.value.toString())
        }
    }

    /**
     * 签名算法
     * @param request Request
     * @return String
     */
    private fun assemblyHeaderSign(request: Request): String {
        // A missing Appid, Requestid, Token or Time becomes an empty string. The nonce is the MD5
        // of Requestid, and LumiDevSDK.getSignHead combines it with the body string and Appkey.
        // The debug log masks the token and appkey, and any exception yields an empty Sign.
        try {
            var appId = request.header("Appid")
            val appKey = request.header("Appkey")
            var requestId = request.header("Requestid")
            val userId = request.header("Userid")
            var token = request.header("Token")
            var time = request.header("Time")
            val body = bodyToString(request)

            if (TextUtils.isEmpty(appId)) {
                appId = ""
            }
            if (TextUtils.isEmpty(requestId)) {
                requestId = ""
            }

            if (TextUtils.isEmpty(userId)) {
            }

            if (TextUtils.isEmpty(token)) {
                token = ""
            }

            if (TextUtils.isEmpty(time)) {
                time = ""
            }

            val nonce = MD5Utils.getMD5(requestId)
            if ((LumiConfigWrapper.debuggable)) {
                Logs.eTag("NET", "http","appid:$appId nonce:$nonce time:$time token:*** body:$body appkey:***   sign:${LumiDevSDK.getSignHead(appId, nonce, time, token, body, appKey)}")
            }
            return LumiDevSDK.getSignHead(appId, nonce, time, token, body, appKey)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun bodyToString(request: Request): String { //body不同时，特殊处理
        // For GET the signed string is name=value pairs joined by &, using the first decoded value
        // per name and skipping empty values in OkHttp's name order. After resignUrlParams,
        // ?c=&a=1&b=x gives a=1&b=x.
        if (METHOD_GET == request.method) {
            val names = request.url.queryParameterNames
            if (names.isEmpty()) {
                return ""
            }
            val builder = StringBuilder()
            for (key in names) {
                val value = request.url.queryParameter(key)

                if (!value.isNullOrEmpty()) {
                    builder.append(key).append("=").append(request.url.queryParameter(key))
                        .append("&")
                }
            }
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1) //去掉最后的&
            }

            if (LumiConfigWrapper.debuggable) {
                Logs.eTag("NET",
                    "http","bodycontent $builder")
            }
            return builder.toString()
        } else {
            if (request.body is MultipartBody) { // body类型为MultipartBody时, 签名时忽略
                return ""
            } else {
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                // Writing the body into an in-memory buffer yields its UTF-8 text; an IOException
                // gives an empty string.
                try {
                    copy.body?.writeTo(buffer)
                    return buffer.readUtf8()
                } catch (e : IOException) {
                    e.printStackTrace()
                }
                return ""
            }
        }
    }

    // -------------------------- 请求配置  --------------------------------

    /**
     * 重新计算请求在url上的参数, 按参数名重新排序并编码参数值
     * @param request Request
     * @return HttpUrl
     */
    private fun resignUrlParams(request: Request) : HttpUrl {
        val names = request.url.queryParameterNames
        if (names.isEmpty()) {
            return request.url.newBuilder().build()
        }

        val newUrlBuilder = request.url.newBuilder()

        // Example: ?b=x y&a=1&c= becomes ?c=&a=1&b=x+y. Empty c is not in pairs, so it stays where
        // it was, while a and b are URL-encoded and re-added sorted by name.
        val pairs = names
            .map { key -> key to request.url.queryParameter(key) }
            .filter { !it.second.isNullOrEmpty() }
            .map { it.first to URLEncoder.encode(it.second)}
            .sortedBy { it.first }

        // All old values are removed before any are re-added, so a repeated name keeps only its
        // first value and the sorted pairs land after untouched parameters.
        pairs.forEach { param -> newUrlBuilder.removeAllQueryParameters(param.first) }
        pairs.forEach { param -> newUrlBuilder.addEncodedQueryParameter(param.first, param.second) }

        return newUrlBuilder.build()
    }

    private fun resignBody(request: Request) : RequestBody {
        // Form fields with blank encoded values are dropped and the rest are re-added sorted by
        // encoded name, so b=2&a=1&c= becomes a=1&b=2.
        if (request.body is FormBody) { // multi媒体文件上传时, 类型为MultipartBody
            val newBuilder = FormBody.Builder()

            val formBody = request.body as FormBody
            val pairs = (0 until formBody.size)
                .map { index -> formBody.encodedValue(index) to index }
                .filter { !it.first.isNullOrBlank() }
                .map { formBody.encodedName(it.second) to formBody.encodedValue(it.second) }
                .sortedBy { it.first }

            pairs.forEach{ param -> newBuilder.add(param.first, param.second) }
            return newBuilder.build()
        }
        else if (request.body is MultipartBody) { // body类型为MultipartBody, 原样返回
             return request.body!!
        }
        else {
            // For other bodies, a JSON object is parsed and rebuilt with keys put in name order,
            // so {"b":1,"a":2} is rebuilt as a then b. If parsing fails the body becomes empty,
            // and non-JSON text is resent unchanged, all with the JSON media type.
            val oldBodyString = bodyToString(request)
            return if (oldBodyString.isJsonObject()) {
                val data = runCatching { JSONObject(oldBodyString) }.getOrNull()
                if (data == null) {
                    RequestBody.create(JSON, "") // 如果不是json 则对重新生成没有意义 返回空
                }
                else {
                    val pairs = data.keys()
                        .asSequence()
                        .filter { it != null || (data.get(it) is String && (data.get(it) as String).isNotEmpty()) } // 键为空时只保留非空字符串值
                        .map { it to data.get(it)}
                        .sortedBy { it.first } // 排序

                    val js = JSONObject()
                    pairs.forEach { param ->
                        js.put(param.first, param.second)
                    }

                    RequestBody.create(JSON, js.toString())
                }
            } else {
                RequestBody.create(JSON, oldBodyString)
            }
        }
    }

    /**
     * 获取版本名, 只保留形如 x.x.x 或 x.x.x.x 的部分
     */
    private fun getVersionName(): String? {
        // The first successful match is cached. If the package lookup fails or the name has no
        // x.y.z part, version stays null, App-Version is sent empty and the lookup runs again on
        // the next call. Example: 3.2.1-beta becomes 3.2.1.
        if (version != null) {
            return version
        }
        try {
            version = AppManager.getInstance().applicationContext.packageManager.getPackageInfo(AppManager.getInstance().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        version = version?.let { Regex("\\d+(\\.\\d+){2,3}").find(it)?.value }

        return version
    }
}
