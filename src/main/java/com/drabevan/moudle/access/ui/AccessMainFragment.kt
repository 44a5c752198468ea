/*
 * Does inside a fragment what the activity host does: it resolves the path from its arguments
 * through ARouter, forwarding all arguments, and loads the result as its root child fragment. It
 * pops itself when the path is blank or the result is not an ISupportFragment. It reuses the
 * activity's layout and forwards fragment results to BaseSupportFragment children. On back it
 * either delegates to the hosting activity or pops itself, depending on the hasActivity argument.
 */
package com.drabevan.moudle.access.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.arms.base.ui.fragment.BaseSupportFragment
import com.drabevan.external.utils.log.Logs
import com.drabevan.moudle.access.R
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.FragmentAnimator

class AccessMainFragment : BaseSupportFragment() {
    var pagePath: String? = null

    /**
     * This override does not call super, so the base class's immersion bar setup does not run for
     * this container.
     */
    override fun initImmersionBar() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.access_main_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentAnimator(FragmentAnimator(R.anim.access_slide_in_right, R.anim.access_slide_out_right))

        pagePath = arguments?.getString("router_fragment_target_path")

        // A missing key gives true; the elvis fallback only applies when arguments is null and
        // then keeps the current value.
        hasActivity = arguments?.getBoolean("hasActivity", true) ?: hasActivity

        if (pagePath.isNullOrBlank()) {
            pop()
        } else {
            val target = ARouter.getInstance().build(pagePath).with(arguments).navigation()
            if (target is ISupportFragment) {
                Logs.d("loadRootFragment:", pagePath, target)
                loadRootFragment(R.id.fragment_root_layout, target)
            } else {
                pop()
            }
        }
    }

    /**
     * Child fragments that are not BaseSupportFragment are skipped, since only that type has
     * onFragmentResult here.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach {
            if (it is BaseSupportFragment) {
                it.onFragmentResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Although declared below onViewCreated, this is initialised at construction, so it holds true
     * before the arguments are read.
     */
    private var hasActivity = true

    /**
     * This always returns true, so the press is consumed here; with hasActivity and an
     * ISupportActivity host, the activity's handler decides instead of a pop.
     */
    override fun onBackPressedSupport(): Boolean {
        if (hasActivity && _mActivity is ISupportActivity) {
            (_mActivity as ISupportActivity).onBackPressedSupport()
        } else {
            pop()
        }
        return true
    }
}
