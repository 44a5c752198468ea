/*
 * Copies the route arguments SerialNoStr, SerialVeryCodeStr and ModelStr into the matching fields
 * of the root fragment. When a key is absent, each field keeps its current value. It runs through
 * ARouter's inject call in the root fragment's onCreate, before the view is built.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target's class name
class `AccessYsRootFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContext =
            `object` as AccessYsRootFragment
        // arguments!! throws if the fragment was created without an arguments bundle.
        targetContext.serialNoStr =
            targetContext.arguments!!.getString("SerialNoStr", targetContext.serialNoStr)
        targetContext.serialVeryCodeStr =
            targetContext.arguments!!.getString("SerialVeryCodeStr", targetContext.serialVeryCodeStr)
        targetContext.model =
            targetContext.arguments!!.getString("ModelStr", targetContext.model)
    }
}
