package com.drabevan.external.utils.json

import java.lang.reflect.Type

object Jsons {
    /**
     * Any call before init throws UninitializedPropertyAccessException.
     */
    private lateinit var jsonStrategy: JsonStrategy

    /**
     * 初始化
     * @param jsonStrategy json策略
     */
    fun init(jsonStrategy: JsonStrategy) {
        // A later call replaces the strategy for all subsequent calls.
        Jsons.jsonStrategy = jsonStrategy
    }

    /**
     * 转json
     * @param content 内容
     * @return
     */
    fun toJson(content: Any): String{
        return jsonStrategy.toJson(content)
    }

    /**
     * 转javabean
     * @param json json
     * @param clazz 类
     * @param <T>
     * @return
    </T> */
    fun <T> toBean(json: String, clazz: Class<T>): T{
        return jsonStrategy.toBean(json, clazz)
    }

    /**
     * 泛型
     * @param json json
     * @param type 类型
     * @param <T>
     * @return
    </T> */
    fun <T> toBean(json: String, type: Type): T{
        return jsonStrategy.toBean(json, type)
    }

    /**
     * 转lsit
     * @param json json
     * @param clazz 类
     * @param <T>
     * @return
    </T> */
    fun <T> toList(json: String, clazz: Class<T>): List<T>{
        return jsonStrategy.toList(json, clazz)
    }

    /**
     * 泛型返回
     * @param json json
     * @param type 类型
     * @param <T>
     * @return
    </T> */
    fun <T> toList(json: String, type: Type): List<T>{
        return jsonStrategy.toList(json, type)
    }

    /**
     * 转map
     * @param json json
     * @param <T>
     * @return
    </T> */
    fun <T> toMap(json: String): Map<String, T>{
        return jsonStrategy.toMap(json)
    }

    fun isJsonObject(json: String): Boolean {
        return jsonStrategy.isJsonObject(json)
    }

    /**
     * Forwards to isJsonArray; the String.isJsonArray extension goes through this method.
     */
    fun jsJsonArray(json: String): Boolean {
        return jsonStrategy.isJsonArray(json)
    }

}
