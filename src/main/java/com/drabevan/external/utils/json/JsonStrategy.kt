package com.drabevan.external.utils.json

import java.lang.reflect.Type

/**
 * Backend that Jsons forwards every call to; the instance passed to Jsons.init serves all callers
 * in the process.
 */
interface JsonStrategy {
    /**
     * 转json
     * @param content 内容
     * @return
     */
    fun toJson(content: Any): String
    /**
     * 转javabean
     * @param json json
     * @param clazz 类
     * @param <T>
     * @return
    </T> */
    fun <T> toBean(json: String, clazz: Class<T>): T

    /**
     * 泛型
     * @param json json
     * @param type 类型
     * @param <T>
     * @return
    </T> */
    fun <T> toBean(json: String, type: Type): T

    /**
     * 转lsit
     * @param json json
     * @param clazz 类
     * @param <T>
     * @return
    </T> */
    fun <T> toList(json: String, clazz: Class<T>): List<T>

    /**
     * 泛型返回
     * @param json json
     * @param type 类型
     * @param <T>
     * @return
    </T> */
    fun <T> toList(json: String, type: Type): List<T>

    /**
     * 转map
     * @param json json
     * @param <T>
     * @return
    </T> */
    fun <T> toMap(json: String): Map<String, T>

    /**
     * 判断是否是json对象
     * @param json json
     * @return
     */
    fun isJsonObject(json: String): Boolean

    /**
     * 判断是否是json数组
     * @param json json
     * @return
     */
    fun isJsonArray(json: String): Boolean
}
