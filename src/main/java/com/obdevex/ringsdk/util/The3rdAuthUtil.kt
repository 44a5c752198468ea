/*
 * Keeps cached access and authentication records for the third-party ECG, mood and blood glucose
 * services in LocalSave, and refreshes them from a remote endpoint. Each refresh posts a
 * "get3rdauthinfo" command with a function name under a timeout. It maps every returned
 * The3rdAuthInfoResult into a The3rdAuthInfo, with null strings replaced by "" and null numbers by
 * 0, then stores it in the matching cached list and records an update time. The overloads that
 * take a time compare it with a stored update time and refresh only after updateInterval has
 * passed. Readers take the first ECG or mood record, or pick a glucose record by model number.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.obdevex.ringsdk.bean.The3rdAuthInfoResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.reflect.TypeToken
import com.jiaqiao.product.util.runIo
import kotlinx.coroutines.withTimeoutOrNull

object The3rdAuthUtil {

    //1天更新一次第三方服务访问和认证信息，间隔时间，单位毫秒
    val updateInterval = 24 * 60 * 60 * 1000

    /**
     * 获取心电第三方服务访问和认证信息
     */
    fun getEcgAuthInfo(): The3rdAuthInfo? {
        // A null or empty cached list yields null instead of throwing; otherwise only the first
        // stored record is returned, even when the server sent several.
        if (LocalSave.getEcgAuthInfo().isNullOrEmpty()) return null
        return LocalSave.getEcgAuthInfo()[0]
    }

    /**
     * 获取心情第三方服务访问和认证信息
     */
    fun getMoodAuthInfo(): The3rdAuthInfo? {
        // Same rule as the ECG reader: null when nothing is cached, else the first record in
        // stored order.
        if (LocalSave.getMoodAuthInfo().isNullOrEmpty()) return null
        return LocalSave.getMoodAuthInfo()[0]
    }

    /**
     * 获取血糖第三方服务访问和认证信息
     */
    fun getGluDataModel(type: Int): The3rdAuthInfo {
        // Model numbers are stored as strings, so the requested type is matched as its decimal
        // text, e.g. type 2 matches modelNo "2".
        val list = LocalSave.getGluAuthInfo().filter { it.modelNo == type.toString() }
        // With no exact match, the record with modelNo "1" is returned instead. If that is missing
        // too, first() throws NoSuchElementException, so callers need either the exact model or
        // model "1" cached.
        if (list.isEmpty()) return LocalSave.getGluAuthInfo().filter { it.modelNo == "1" }
            .first()
        return list.first()
    }

    suspend fun updateEcgAuthInfo() {
        val map = mapOf(
            "cmd" to "get3rdauthinfo",
            "function" to "ecg",
        )
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${map.toJsonString()}")
        kotlin.runCatching {
            val bodyMap: MutableMap<String, Any?> = map.toMap().toMutableMap()
            val sslParams = HttpSslManager.getSslSocketFactory()
            // HttpUtil.TIMEOUT is read as milliseconds. On timeout the block yields null instead
            // of throwing, so onSuccess receives null, the cache stays as it was and no failure is
            // logged.
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                postAsyncForRequest<The3rdAuthInfoResult>(
                    "https://api.example:8182/oms?type=app",
                    bodyMap,
                    TypeToken.getParameterized(ArrayList::class.java, The3rdAuthInfoResult::class.java).type,
                    sslParams
                )
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功")
            // The onSuccess and onFailure bodies run outside runCatching, so an exception from the
            // casts below reaches the caller instead of the failure log. The ECG list is cleared
            // before any element is converted, so an empty data list leaves it empty.
            it?.let { baseResult ->
                LocalSave.getEcgAuthInfo().clear()
                (baseResult.data as List<*>).forEach {
                    val info = The3rdAuthInfo(
                        (it as The3rdAuthInfoResult).function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits ?: 0,
                        it.data_offset ?: 0
                    )
                    LocalSave.getEcgAuthInfo().add(info)
                    // The update time is written once per record, so it advances only when the
                    // response holds at least one record, and the last write wins.
                    LocalSave.setEcgAuthInfoUpdateTime(System.currentTimeMillis())
                }
            }
        }.onFailure {
            // Network, SSL and request errors raised inside the runCatching block end here and
            // leave the cached ECG list untouched.
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    suspend fun updateMoodAuthInfo() {
        val map = mapOf(
            "cmd" to "get3rdauthinfo",
            "function" to "mood",
        )
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${map.toJsonString()}")
        kotlin.runCatching {
            val bodyMap: MutableMap<String, Any?> = map.toMap().toMutableMap()
            val sslParams = HttpSslManager.getSslSocketFactory()
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                postAsyncForRequest<The3rdAuthInfoResult>(
                    "https://api.example:8182/oms?type=app",
                    bodyMap,
                    TypeToken.getParameterized(ArrayList::class.java, The3rdAuthInfoResult::class.java).type,
                    sslParams
                )
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功")
            // Same flow as the ECG refresh, applied to the mood list and its update time.
            it?.let { baseResult ->
                LocalSave.getMoodAuthInfo().clear()
                (baseResult.data as List<*>).forEach {
                    val info = The3rdAuthInfo(
                        (it as The3rdAuthInfoResult).function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits ?: 0,
                        it.data_offset ?: 0
                    )
                    LocalSave.getMoodAuthInfo().add(info)
                    LocalSave.setMoodAuthInfoUpdateTime(System.currentTimeMillis())
                }
            }
        }.onFailure {
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    suspend fun updateGluAuthInfo() {
        val map = mapOf(
            "cmd" to "get3rdauthinfo",
            "function" to "glu",
        )
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${map.toJsonString()}")
        kotlin.runCatching {
            val bodyMap: MutableMap<String, Any?> = map.toMap().toMutableMap()
            val sslParams = HttpSslManager.getSslSocketFactory()
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                postAsyncForRequest<The3rdAuthInfoResult>(
                    "https://api.example:8182/oms?type=app",
                    bodyMap,
                    TypeToken.getParameterized(ArrayList::class.java, The3rdAuthInfoResult::class.java).type,
                    sslParams
                )
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功")
            it?.let { baseResult ->
                val data = baseResult.data as List<*>
                // The glucose list is cleared only after the cast of data succeeds, so a non-list
                // payload leaves the old records in place.
                LocalSave.getGluAuthInfo().clear()
                data.sortedWith(
                    compareBy<Any?> { (it as The3rdAuthInfoResult).model_no }
                )
                data.forEach {
                    val info = The3rdAuthInfo(
                        (it as The3rdAuthInfoResult).function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits ?: 0,
                        it.data_offset ?: 0
                    )
                    LocalSave.getGluAuthInfo().add(info)
                    // As with the other services, a response with no records clears the glucose
                    // list without moving its update time.
                    LocalSave.setGluAuthInfoUpdateTime(System.currentTimeMillis())
                }
            }
        }.onFailure {
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    /**
     * 更新第三方服务访问和认证信息
     * @param function 参数不同，返回的内容不同：
     * ECG 心电第三方服务和访问信息
     * MOOD 情绪第三方服务和访问信息
     * GLU 血糖第三方服务和访问信息
     * 为空或 ALL 时更新全部
     */
    suspend fun updateThe3rdAuthInfo(function: String?) {
        // function may be null; the request then carries a null function value, which the doc
        // comment above treats as a request for every service.
        val map = mapOf(
            "cmd" to "get3rdauthinfo",
            "function" to function,
        )
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${map.toJsonString()}")
        kotlin.runCatching {
            val bodyMap: MutableMap<String, Any?> = map.toMap().toMutableMap()
            val sslParams = HttpSslManager.getSslSocketFactory()
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                postAsyncForRequest<The3rdAuthInfoResult>(
                    "https://api.example:8182/oms?type=app",
                    bodyMap,
                    TypeToken.getParameterized(ArrayList::class.java, The3rdAuthInfoResult::class.java).type,
                    sslParams
                )
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功")
            it?.let { baseResult ->
                val data = baseResult.data as List<*>
                data.sortedWith(
                    compareBy<Any?> { (it as The3rdAuthInfoResult).model_no }
                )
                // Null, empty or "ALL" in any case clears all three lists, while ECG, GLU or MOOD
                // clears only that list. Any other value clears nothing, so records returned for
                // it are added on top of existing entries.
                if (function.isNullOrEmpty() || function.equals("ALL", true)) {
                    LocalSave.getEcgAuthInfo().clear()
                    LocalSave.getGluAuthInfo().clear()
                    LocalSave.getMoodAuthInfo().clear()
                } else {
                    when {
                        function.equals("ECG", true) -> {
                            LocalSave.getEcgAuthInfo().clear()
                        }
                        function.equals("GLU", true) -> {
                            LocalSave.getGluAuthInfo().clear()
                        }
                        function.equals("MOOD", true) -> {
                            LocalSave.getMoodAuthInfo().clear()
                        }
                    }
                }
                data.forEach {
                    val info = The3rdAuthInfo(
                        (it as The3rdAuthInfoResult).function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits ?: 0,
                        it.data_offset ?: 0
                    )
                    // Each record is routed by its own function field, compared
                    // case-insensitively, not by the requested function. A record for a service
                    // whose list was not cleared is appended to that list, and records with any
                    // other function are dropped.
                    when {
                        it.function.equals("ECG", true) -> {
                            LocalSave.getEcgAuthInfo().add(info)
                            LocalSave.setEcgAuthInfoUpdateTime(System.currentTimeMillis())
                        }
                        it.function.equals("GLU", true) -> {
                            LocalSave.getGluAuthInfo().add(info)
                            LocalSave.setGluAuthInfoUpdateTime(System.currentTimeMillis())
                        }
                        it.function.equals("MOOD", true) -> {
                            LocalSave.getMoodAuthInfo().add(info)
                            LocalSave.setMoodAuthInfoUpdateTime(System.currentTimeMillis())
                        }
                    }
                }
                // The shared timestamp is written once for every non-null response, even when data
                // is empty. The per-service timestamps, by contrast, need at least one matching
                // record.
                LocalSave.setThe3rdAuthInfoUpdateTime(System.currentTimeMillis())
            }
        }.onFailure {
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    /**
     * Example: with time 100,000,000 and a last ECG update of 20,000,000, the gap 80,000,000 is
     * below 86,400,000, so no request is sent; from 106,400,000 on it refreshes. await makes this
     * call return only after the refresh has finished.
     */
    suspend fun updateEcgAuthInfo(time: Long) {
        //检查第三方认证信息是否需要更新
        if ((time - LocalSave.getEcgAuthInfoUpdateTime()) < updateInterval) return
        //更新第三方认证信息
        runIo { updateEcgAuthInfo() }.await()
    }

    /**
     * Gated by the mood timestamp alone, which only the mood-specific refresh paths advance.
     */
    suspend fun updateMoodAuthInfo(time: Long) {
        //检查第三方认证信息是否需要更新
        if ((time - LocalSave.getMoodAuthInfoUpdateTime()) < updateInterval) return
        //更新第三方认证信息
        runIo { updateMoodAuthInfo() }.await()
    }

    /**
     * Gated by the glucose timestamp, which moves only when a glucose record is stored.
     */
    suspend fun updateGluAuthInfo(time: Long) {
        //检查第三方认证信息是否需要更新
        if ((time - LocalSave.getGluAuthInfoUpdateTime()) < updateInterval) return
        //更新第三方认证信息
        runIo { updateGluAuthInfo() }.await()
    }

    /**
     * This overload is gated by the shared timestamp, not the per-service ones. A recent call
     * through it for a single service therefore also holds back a full refresh through it for
     * updateInterval.
     */
    suspend fun updateThe3rdAuthInfo(function: String?, time: Long) {
        logBx("第三方服务访问和鉴权信息上次更新时间：${TimeUtil.getTimeStr2(LocalSave.getThe3rdAuthInfoUpdateTime())}")
        //检查第三方认证信息是否需要更新
        if ((time - LocalSave.getThe3rdAuthInfoUpdateTime()) < updateInterval) return
        //更新第三方认证信息
        runIo { updateThe3rdAuthInfo(function) }.await()
    }
}
