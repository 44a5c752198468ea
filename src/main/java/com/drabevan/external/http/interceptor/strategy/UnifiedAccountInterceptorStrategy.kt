/*
 * Rewrites each outgoing OkHttp request through a copied builder. It first stamps the common
 * headers: language, a millisecond timestamp, a hyphen-free random nonce, the platform code and a
 * signature. It then adds user id and token headers drawn from the SessionManager singleton,
 * depending on the isNeedUserIdAndToken marker header. Last, it strips that marker when it carries
 * a value.
 */
package com.drabevan.external.http.interceptor.strategy

import android.text.TextUtils
import com.drabevan.external.manager.session.SessionManager
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import okhttp3.Request

/**
 * 全局请求拦截策略
 */
class UnifiedAccountInterceptorStrategy: IInterceptorStrategy {

    /**
     * Compiled once per strategy instance and reused for every request; replaceAll on it deletes
     * all hyphens, so a 36-character UUID string with 4 hyphens becomes a 32-character nonce.
     */
    private val hyphenPattern: Pattern = Pattern.compile("-")

    /**
     * Builds a new request and leaves the incoming one unchanged; header() calls below replace any
     * same-named header the caller already set.
     */
    override fun intercept(request: Request): Request {
        val requestBuilder = request.newBuilder()
        //读取是否登陆标志
        val isNotNeedUserId =
            request.header("isNeedUserIdAndToken") == null || TextUtils.isEmpty(request.header(
                "isNeedUserIdAndToken"))

        addCommonHeaders(requestBuilder)
        addUserInfoHeaders(requestBuilder, isNotNeedUserId)

        // Only a non-empty marker is removed, so a marker header sent with an empty value is
        // forwarded to the server as is.
        if (!isNotNeedUserId) {
            // 移除自定义的 ISNEEDUSERIDANDTOKEN 字段
            requestBuilder.removeHeader("isNeedUserIdAndToken")
        }

        return requestBuilder.build()
    }

    /**
     * 添加通用请求头
     */
    private fun addCommonHeaders(builder: Request.Builder) {
        val currentLocale: Locale = Locale.getDefault()
        val languageCode: String = currentLocale.language

        builder.header("Accept-Language", languageCode)
            .header("Timestamp", System.currentTimeMillis().toString())
            .header("Nonce", hyphenPattern.matcher(UUID.randomUUID().toString()).replaceAll(""))
            .header("Operate-Platform", OperatePlatform.BIG_PROJECT.value.toString())
            .header("Sign", "asdfkjhasgflksdhfgksdjhfgkj")
    }

    /**
     * 添加user相关信息请求头，根据需要添加
     */
    private fun addUserInfoHeaders(builder: Request.Builder, isNotNeedUserId: Boolean) {
        // 获取用户信息
        val user = SessionManager.getInstance().getUser()
        val tokenConfig = SessionManager.getInstance().getUserToken()
        val token = tokenConfig?.userToken
        val userId = user?.userId

        if (isNotNeedUserId) {
            // takeIf turns blank strings into null, so a blank id or token adds no header at all
            // rather than an empty one.
            val validUserId = userId?.takeIf { it.isNotBlank() }
            val validToken = token?.takeIf { it.isNotBlank() }
            validUserId?.let { builder.header("UserId", it) }
            validToken?.let { builder.header("Token", it) }
        }
    }

}
