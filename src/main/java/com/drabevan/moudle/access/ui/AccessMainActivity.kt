/*
 * Hosts one root fragment chosen by router path. onCreate fixes the orientation from a tablet flag
 * in the intent. initData then resolves the intent's target path through ARouter, forwarding all
 * intent extras. It loads the result as the root fragment, or finishes when the path is blank or
 * the result is not an ISupportFragment. Activity results are handed on to each top-level
 * fragment.
 */
package com.drabevan.moudle.access.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.external.base.ui.activity.BaseActivity
import com.drabevan.external.utils.log.Logs
import com.drabevan.moudle.access.R
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(path = "/access/main_activity")
class AccessMainActivity: BaseActivity() {
    var pagePath: String? = null

    override fun isImmersionBarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or a missing key both give false, so portrait is the default.
        val isTablet = intent.extras?.getBoolean("router_is_tablet", false) ?: false

        // Tablets run in landscape, everything else in portrait
        if (isTablet) {
            // The orientation is assigned only when it differs, because an actual change can
            // recreate the activity.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            }
        } else if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.access_main_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the previously loaded root itself, so
        // loading it again would add a duplicate; the animator setup is skipped in that case too.
        if (savedInstanceState != null) {
            return
        }

        setFragmentAnimator(FragmentAnimator(R.anim.access_slide_in_right, R.anim.access_slide_out_right))

        pagePath =
            intent.getStringExtra("router_fragment_target_path")

        if (pagePath.isNullOrBlank()) {
            finish()
        } else {
            // with(intent.extras) passes every extra, including the path and the tablet flag, on
            // to the target so it can read its own arguments.
            val target = ARouter.getInstance().build(pagePath).with(intent.extras).navigation()
            if (target is ISupportFragment) {
                Logs.d("loadRootFragment:", pagePath, target)
                loadRootFragment(R.id.fragment_root_layout, target)
            } else {
                finish()
            }
        }
    }

    /**
     * Every top-level fragment receives each result whatever its request code; fragments nested
     * inside them are not reached by this loop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
