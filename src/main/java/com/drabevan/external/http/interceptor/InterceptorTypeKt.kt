@file:JvmName("InterceptorTypeKt")

package com.drabevan.external.http.interceptor

const val IS_NEED_TOKEN = "isNeedUserIdAndToken"

/**
 * 通用signType
 * aqara ubox
 */
const val AQARA = "aqara"
/**
 * signType 归一账号
 */
const val UNIFIED_ACCOUNT = "unified_account"
/**
 * signType 忽略 sign
 */
const val SIGN_IGNORE = "sign_ignore"

/**
 * Same value as SIGN_IGNORE, so UBOX requests take the sign-ignore strategy.
 */
const val UBOX = "sign_ignore"

/**
 * 通用接口 header 标记
 */
const val SIGN_TYPE = "sign_type"
