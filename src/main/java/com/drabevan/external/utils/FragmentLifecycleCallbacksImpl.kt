/*
 * Runs once a fragment's view is created. It reads the toolbar options from the fragment's
 * arguments and applies each one to the view found by that resource name, skipping any view the
 * layout lacks. By default the title, back button and shadow line are shown, and the right text
 * appears only when it is given.
 */
package com.drabevan.external.utils

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drabevan.arms.utils.AppUtils

/**
 * FragmentLifecycleCallbacks Implementation: applies the toolbar settings a fragment wrote into
 * its arguments (title, right text, back icon, title and shadow visibility) to the toolbar views
 * of its layout, looked up by resource name.
 */
class FragmentLifecycleCallbacksImpl : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // Fragments without arguments, or not attached to a context, are left untouched.
        val args = f.arguments ?: return
        val context = f.context ?: return
        fun <T : View> find(name: String): T? = AppUtils.findViewByName(context, v, name) as T?

        args.getString("extra_public_title")?.let { title ->
            find<TextView>("public_toolbar_title")?.text = title
        }
        // Visibility is applied even when no title text was passed.
        find<View>("public_toolbar_title")?.visibility =
            if (args.getBoolean("extra_show_title", true)) View.VISIBLE else View.GONE
        args.getString("extra_public_right")?.let { right ->
            find<TextView>("public_toolbar_right")?.run {
                text = right
                visibility = View.VISIBLE
            }
        }
        find<View>("public_toolbar_back")?.run {
            val showNav = args.getBoolean("extra_nav", true)
            visibility = if (showNav) View.VISIBLE else View.GONE
            // 0 means no icon was passed, so the layout's own image stays. The icon can only be
            // set on an ImageView.
            val icon = args.getInt("extra_nav_icon", 0)
            if (icon != 0 && this is ImageView) setImageResource(icon)
            if (showNav) {
                // The click handler is attached only while the button is shown, and it hands back
                // handling to the activity.
                setOnClickListener { f.activity?.onBackPressed() }
            }
        }
        find<View>("public_title_shadow_line")?.visibility =
            if (args.getBoolean("extra_show_title_shadow", true)) View.VISIBLE else View.GONE
    }
}
