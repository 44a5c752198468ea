/*
 * Copies the route arguments "extra_support_5g" and "extra_title" into an AccessWifiListFragment's
 * fields, keeping the current field values when a key is absent; the cast and arguments!! throw
 * for any other object or for missing arguments.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccessWifiListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as AccessWifiListFragment
        target.isSupport5G = target.arguments!!.getBoolean("extra_support_5g", target.isSupport5G)
        target.mTitle = target.arguments!!.getString("extra_title", target.mTitle)
    }
}
