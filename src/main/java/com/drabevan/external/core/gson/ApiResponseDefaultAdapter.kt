/*
 * Turns a response envelope JSON object into an ApiResponseWithJava by reading a status code, a
 * message, a request id and a payload, and types the payload from the first type argument of the
 * requested type. A non-zero code is passed to the core manager's error callback, may trigger
 * routing in convertErrorCode, and then ends parsing with an ApiException, so a response built
 * from a JSON object is only returned with code 0. Object and array payloads go through mGson.
 * Null, empty or primitive payloads become empty collections, boxed values or a fresh instance,
 * with status SUCCESS or EMPTY.
 */
package com.drabevan.external.core.gson

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.drabevan.external.LumiCoreManager
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.exception.ApiException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections

class ApiResponseDefaultAdapter : JsonDeserializer<ApiResponseWithJava<Any>> {

    /**
     * Fallback for input that is not a JSON object; its errorCode of -1 sets it apart from parsed
     * responses, which return only with code 0, and its status is left unset.
     */
    private fun defaultApiReponse(): ApiResponseWithJava<Any> {
        val apiResponse = ApiResponseWithJava<Any>()
        apiResponse.errorCode = -1
        apiResponse.requestId = ""
        apiResponse.message = ""
        apiResponse.data = ""
        return apiResponse
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ApiResponseWithJava<Any> {
        if (json != null && json.isJsonObject) {
            val apiResponse = ApiResponseWithJava<Any>()
            val jsonObject = json.asJsonObject
            // A missing or non-numeric code counts as 0, the success value tested below, e.g.
            // {"code":"abc"} is treated as success.
            apiResponse.errorCode =
                if (jsonObject.has("code")) {
                    kotlin.runCatching { jsonObject.get("code").asInt }.getOrDefault(0)
                } else {
                    0
                }
            val message =
                if (jsonObject.has("message")) {
                    kotlin.runCatching { jsonObject.get("message").asString }.getOrDefault("")
                } else {
                    ""
                }
            apiResponse.message = if ("null" == message) "" else message
            // msg, when present, overrides message; if its value is not readable as a string (e.g.
            // an object), the message becomes the exception's text instead.
            if (jsonObject.has("msg")) {
                val result = kotlin.runCatching { jsonObject.get("msg").asString }
                result.onFailure {
                    apiResponse.message = it.message
                }
                if (result.isSuccess) {
                    val msg = result.getOrNull()
                    apiResponse.message = if ("null" == msg) "" else msg
                }
            }
            // The callback and routing must run before the throw, since nothing after it executes.
            if (apiResponse.errorCode != 0) {
                apiResponse.status = ApiResponseWithJava.Status.API_ERROR
                LumiCoreManager.getInstance().iLumiErrorCallback
                    ?.onError(apiResponse.errorCode, apiResponse.message!!)
                convertErrorCode(apiResponse.errorCode)
                throw ApiException(apiResponse.errorCode, apiResponse.message)
            }
            val requestId =
                if (jsonObject.has("requestId")) {
                    kotlin.runCatching { jsonObject.get("requestId").asString }.getOrDefault("")
                } else {
                    ""
                }
            apiResponse.requestId = if ("null" == requestId) "" else requestId
            // The payload comes from result, else data, else JSON null; result wins even when it
            // holds null, so {"result":null,"data":{}} ignores data.
            val jsonElement =
                if (jsonObject.has("result")) {
                    kotlin.runCatching { jsonObject.get("result") }.getOrNull() ?: JsonNull.INSTANCE
                } else {
                    if (jsonObject.has("data")) {
                        kotlin.runCatching { jsonObject.get("data") }.getOrNull() ?: JsonNull.INSTANCE
                    } else {
                        JsonNull.INSTANCE
                    }
                }
            // Without a parameterized type there is no target type, so data and status stay unset.
            if (typeOfT is ParameterizedType) {
                val type = (typeOfT as ParameterizedType?)!!.actualTypeArguments
                if (type.isNotEmpty()) {
                    val t: Type? = type.get(0)
                    // For a String target the raw JSON text is kept, e.g. {"a":1} stays the text
                    // {"a":1}; any other target is parsed by mGson.
                    if (jsonElement.isJsonArray || jsonElement.isJsonObject) {
                        // 处理解析数据对象格式为String
                        apiResponse.data = if (t === String::class.java) jsonElement.toString() else mGson.fromJson(
                            jsonElement.toString(),
                            t
                        )
                        apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                    } else if (jsonElement.isJsonNull || "" == jsonElement.asString || jsonElement.isJsonPrimitive) {
                        // The class to match is the type argument itself or, for a generic
                        // argument such as List<User>, its raw class; any other kind of Type
                        // leaves rawType null and the response without status.
                        var rawType: Class<*>? = null
                        if (t is Class<*>) {
                            rawType = t
                        } else if (t is ParameterizedType) {
                            rawType = t.rawType as? Class<*>
                        }
                        if (rawType != null) {
                            // Any List type, and any array type, gets an empty instance with
                            // status EMPTY, even for a non-empty primitive payload such as 5.
                            if (List::class.java.isAssignableFrom(rawType)) {
                                apiResponse.data = Collections.EMPTY_LIST
                                apiResponse.status = ApiResponseWithJava.Status.EMPTY
                            } else if (rawType.isArray) {
                                apiResponse.data = java.lang.reflect.Array.newInstance(rawType.componentType, 0)
                                apiResponse.status = ApiResponseWithJava.Status.EMPTY
                            } else if ((jsonElement.isJsonNull || ("" == jsonElement.asString && rawType != Boolean::class.javaObjectType)) && rawType in listOf(
                                    Boolean::class.javaObjectType, Float::class.javaObjectType, Double::class.javaObjectType,
                                    Int::class.javaObjectType, Long::class.javaObjectType
                                )
                            ) {
                                apiResponse.status = ApiResponseWithJava.Status.EMPTY
                            } else if (rawType == Boolean::class.javaObjectType) {
                                apiResponse.data = jsonElement.asBoolean
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            } else if (rawType == Float::class.javaObjectType) {
                                apiResponse.data = jsonElement.asFloat
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            } else if (rawType == Double::class.javaObjectType) {
                                apiResponse.data = jsonElement.asDouble
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            } else if (rawType == Int::class.javaObjectType) {
                                // The numeric getters also parse numeric text, so "12" gives 12;
                                // text such as "x" throws NumberFormatException out of
                                // deserialize.
                                apiResponse.data = jsonElement.asInt
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            } else if (rawType == Long::class.javaObjectType) {
                                apiResponse.data = jsonElement.asLong
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            } else if (rawType == String::class.java) {
                                // JSON null becomes "" and numbers become their text, e.g. 7 gives
                                // "7".
                                apiResponse.data = if (jsonElement.isJsonNull) "" else jsonElement.asString
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            } else {
                                // Other classes get a new instance from their no-argument
                                // constructor, so a null payload still yields non-null data; a
                                // class without an accessible one makes newInstance throw.
                                apiResponse.data = rawType.newInstance()
                                apiResponse.status = ApiResponseWithJava.Status.SUCCESS
                            }
                        }
                    }
                }
            }
            return apiResponse
        }
        return defaultApiReponse()
    }

    /**
     * Only the four listed codes navigate: /api/cleanUserInfo is opened before /api/goLogin, which
     * receives autoLogout set to true.
     */
    private fun convertErrorCode(errCode: Int) {
        if (errCode == 108 ||
            errCode == 109 ||
            errCode == 402 ||
            errCode == 412
        ) {
            ARouter.getInstance().build("/api/cleanUserInfo").navigation()
            ARouter.getInstance().build("/api/goLogin").withBoolean("autoLogout", true).navigation()
        }
    }

    /**
     * Used only for object and array payloads; property initializers run at construction, so it
     * exists before any deserialize call even though it is declared last. STRING, DOUBLE, FLOAT
     * and LONG are the top-level adapters from GsonTypeAdapter.kt.
     */
    private val mGson: Gson = Gson()
        .newBuilder()
        .serializeNulls() //支持null
        .registerTypeAdapter(String::class.java, STRING) //解析String类型适配器：null返回""，布尔值转为字符串
        .registerTypeAdapter(
            Double::class.java,
            DOUBLE
        ) //解析double类型适配器：null返回0
        .registerTypeAdapter(
            Float::class.java,
            FLOAT
        ) //解析float类型适配器：null返回0
        .registerTypeAdapter(Long::class.java, LONG) //解析long类型适配器：null返回0
        .create()
}
