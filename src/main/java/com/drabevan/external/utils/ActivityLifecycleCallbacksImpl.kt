/*
 * Applies a shared title-bar setup to each created activity, finding its views by resource name so
 * that layouts without them are simply skipped. A toolbar becomes the action bar with its built-in
 * title hidden, and the title view shows the activity title. Two boolean intent extras, each
 * defaulting to true, decide whether the back button and the shadow line are shown. Only
 * onActivityCreated does any work.
 */
package com.drabevan.external.utils

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.utils.AppUtils
import com.drabevan.external.R
import me.yokeyword.fragmentation.ISupportActivity

/**
 * ActivityLifecycleCallbacks Implementation
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        activity?.run {
            findView<View>("public_toolbar")?.run {
                // The AppCompat toolbar needs an AppCompatActivity, and the framework toolbar
                // branch needs API 21; any other view type is left alone.
                if (this is Toolbar && activity is AppCompatActivity) {
                    activity.setSupportActionBar(this)
                    activity.supportActionBar!!.setDisplayShowTitleEnabled(false)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this is android.widget.Toolbar) {
                    activity.setActionBar(this)
                    activity.actionBar!!.setDisplayShowTitleEnabled(false)
                }
            }
            findView<TextView>("public_toolbar_title")?.run {
                text = activity.title
            }
            val extraNav = activity.intent.getBooleanExtra("extra_nav", true)
            findView<View>("public_toolbar_back")?.run {
                this.visibility = if (extraNav) View.VISIBLE else View.GONE
                if (extraNav) {
                    // The click handler is attached only when the button is visible.
                    // ISupportActivity hosts go through onBackPressedSupport instead of the plain
                    // back press.
                    this.clickWithFilter {
                        if (activity is ISupportActivity) {
                            activity.onBackPressedSupport()
                        } else {
                            activity.onBackPressed()
                        }
                    }
                }
            }
            val extraShowTitleShadow = activity.intent.getBooleanExtra("extra_show_title_shadow", true)
            findView<View>("public_title_shadow_line")?.run {
                visibility = if(extraShowTitleShadow)View.VISIBLE else View.GONE
            }
        }

    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    /**
     * Looks up the view by its id name in the application's resources and returns a nullable T, so
     * each lookup above is guarded with ?.run.
     */
    private fun <T : View> Activity.findView(viewName: String): T? =
            AppUtils.findViewByName(AppManager.instance.applicationContext, this, viewName)
}
