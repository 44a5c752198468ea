/*
 * Completes a two-step route rewrite started by PathReplaceServiceImpl. When that service has
 * stashed the full original URL, process cancels the incoming navigation. It then restarts
 * navigation to the same path, with the parameters RouteUtils parses from the URL merged into the
 * extras. Without a stashed URL, the postcard passes through unchanged.
 */
package com.drabevan.module.router.interceptor

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.module.router.utils.RouteUtils

class PathInterceptor:IInterceptor {
    private val TAG = "PathInterceptor"

    companion object {
        /**
         * Shared by all instances. PathReplaceServiceImpl.forString sets it, and process consumes
         * it, so one URL applies to one navigation.
         */
        private var orgUrl:String? = null

        @JvmStatic
        fun setOrgUrl(orgUrl: String?) {
            this.orgUrl = orgUrl
        }
    }


    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.let {
            Log.i(TAG, "orgPath:${postcard.path}")
            if (orgUrl.isNullOrEmpty()) {
                callback?.onContinue(postcard)
                return
            }
            // Stops the original route, then sends the same path again, with its flags and from
            // its context, with the URL's parsed params added as string extras.
            callback?.onInterrupt(null)
            val params = RouteUtils.parseParams(orgUrl)
            val bundle = postcard.extras
            params?.forEach { (key, value) ->
                bundle.putString(key, value)
            }
            // Cleared before re-navigating. If the rebuilt navigation reaches this interceptor
            // again, it continues rather than repeating the rewrite.
            orgUrl = null
            ARouter.getInstance().build(postcard.path)
                .with(bundle)
                .withFlags(postcard.flags)
                .navigation(postcard.context)
        }
    }

    override fun init(context: Context?) {

    }


}
