/*
 * Holds one process-wide router configuration: init stores the application, tablet flag and
 * container path, then starts ARouter, and the interceptors read isTablet and path through
 * instance.
 */
package com.drabevan.module.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.LazyThreadSafetyMode

class LumiRouterManager private constructor() {
    private lateinit var app: Application
    var isTablet: Boolean = false
    var path:String? = null

    companion object {
         /**
          * Returned by PathReplaceServiceImpl.forString when the requested path is null.
          */
         var defaultPath:String = ""
        @JvmStatic
        val instance: LumiRouterManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LumiRouterManager()
        }
    }


    @JvmOverloads
    fun init(app: Application, isTablet: Boolean = false, path:String? = null) {
        this.app = app
        this.isTablet = isTablet
        this.path = path
        ARouter.init(app)
    }
}
