/*
 * Receives every activity lifecycle callback of the application and forwards it to a per-activity
 * ActivityDelegate, which is stored in that activity's own cache under a keep key. On creation it
 * does three things: it records the activity in AppManager unless the launching intent opts out,
 * creates or reuses the delegate for IActivity instances, and registers fragment lifecycle
 * callbacks. Resume and stop keep AppManager.currentActivity in step. Destruction removes the
 * activity, runs the delegate's onDestroy and clears the activity cache. Fragment callbacks
 * supplied through ILifecycleConfiguration entries in mExtras are collected once and then
 * registered on every later FragmentActivity.
 */
package com.drabevan.arms.lifecycle.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.di.module.CacheModule
import com.drabevan.arms.lifecycle.ILifecycleConfiguration

class ActivityLifecycle(private val mApplication: Application, private val mExtras: Cache<String, Any>) : Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first fragment-using FragmentActivity; that one instance is then registered
     * on every such activity.
     */
    private var mFragmentLifecycle: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Collected once from the ILifecycleConfiguration list in mExtras and reused for all later
     * activities.
     */
    private var mFragmentLifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent
        // A missing intent or extra counts as false, so activities are tracked by default.
        val isNotAddActivityList = intent?.getBooleanExtra(AppManager.IS_NOT_ADD_ACTIVITY_LIST, false)?:false
        if (!isNotAddActivityList){//加入到activity集合
            Log.d("life","add to list $isNotAddActivityList ${activity.componentName}")
            AppManager.instance.addActivity(activity)
        }
        //配置ActivityDelegate
        if (activity is IActivity) {
            // Reuses a delegate already cached on the activity; otherwise it creates one and
            // stores it under the same keep key that fetchActivityDelegate reads, so later
            // callbacks find it.
            val activityDelegate = fetchActivityDelegate(activity)
                    .let {
                        it ?: ActivityDelegateImpl(activity).apply {
                            getCacheFromActivity(activity).put(CacheModule.getInstance().provideKeyOfKeep("activity_delegate"), this)
                        }
                    }
            activityDelegate.onCreate(savedInstanceState)
        }
        //注册回调
        registerFragmentCallbacks(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        fetchActivityDelegate(activity)?.onStart()
    }

    override fun onActivityResumed(activity: Activity) {
        AppManager.instance.currentActivity = activity
        fetchActivityDelegate(activity)?.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        fetchActivityDelegate(activity)?.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // When A starts B, B resumes before A stops, so A's stop must only clear the field if it
        // still points at A.
        if (AppManager.instance.currentActivity === activity) {
            AppManager.instance.currentActivity = null
        }
        fetchActivityDelegate(activity)?.onStop()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        fetchActivityDelegate(activity)?.onSaveInstanceState(outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.instance.removeActivity(activity)
        fetchActivityDelegate(activity)?.run {
            onDestroy()
            // Clearing the cache also drops the stored delegate, so any later lookup for this
            // activity returns null.
            getCacheFromActivity(activity as IActivity).clear()
        }
    }

    /**
     * 给每个 [Activity] 的所有 [Fragment] 设置监听
     * @param activity
     */
    private fun registerFragmentCallbacks(activity: Activity) {
        // Activities that do not implement IActivity default to using fragments.
        val useFragment = if (activity is IActivity) activity.useFragment() else true

        if (activity is FragmentActivity && useFragment) {
            // Registration passes recursive = true, so child fragments are covered as well.
            if (mFragmentLifecycle == null) {
                mFragmentLifecycle = FragmentLifecycle(mApplication)
            }
            //注册框架内部已实现的 Fragment 生命周期逻辑
            activity.supportFragmentManager
                    .registerFragmentLifecycleCallbacks(mFragmentLifecycle!!, true)

            val fragmentsKey = CacheModule.getInstance().provideKeyOfKeep(ILifecycleConfiguration::class.java.name)

            if (mFragmentLifecycles == null && mExtras.containsKey(fragmentsKey)) {
                mFragmentLifecycles = ArrayList()
                (mExtras.get(fragmentsKey) as List<ILifecycleConfiguration>).forEach {
                    //框架外部通过 injectFragmentLifecycle 向 mFragmentLifecycles 添加 Fragment 生命周期回调
                    it.injectFragmentLifecycle(mApplication, mFragmentLifecycles!!)
                }
                // Removing the key makes the injection run only once; the collected callbacks live
                // on in mFragmentLifecycles.
                mExtras.remove(fragmentsKey)
            }

            mFragmentLifecycles!!.forEach {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
            }
        }
    }

    /**
     * 获取缓存在 [Activity] 的 [ActivityDelegate]
     */
    private fun fetchActivityDelegate(activity: Activity): ActivityDelegate? {
        return (activity as? IActivity)?.run {
            // Returns null for non-IActivity activities or when no delegate is cached;
            // getCacheFromActivity throws if cache() returns null.
            getCacheFromActivity(this).get(CacheModule.getInstance().provideKeyOfKeep("activity_delegate"))
             as ActivityDelegate?
        }
    }

    /**
     * 从 [IActivity] 获取缓存
     */
    private fun getCacheFromActivity(iActivity: IActivity): Cache<String, Any> {
        return iActivity.cache() ?: throw IllegalStateException("${Cache::class.java.name} cannot be null on Activity")
    }
}
