/*
 * Forwards the visibility and lifecycle callbacks that ImmersionBar needs to one proxy, each one
 * after the superclass has handled it.
 */
package com.drabevan.arms.base.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy
import me.yokeyword.fragmentation.SupportFragment

/**
 * Root of the framework's fragments: a Fragmentation fragment whose immersion bar is set up by
 * [SimpleImmersionProxy] once it is visible.
 */
abstract class BaseSupportFragment : SupportFragment(), SimpleImmersionOwner {

    /**
     * Takes this fragment as its owner, so the proxy can call back into immersionBarEnabled and
     * initImmersionBar.
     */
    private val mSimpleImmersionProxy = SimpleImmersionProxy(this)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // ViewPager adapters report page visibility here, while show and hide transactions arrive
        // through onHiddenChanged, and the proxy must receive both.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mSimpleImmersionProxy.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mSimpleImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mSimpleImmersionProxy.onConfigurationChanged(newConfig)
    }

    /**
     * Always true here; initImmersionBar from SimpleImmersionOwner is left for each concrete
     * subclass to implement.
     */
    override fun immersionBarEnabled(): Boolean = true
}
