/*
 * Drives the MY tab inside MySettingActivity against a local JSON server. It finds MyFragment's
 * RecyclerView, taps rows through the adapter's own click listener, and checks which activity each
 * tap started or which toast it showed. Rows are picked by MyInfoBean id, and taps are spaced past
 * the rows' 800 ms debounce. The server is stopped in a finally block, and the app.server property
 * is cleared after every test.
 */
package com.sylera.pocketradio.screens

import com.sylera.pocketradio.QApplication
import com.sylera.pocketradio.R

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylera.pocketradio.model.bean.MyInfoBean
import com.sylera.pocketradio.ui.activity.AboutUsActivity
import com.sylera.pocketradio.ui.activity.MySettingActivity
import com.sylera.pocketradio.ui.activity.UserReportActivity
import com.sylera.pocketradio.ui.fragment.MyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The MY tab (as MySettingActivity hosts it): each row opens its target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class MyTabTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Runs after every test, so a later test does not inherit the server address property left by
     * this one.
     */
    @After
    fun tearDown() {
        System.clearProperty("app.server")
    }

    @Test
    fun rowsOpenFeedbackAboutUsAndClearTheCache() {
        val server = tmp.startServer()
        resetApi()
        // the tap debounce is one static time for the whole process: start with no tap behind it
        clearTapGuard()
        try {
            val activity = Robolectric.buildActivity(MySettingActivity::class.java).setup().get()
            // Runs the posted main-looper work so the fragment and its list exist before they are
            // looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager.fragments.first { it is MyFragment }
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as BaseQuickAdapter<Any, *>
            fun click(id: Int) {
                // Rows are found by bean id rather than by position, so the order of the list does
                // not matter; an id with no row gives -1.
                val pos = adapter.data.indexOfFirst { (it as MyInfoBean).id == id }
                adapter.getOnItemClickListener()!!.onItemClick(adapter, list, pos)
                Thread.sleep(850) // the rows drop taps that come within 800 ms
            }
            click(13)
            assertEquals(UserReportActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
            click(8)
            assertEquals(AboutUsActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
            // The cache row starts no activity, so its result is read from the latest toast
            // instead of from a started intent.
            click(7)
            assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}
