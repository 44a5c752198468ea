/*
 * On tablets, redirects routes into a container page. Phones, whitelisted paths and routes whose
 * PATH_KEY already targets a fragment continue as they are. Otherwise the route is interrupted and
 * re-sent to a container path, taken from the ROUTER_PAD_CONTAINER_PATH_KEY extra or
 * LumiRouterManager.path, with the original path carried in PATH_KEY. Tablet routes that get past
 * the whitelist check carry ROUTER_IS_TABLET, whether they continue or are re-sent.
 */
package com.drabevan.module.router.interceptor

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.module.router.LumiRouterManager
import com.drabevan.module.router.utils.TabletWhiteListManager
import java.util.Locale

class TabletInterceptor: IInterceptor {
    private val TAG = "TabletPathInterceptor"

    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.let {
            Log.i(TAG,"orgPath:${postcard.path}  isTablet:${LumiRouterManager.instance.isTablet}")
            if (!LumiRouterManager.instance.isTablet) {
                callback?.onContinue(postcard)
                return
            }
            if (TabletWhiteListManager.instance.has(postcard.path)) {
                callback?.onContinue(postcard)
                return
            }
            // A PATH_KEY ending in "fragment" in any case, e.g. "/user/detail/fragment", marks a
            // route that was already redirected to a container. Continuing here stops it from
            // being redirected again.
            if (postcard.extras?.getString(PATH_KEY)?.lowercase(Locale.getDefault())
                    ?.endsWith("fragment") == true
            ) {
                postcard.extras?.putBoolean(ROUTER_IS_TABLET, LumiRouterManager.instance.isTablet)
                callback?.onContinue(postcard)
                return
            }
            var path = LumiRouterManager.instance.path
            // Redirection is skipped when the target already is the container, either
            // LumiRouterManager.path or the container named in the extras, so a container route
            // never redirects to itself.
            if (path != postcard.path && (postcard.extras?.getString(ROUTER_PAD_CONTAINER_PATH_KEY)
                    != postcard.path)
            ) {
                // A non-blank per-route container in the extras overrides the global
                // LumiRouterManager.path.
                if (postcard.extras?.getString(ROUTER_PAD_CONTAINER_PATH_KEY).isNullOrBlank().not()) {
                    path = postcard.extras?.getString(ROUTER_PAD_CONTAINER_PATH_KEY)
                }
                // With no container available, the route proceeds normally but is still tagged as
                // a tablet route.
                if (path.isNullOrBlank()) {
                    postcard.extras?.putBoolean(
                        ROUTER_IS_TABLET,
                        LumiRouterManager.instance.isTablet
                    )
                    callback?.onContinue(postcard)
                    return
                }
                callback?.onInterrupt(null)
                // An existing PATH_KEY is kept and the extras pass as they are. Otherwise PATH_KEY
                // becomes the original path plus "/fragment", e.g. "/user/detail" gives
                // "/user/detail/fragment", which the check above recognises when the re-sent route
                // comes back through.
                if (postcard.extras?.containsKey(PATH_KEY) == true) {
                    ARouter.getInstance().build(path)
                        .with(postcard.extras).withFlags(postcard.flags)
                        .withBoolean(
                            ROUTER_IS_TABLET,
                            LumiRouterManager.instance.isTablet
                        ).navigation()
                } else {
                    ARouter.getInstance().build(path)
                        .with(postcard.extras)
                        .withString(
                            PATH_KEY,
                            postcard.path + "/fragment"
                        ).withFlags(postcard.flags)
                        .withBoolean(
                            ROUTER_IS_TABLET,
                            LumiRouterManager.instance.isTablet
                        ).navigation()
                }
            } else {
                postcard.extras?.putBoolean(
                    ROUTER_IS_TABLET,
                    LumiRouterManager.instance.isTablet
                )
                callback?.onContinue(postcard)
            }
        }
    }

}
