/*
 * Rewrites string route paths before ARouter resolves them. A null path becomes
 * LumiRouterManager.defaultPath, and strings RouteUtils rejects pass unchanged. A valid path URI
 * is reduced with RouteUtils.parseStringPath. Uri routes are returned untouched.
 */
package com.drabevan.module.router.interceptor

import android.content.Context
import android.net.Uri
import android.util.Log
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.drabevan.module.router.LumiRouterManager
import com.drabevan.module.router.utils.RouteUtils

class PathReplaceServiceImpl  : PathReplaceService{

    private var TAG = "PathReplaceServiceImpl"

    override fun init(context: Context?) {

    }

    override fun forString(path: String?): String? {
        Log.i(TAG, "orgPath $path")
        when {
            path == null -> {
                return LumiRouterManager.defaultPath
            }
            !RouteUtils.isValidPathUri(path) -> {
                return path
            }
            else -> {
                // The full string is stashed before returning, so PathInterceptor can read its
                // parameters during the same navigation.
                PathInterceptor.setOrgUrl(path)
                return RouteUtils.parseStringPath(path)
            }
        }

    }

    override fun forUri(uri: Uri?): Uri? {
        return uri
    }
}
