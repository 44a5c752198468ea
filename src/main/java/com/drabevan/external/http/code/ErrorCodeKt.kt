/*
 * Prefixes an Int with a type string, e.g. 5.wrapCode("1010") gives "10105".
 */
@file:JvmName("ErrorCodeKt")

package com.drabevan.external.http.code

fun Int.wrapCode(type: String) : String {
    return type + this
}
