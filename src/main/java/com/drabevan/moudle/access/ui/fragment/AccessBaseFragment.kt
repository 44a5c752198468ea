/*
 * Base for the access flow's pages, which navigate by the route order in AccessPageRouteManager
 * rather than by the fragment stack. Each subclass sets pageId, and the base class uses it to load
 * page data, to find the next and previous routes, and as the tag for lifecycle logs. Forward
 * jumps build the target with ARouter and push it through Fragmentation. Back presses rebuild the
 * previous page or hand the press to the host activity.
 */
package com.drabevan.moudle.access.ui.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.drabevan.external.base.ui.fragment.BaseFragment
import com.drabevan.external.utils.log.Logs
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment

abstract class AccessBaseFragment : BaseFragment() {
    abstract var pageId: String

    /**
     * Lazy so the lookup runs once, on first use, after the subclass has set pageId; later changes
     * to pageId are not picked up.
     */
    val pageData: JSONObject? by lazy {
        AccessPageRouteManager.getPageData(pageId)
    }

    override fun isDarkMode(): Boolean {
        return true
    }

    /**
     * The next id comes from the route manager; a null or blank answer takes the fallback in
     * jumpByPageId.
     */
    fun jumpNextPage(
        block: ((Postcard) -> Postcard)? = null,
        popSelf: Boolean = false
    ) {
        jumpByPageId(AccessPageRouteManager.getNextPageId(pageId), block, popSelf)
    }

    fun jumpByPageId(
        pageId: String?,
        block: ((Postcard) -> Postcard)? = null,
        popSelf: Boolean = false
    ) {
        // Without a target page, fall back to the page following the first one
        val path = if (pageId.isNullOrBlank()) {
            AccessPageRouteManager.getNextPageId("/access/firstPage")
        } else {
            pageId
        }
        if (path.isNullOrBlank()) {
            Logs.e("跳转页面失败：$pageId")
            return
        }
        // The returned Postcard replaces the built one, so a caller can navigate with a different
        // or adjusted card.
        var postCard = ARouter.getInstance().build(path)
        if (block != null) {
            val card = block.invoke(postCard)
            if (card != null) {
                postCard = card
            }
        }
        // A route that is unknown or does not resolve to a Fragmentation fragment ends up null
        // here and is only logged.
        val fragment = postCard.navigation() as? ISupportFragment
        if (fragment != null) {
            if (popSelf) {
                startWithPop(fragment)
            } else {
                // SINGLETASK reuses an instance already in the stack and delivers onNewBundle to
                // it instead of adding a duplicate.
                start(fragment, ISupportFragment.SINGLETASK)
            }
        } else {
            Logs.e("跳转页面失败：$pageId")
        }
    }

    /**
     * Always returns true, so the press is consumed here whether or not a previous page exists.
     */
    override fun onBackPressedSupport(): Boolean {
        val prePageId = AccessPageRouteManager.getPrePageId(pageId)
        if (prePageId.isNullOrBlank()) {
            val activity = activity
            if (activity is ISupportActivity) {
                activity.onBackPressedSupport()
            }
            return true
        }

        val fragment = ARouter.getInstance().build(prePageId).navigation() as? ISupportFragment
        if (fragment != null) {
            // Pops the stack down to and including any fragment of that class before starting the
            // new instance, so going back leaves no second copy.
            startWithPopTo(fragment, fragment::class.java, true)
        } else {
            Logs.e("跳转页面失败：$pageId")
        }

        return true
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        Logs.i(pageId, "onNewBundle")
        // Replays the entry hook so that a page reused by SINGLETASK reruns its after-entry work.
        onEnterAnimationEnd(args)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        Logs.i(pageId, "onSupportVisible")
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        Logs.i(pageId, "onSupportInvisible")
    }

    override fun onHiddenChanged(hidden: Boolean) {
    }

    override fun onStart() {
        super.onStart()
        Logs.i(pageId, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Logs.i(pageId, "onResume")
    }

    override fun onPause() {
        super.onPause()
        Logs.i(pageId, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Logs.i(pageId, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logs.i(pageId, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Logs.i(pageId, "onDetach")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logs.i(pageId, "onDestroy")
    }
}
