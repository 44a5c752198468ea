/*
 * Builds a base for dialog fragments: a subclass names a layout, and the lifecycle inflates it
 * into a title-less dialog. When an activity is attached, that dialog uses the publicPickerDialog
 * style and the fragment is marked non-cancelable. On each resume the window is restyled from
 * overridable hooks for size, gravity, padding, dim amount and outside-touch cancelling, so
 * subclasses change the look by overriding those hooks rather than the lifecycle methods.
 * Immersion-bar setup runs after view creation only when a subclass opts in, and the soft keyboard
 * is hidden before the view is destroyed.
 */
package com.drabevan.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.drabevan.commonui.R
import com.drabevan.commonui.statusbar.BarHide
import com.drabevan.commonui.statusbar.ImmersionBar

abstract class BaseDialogFragment : AutoDisposeDialogFragment() {

    /**
     * Must be a positive layout id; initView throws IllegalArgumentException for zero or a
     * negative value.
     */
    @LayoutRes
    abstract fun getResLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (activity != null) {
            // The styled dialog is only built when an activity is attached; otherwise the default
            // dialog is returned and the cancelable flag is left unchanged.
            Dialog(activity!!, R.style.publicPickerDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                this@BaseDialogFragment.setCancelable(false)
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initView(inflater, container, savedInstanceState)
    }


    private fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (getResLayout() <= 0) {
            throw IllegalArgumentException("resource layout id illegal!!")
        }
        return inflater.inflate(getResLayout(), container, false)
    }

    protected open fun isImmersionBarEnabled(): Boolean = false

    protected open fun initImmersionBar() {
        var immersionBarHandler: ImmersionBar? = null
        // The bar is only configured when a dialog exists and an activity is attached;
        // ImmersionBar is bound to the activity, not to the dialog window.
        if (dialog != null) {
            activity.let { activity ->
                immersionBarHandler = if(activity != null) ImmersionBar.with(activity) else null
            }
        }

        immersionBarHandler?.let { immersionBar ->
            immersionBar.run {
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                navigationBarEnable(false)
                transparentNavigationBar()
                init()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Returns early when already added or visible, so a repeated call before dismissal
            // does not add the fragment a second time.
            if (isAdded || isVisible) {
                return
            }

            val fragment = parentFragment
            if (fragment != null) {
                // A hidden or invisible parent fragment suppresses showing; any exception thrown
                // below is printed and swallowed rather than rethrown.
                if (fragment.isHidden || !fragment.isVisible) {
                    return
                }
            }

            val activity = activity
            if (activity != null) {
                if (activity.isFinishing) {
                    return
                }
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Uses the activity decor view's window token, and runs before super.onDestroyView so the
        // keyboard is hidden while the views still exist.
        activity?.apply {
            window?.let {ww ->
                val view = ww.decorView
                hideSoftInput(view)
            }
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog
        if (dialog != null) {
            // Reapplied on every resume, so values returned by the hooks take effect again after
            // the fragment returns to the foreground.
            val cancelable = isCanceledOnTouchOutside()
            dialog.setCanceledOnTouchOutside(cancelable)

            val window = dialog.window
            if (window != null) {
                val lp = window.attributes
                lp.dimAmount = getDimAmount()
                // A transparent background plus FLAG_DIM_BEHIND leaves only the dimmed backdrop;
                // the default getDimAmount of 0.5 dims it halfway.
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val gravity = getGravity()
                // The default of -1 keeps the window's existing gravity; any positive value
                // replaces it.
                if (gravity > 0) {
                    lp.gravity = gravity
                }
                window.attributes = lp

                window.setLayout(getWidth(), getHeight())
                window.decorView.setPadding(paddingLeft(), paddingTop(), paddingRight(), paddingBottom())
            }
        }
    }


    /**
     * With a context, the width is 90% of the screen: a 1080 px display gives (1080 * 0.9).toInt()
     * = 972 px.
     */
    protected open fun getWidth() = if (context != null) (getScreenWidth() * 0.9).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT

    protected fun getScreenWidth(): Int {
        val dm = resources.displayMetrics
        return dm.widthPixels
    }

    private fun hideSoftInput(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    protected open fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open fun getGravity() = -1

    protected open fun paddingLeft() = 0

    protected open fun paddingRight() = 0

    protected open fun paddingTop() = 0

    protected open fun paddingBottom() = 0

    protected open fun getDimAmount() = 0.5f

    /**
     * Read in onResume and passed to setCanceledOnTouchOutside.
     */
    protected open fun isCanceledOnTouchOutside() = true

}
