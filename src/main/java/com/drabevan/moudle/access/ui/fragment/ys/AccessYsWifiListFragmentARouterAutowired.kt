/*
 * Copies the navigation arguments into the fields of AccessYsWifiListFragment. It runs when the
 * fragment calls ARouter inject in onCreate.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccessYsWifiListFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AccessYsWifiListFragment
        // Each read falls back to the field's current value when the key is absent. The !! throws
        // if the fragment has no arguments bundle.
        substitute.isSupport5G = substitute.getArguments()!!.getBoolean("extra_support_5g", substitute.isSupport5G)
        substitute.mTitle = substitute.getArguments()!!.getString("extra_title", substitute.mTitle)
    }
}
