package com.drabevan.external.utils.json

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GsonStrategy : JsonStrategy {
    /**
     * Pretty printing makes toJson output multi-line and indented.
     */
    private val mGson: Gson = Gson().newBuilder().setPrettyPrinting().create()

    /**
     * 转json
     * @param content 内容
     * @return
     */
    override fun toJson(content: Any): String {
        return mGson.toJson(content)
    }

    /**
     * 转javabean
     * @param json json
     * @param clazz 类
     * @param <T>
     * @return
    </T> */
    override fun <T> toBean(json: String, clazz: Class<T>): T {
        return mGson.fromJson(json, clazz)
    }

    /**
     * 泛型
     * @param json json
     * @param type 类型
     * @param <T>
     * @return
    </T> */
    override fun <T> toBean(json: String, type: Type): T {
        return mGson.fromJson(json, type)
    }

    /**
     * 转lsit
     * @param json json
     * @param clazz 类
     * @param <T>
     * @return
    </T> */
    override fun <T> toList(json: String, clazz: Class<T>): List<T> {
        val list = ArrayList<T>()
        val jsonArray = JsonParser().parse(json)
        // A single object is returned as a one-element list.
        if (jsonArray.isJsonObject) {
            list.add(mGson.fromJson(jsonArray.asJsonObject, clazz))
        } else {
            // Any other top-level value that is not an array, such as a primitive, makes
            // asJsonArray throw; malformed text already throws in parse.
            val jsonArray1 = JsonParser().parse(json).asJsonArray
            for (jsonElement in jsonArray1) {
                list.add(mGson.fromJson(jsonElement, clazz))
            }
        }
        return list
    }

    /**
     * 泛型返回
     * @param json json
     * @param type 类型
     * @param <T>
     * @return
    </T> */
    override fun <T> toList(json: String, type: Type): List<T> {
        val list = ArrayList<T>()
        val jsonArray = JsonParser().parse(json)
        if (jsonArray.isJsonObject) {
            list.add(mGson.fromJson(jsonArray.asJsonObject, type))
        } else {
            val jsonArray1 = JsonParser().parse(json).asJsonArray
            for (jsonElement in jsonArray1) {
                list.add(mGson.fromJson(jsonElement, type))
            }
        }
        return list
    }

    /**
     * 转map
     * @param json json
     * @param <T>
     * @return
    </T> */
    override fun <T> toMap(json: String): Map<String, T> {
        // T is erased here, so values are not converted to T; Gson builds them as untyped data,
        // with numbers as Double and objects as maps.
        return mGson.fromJson(json, object : TypeToken<Map<String?, T>?>() {}.type)
    }

    //判断是否是 {}  对象数据
    override fun isJsonObject(json: String): Boolean {
        listOf("a","b").joinToString(transform = {""})
        // Malformed input gives false instead of throwing.
        val result = runCatching {
            val parse = JsonParser().parse(json)
            parse.isJsonObject
        }
        return result.getOrNull() ?: false
    }

    //判断是否是 [] 数组数据
    override fun isJsonArray(json: String): Boolean {
        val result = runCatching {
            val parse = JsonParser().parse(json)
            parse.isJsonArray
        }
        return result.getOrNull() ?: false
    }
}
