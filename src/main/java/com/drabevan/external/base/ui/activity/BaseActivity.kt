/*
 * Abstract base activity that wraps the context for in-app language switching and calls
 * ActivityHook.hookOrientation before super.onCreate. It then runs the subclass steps in a fixed
 * order: initView returns a layout id, initViewModel runs, the layout is set if the id is
 * positive, immersion bars are set up, and initData runs. It builds an activity-scope cache lazily
 * and turns off event bus and injection by default. Subclasses change bar colours and dark mode by
 * overriding the open getters.
 */
package com.drabevan.external.base.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.drabevan.arms.base.ui.activity.AutoDisposeActivity
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.base.CacheType
import com.drabevan.arms.cache.di.module.CacheConfigModule
import com.drabevan.arms.lifecycle.delegate.IActivity
import com.drabevan.arms.utils.AppUtils
import com.drabevan.external.utils.ActivityHook

abstract class BaseActivity : AutoDisposeActivity(), IActivity {

    /**
     * Null until the first call to cache() builds it, and reused after that.
     */
    private var mCache: Cache<String, Any>? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHook.hookOrientation(this)
        super.onCreate(savedInstanceState)
        // An exception from any setup step is printed and then rethrown, so activity creation
        // still fails.
        try {
            val layoutId = initView(savedInstanceState)
            //如果initView返回0,框架则不会调用 activity.setContentView()
            initViewModel()
            // initViewModel has already run by this point, before any content view is set. A
            // negative id is skipped just like 0.
            if (layoutId > 0) {
                setContentView(layoutId)
            }
            // Runs after setContentView, so the named toolbar and status views can be found in the
            // decor view.
            initImmersionBarView()
            initData(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Built from CacheConfigModule with ACTIVITY_CACHE on the first call, then the same instance
     * is returned.
     */
    override fun cache(): Cache<String, Any> {
        if (mCache == null) {
            mCache = CacheConfigModule
                .getInstance(CacheConfigModule.Companion.Builder())
                .provideCacheFactory()
                .build(CacheType.ACTIVITY_CACHE) as Cache<String, Any>
        }
        return mCache!!
    }

    override fun useEventBus(): Boolean {
        //不强制业务user eventbus
        return false
    }

    override fun useFragment(): Boolean {
        //默认返回true
        return true
    }

    override fun injectable(): Boolean {
        //关闭 Dagger2 注入
        return false
    }

    /**
     * Open so subclasses can adjust the bar, and initImmersionBarView calls init() on whatever
     * this returns. isDarkMode drives both the navigation icons and the status bar font.
     */
    protected open fun initImmersionBar(): ImmersionBar {
        val bar = ImmersionBar.with(this)
        // 默认初始化 navigationBar bgColor ,可以自定义修改
        bar.navigationBarEnable(true)
            .navigationBarColor(getNavigationBgColor())
            .navigationBarDarkIcon(isDarkMode())
            .statusBarDarkFont(isDarkMode())
        return bar
    }

    private fun initImmersionBarView() {
        if (isImmersionBarEnabled()) {
            val bar = initImmersionBar()
            val rootView = window.decorView
            // Each view is looked up by resource name, and a step is skipped when that view is
            // absent from the layout.
            AppUtils.findViewByName(this, rootView, "public_toolbar")?.let {
                ImmersionBar.setTitleBar(this, it)
                initStatusBarBg(it)
            }
            AppUtils.findViewByName(this, rootView, "statue_view")?.let {
                ImmersionBar.setStatusBarView(this, it)
                initStatusBarBg(it)
            }
            bar.init()
        }
    }

    private fun initStatusBarBg(statusView: View?) {
        if (statusView != null) {
            // Where dark status font is unsupported, the view is made transparent. Otherwise it is
            // coloured only when getStatusViewBgColor returns a positive resource id, so the
            // default 0 leaves the background unchanged.
            if (!ImmersionBar.isSupportStatusBarDarkFont()) {
                statusView.setBackgroundColor(AppUtils.getColor(this, android.R.color.transparent))
            } else {
                if (getStatusViewBgColor() > 0) {
                    statusView.setBackgroundColor(AppUtils.getColor(this, getStatusViewBgColor()))
                }
            }
        }
    }

    /** 是否全局初始化沉齐式,子类根据需求可复写此方法 */
    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /** 全局默认指示条的颜色，子类根据需求可复写此方法 */
    open fun getNavigationBgColor(): Int {
        return android.R.color.white
    }

    /** 子类空格隔断或者自定义view 可复写此方法 */
    open fun getStatusViewBgColor(): Int {
        return 0
    }

    /**
     * 是否开启黑色字体和图标模式
     */
    open fun isDarkMode(): Boolean {
        return false
    }

    /** 显示返回按钮，子类调用 */
    protected fun showNavIcon() {
        updateNavStatus(true)
    }

    /** 隐藏返回按钮，子类调用 */
    protected fun hideNavIcon() {
        updateNavStatus(false)
    }

    private fun updateNavStatus(isVisible: Boolean) {
        // Only stores the flag under "extra_nav" in this activity's intent.
        intent.putExtra("extra_nav", isVisible)
    }

    /**
     * Called from onCreate between initView and setContentView, and has an empty body here.
     */
    protected fun initViewModel() {}
}
