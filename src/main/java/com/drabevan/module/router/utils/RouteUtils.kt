/*
 * Helpers that treat route strings as URIs: they check the scheme against a replaceable list,
 * collect query parameters into a map, and reduce a URI to a "/host/path" string.
 */
package com.drabevan.module.router.utils

import android.net.Uri

import java.util.HashMap

object RouteUtils {
    var customSchemes = arrayOf("route")

    @JvmStatic
    fun isValidPathUri(path: String?): Boolean {
        path?:let {
            return false
        }
        return customSchemes.contains(Uri.parse(path)!!.scheme)
    }

    @JvmStatic
    fun parseParams(uri: String?): Map<String, String>? {
        uri ?: let { return null }
        return with(Uri.parse(uri)) {
            val params = HashMap<String, String>()
            for (key in queryParameterNames) {
                // For a key repeated in the query, getQueryParameter keeps only its first value.
                this.getQueryParameter(key)?.apply {
                    params[key] = this
                }
            }
            params
        }
    }

    @JvmStatic
    fun parseStringPath(path: String?): String {
        path?:let {
            return ""
        }
        val uri = Uri.parse(path)
        return "/${uri.host}${uri.encodedPath}"
    }
}
