/*
 * Shows a full-screen dialog, dimmed behind, with several tappable areas. Each tap, including one
 * on the root container, goes to an optional external listener first, and then the dialog
 * dismisses itself. The weather view appears only if the location permissions in that constant are
 * already granted when the view is created. show(activity) adds this instance once, through a
 * transaction that tolerates state loss, and onResume sizes and dims the window each time the
 * fragment resumes.
 */
package com.sylera.pocketradio.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.sylera.pocketradio.R
import com.sylera.pocketradio.ui.view.weather.WeatherLiftView
import com.blankj.utilcode.util.PermissionUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixrotec.common.Constants

class FeedPublishMoreDialogFragment : BlurDialogFragment(), View.OnClickListener {
    /**
     * Gets every tap before the dialog dismisses; when it is null, a tap only dismisses the
     * dialog.
     */
    private var onClickListener: View.OnClickListener? = null
    private var isCancel = true
    override fun onCreateView(): Int {
        return R.layout.fragment_feed_publish_more
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        immersive()
        // The root container is in this list, so a tap on the empty background also reaches
        // onClick: the external listener receives that id too, and the dialog closes.
        val ids = intArrayOf(
            R.id.fpm_root_ll,
            R.id.fpm_album_ll,
            R.id.fpm_message_ll,
            R.id.fpm_ondemand_ll,
            R.id.fpm_reminder_ll,
            R.id.root_bannerview
        )
        for (id in ids) {
            view.findViewById<View>(id).setOnClickListener(this)
        }
        // The permission is checked only here, so granting it while the dialog is open does not
        // show the weather view until a new view is created.
        if (PermissionUtils.isGranted(*Constants.PREMISSIONS_LOCATIONCLICK)) {
            view.findViewById<WeatherLiftView>(R.id.aWeatherView).visibility = View.VISIBLE
        } else {
            view.findViewById<WeatherLiftView>(R.id.aWeatherView).visibility = View.GONE
        }
    }

    private fun immersive() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)//修改为指定的颜色
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but does nothing if the dialog or its window does not exist yet.
        val dm = dialog ?: return
        val window = dm.window ?: return
        val layoutParams1 = window.attributes
        // dimAmount only takes effect because this same attributes object is assigned back to the
        // window after the gravity is set.
        layoutParams1.dimAmount = 0.6f
        // The transparent background combined with MATCH_PARENT lets the layout fill the whole
        // screen, with the 0.6 dim behind it.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        layoutParams1.gravity = Gravity.CENTER
        window.attributes = layoutParams1
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun show(activity: FragmentActivity) {
        // The isAdded check stops the same instance from being added a second time while it is
        // still attached.
        if (!isAdded) {
            val fm = activity.supportFragmentManager
            // The tag is the class's toString, e.g. "class
            // com.sylera.pocketradio.ui.fragment.FeedPublishMoreDialogFragment".
            show(fm, this.javaClass.toString())
        }
    }

    /**
     * Commits with state loss allowed, so calling show after the activity has saved its state does
     * not throw, but the dialog may not be restored after recreation.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * The listener always runs before dismissal, so it still sees the live view it was given.
     */
    override fun onClick(v: View) {
        if (onClickListener != null) {
            onClickListener!!.onClick(v)
            isCancel = false
        }
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
