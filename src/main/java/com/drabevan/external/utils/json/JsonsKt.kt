@file:JvmName("JsonsKt")

package com.drabevan.external.utils.json

import java.lang.reflect.Type

/**
 * json字符串转JavaBean
 * @param clazz 实体
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
infix fun <T> String.toBean(clazz: Class<T>): T = Jsons.toBean(this, clazz)

/**
 * json字符串转JavaBean
 * @param type 实体
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
infix fun <T> String.toBean(type: Type): T = Jsons.toBean(this, type)

/**
 * json字符串转List
 * @param clazz 实体
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
infix fun <T> String.toList(clazz: Class<T>): List<T> = Jsons.toList(this, clazz)

/**
 * json字符串转List
 * @param type 类型
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
infix fun <T> String.toList(type: Type): List<T> = Jsons.toList(this, type)

/**
 * 转json字符串
 * @param content 内容
 * @return json字符串
 */
fun toJson(content: Any): String = Jsons.toJson(content)

/**
 * json字符串转Map
 * @param <T>
 * @return Map<String, T>
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
fun <T> String.toMap(): Map<String, T> = Jsons.toMap(this)

/**
 * 是否是json对象
 * @return
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
fun String.isJsonObject(): Boolean = Jsons.isJsonObject(this)

/**
 * 是否是json数组
 * @return
 *
 * @kotlin.extensions
 * 扩展方法优化
 */
fun String.isJsonArray(): Boolean = Jsons.jsJsonArray(this)
