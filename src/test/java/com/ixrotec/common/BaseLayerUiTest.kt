/*
 * Checks the base layer's UI classes under Robolectric. These are the web screen opened by
 * CommonWebActivity.actionStart, the lifecycle of BaseActivity, BaseFragment and BaseLazyFragment
 * with an empty presenter, the confirm dialog, two bottom pickers and the permission sheet.
 * Screens are built with activity controllers, intents they start are read back from the launching
 * activity's shadow, and the main looper is drained where work is posted. The nested classes are
 * the smallest subclasses that let each base class be driven.
 */
package com.ixrotec.common

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrotec.common.databinding.LayoutTitleBinding
import com.ixrotec.common.mvp.BaseActivity
import com.ixrotec.common.mvp.BaseFragment
import com.ixrotec.common.mvp.BaseLazyFragment
import com.ixrotec.common.mvp.BasePresent
import com.ixrotec.common.mvp.IView
import com.ixrotec.common.util.DialogUtils
import com.ixrotec.common.view.web.CommonWebActivity
import com.ixrotec.common.widget.dialog.BottomSelectDialog
import com.ixrotec.common.widget.dialogfragment.PermissionDialogFragment
import com.ixrotec.common.widget.dialogfragment.PermissionInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The base layer's screens: web page, MVP base activity/fragment, dialog family, bottom picker, permission sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerUiTest {

    /**
     * It has no behaviour of its own; only its attach and detach are observed.
     */
    class TestPresenter : BasePresent<IView>()

    /**
     * Records in initData whether the presenter's view is already this activity, which shows the
     * attach happens before initData.
     */
    class TestActivity : BaseActivity<TestPresenter>() {
        var initDataPresenterAttached = false
        lateinit var title: LayoutTitleBinding
        override fun createPresenter() = TestPresenter()
        /**
         * The binding is handed to baseBinding and getLayoutId returns 0. The test then finds the
         * binding's root as rel_titlenew in the activity.
         */
        override fun initBinding() {
            title = LayoutTitleBinding.inflate(layoutInflater)
            baseBinding = title
        }
        override fun getLayoutId() = 0
        override fun initData(savedInstanceState: Bundle?) {
            initDataPresenterAttached = presenter.view === this
        }
        override fun initView() {}
        fun presenterForTest(): TestPresenter = presenter
    }

    class TestFragment : BaseFragment<TestPresenter>() {
        override fun createPresenter() = TestPresenter()
        override fun getLayoutId() = R.layout.layout_global_center_loading
        override fun initData(savedInstanceState: Bundle?) {}
        override fun initView() {}
    }

    /**
     * Each onFirstUserVisible call appends whether the fragment's view existed at that moment, so
     * both the count and the timing can be checked.
     */
    class LazyPage : BaseLazyFragment<TestPresenter>() {
        val firstVisible = mutableListOf<Boolean>() // whether the view was there each time
        override fun createPresenter() = TestPresenter()
        override fun getLayoutId() = R.layout.layout_global_center_loading
        override fun initData(savedInstanceState: Bundle?) {}
        override fun initView() {}
        override fun onFirstUserVisible() { firstVisible += view != null }
    }

    /**
     * A plain activity that hosts fragments and launches the screens under test.
     */
    class Host : AppCompatActivity()

    @Before
    fun setUp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun webPageLoadsUrlWithTitleAndJsBridgeCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        CommonWebActivity.actionStart(host, "帮助", "https://h5.example/help")
        // The intent that actionStart starts carries the title and URL, and it is replayed to
        // build the web screen.
        val intent = shadowOf(host).nextStartedActivity
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        assertEquals("帮助", (web.findViewById<View>(R.id.tv_web_title) as TextView).text.toString())
        val webView = web.findViewById<View>(R.id.webview) as android.webkit.WebView
        assertEquals("https://h5.example/help", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("hybrid")
        // Calls the "hybrid" interface's goBack by reflection, as page script would, and that must
        // finish the screen.
        bridge.javaClass.getMethod("goBack").apply { isAccessible = true }.invoke(bridge)
        assertTrue(web.isFinishing)

        // With the two extra flags set, the title bar is hidden.
        CommonWebActivity.actionStart(host, "x", "https://h5.example/full", true, false)
        val hidden = Robolectric.buildActivity(CommonWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.rel_title).visibility)
    }

    @Test
    fun baseActivityAttachesPresenterBeforeInitDataAndDetachesOnDestroy() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.initDataPresenterAttached)
        val presenter = activity.presenterForTest()
        assertSame(activity.title.root, activity.findViewById<View>(R.id.rel_titlenew))
        // showLoading shows a dialog and showCenterLoading shows an in-layout spinner. A single
        // dismissLoading hides both.
        activity.showLoading("加载中")
        assertTrue(activity.mLoadingDialog.isShowing)
        activity.showCenterLoading("稍等")
        activity.dismissLoading()
        assertFalse(activity.mLoadingDialog.isShowing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_global_center_loading).visibility)
        // Asking for a 1.3 font scale still reads back 1, so the base activity holds the font
        // scale at 1.
        val big = Configuration(activity.resources.configuration).apply { fontScale = 1.3f }
        activity.resources.updateConfiguration(big, activity.resources.displayMetrics)
        assertEquals(1f, activity.resources.configuration.fontScale)
        // Destroying the activity detaches the presenter and clears its view.
        controller.destroy()
        assertFalse(presenter.hasAttached())
        assertNull(presenter.view)
    }

    @Test
    fun baseFragmentInflatesLayoutAndAttachesPresenter() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = TestFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(fragment.view!!.findViewById<View>(R.id.tv_global_center_loading))
        assertSame(fragment, fragment.presenter.view)
    }

    @Test
    fun lazyPageIsFirstVisibleOnceResumedWithItsView() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // a pager marks its primary page visible before adding it
        val first = LazyPage().apply { userVisibleHint = true }
        // commitNow runs the transaction at once, so the view and presenter exist when checked.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, first).commitNow()
        assertEquals(listOf(true), first.firstVisible)
        // a page marked visible while the screen is paused waits for the resume
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val second = LazyPage().apply { userVisibleHint = false }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, second).commitNow()
        // While paused, setting the hint must not fire. The single callback comes on resume, with
        // the view present.
        controller.pause()
        second.userVisibleHint = true
        assertEquals(emptyList<Boolean>(), second.firstVisible)
        controller.resume()
        assertEquals(listOf(true), second.firstVisible)
    }

    @Test
    fun confirmDialogReportsOkOrCancelAndCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var result = ""
        val listener = object : DialogUtils.OnCancleOrOkClickListener {
            override fun onOkClick(value: String?) { result = "ok" }
            override fun onCancleClick() { result = "cancel" }
        }
        // The arguments are content, title, ok text, cancel text, then the listener.
        DialogUtils.generalDialogCommon(host, "确定删除吗", "提示", "确定", "取消", listener)
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定删除吗", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.tv_dialog_ok).performClick()
        assertEquals("ok", result)
        assertFalse(dialog.isShowing)

        // An empty title hides the title view.
        DialogUtils.generalDialogCommon(host, "c", "", "确定", "取消", listener)
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_title).visibility)
        dialog.findViewById<View>(R.id.tv_dialog_cancle).performClick()
        assertEquals("cancel", result)
    }

    @Test
    fun bottomPickerListsRowsAndReportsTappedRow() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = BottomSelectDialog(host, listOf("拍照", "相册"))
        var picked = -1
        dialog.setOnItemClickListener { _, _, position, _ -> picked = position }
        dialog.show()
        val list = dialog.findViewById<ListView>(R.id.dialog_select_list)
        assertEquals(2, list.adapter.count)
        // Clicks position 1 with no row view and id 1, so the listener's position is 1.
        list.performItemClick(null, 1, 1)
        assertEquals(1, picked)
        dialog.findViewById<View>(R.id.dialog_select_cancel).performClick()
        assertFalse(dialog.isShowing)

        // The call picker uses a RecyclerView adapter, so its click is triggered through the
        // adapter's listener with position 0.
        val call = com.ixrotec.common.widget.dialog.CallSelectDialog(host, listOf("视频通话", "语音通话"))
        var called = -1
        call.setOnItemClickListener { _, _, position -> called = position }
        call.show()
        val rows = call.findViewById<RecyclerView>(R.id.dialog_select_list).adapter as com.ixrotec.common.widget.dialog.adapter.CallSelectDialogAdapter
        assertEquals(listOf("视频通话", "语音通话"), rows.data)
        rows.getOnItemClickListener()!!.onItemClick(rows, call.findViewById(R.id.dialog_select_list), 0)
        assertEquals(0, called)
    }

    @Test
    fun permissionSheetShowsRowsAndOpensAppSettings() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The host is registered with ActivityManager, and the settings launch is later read from
        // this host's shadow.
        com.ixrotec.common.manager.ActivityManager.getInstance().addActivity(host)
        val rows = listOf(PermissionInfoBean().apply { name = "相机"; isCheck = true },
            PermissionInfoBean().apply { name = "麦克风"; isCheck = false })
        val sheet = PermissionDialogFragment.newInstance().bindData(rows)
        sheet.show(host.supportFragmentManager)
        // Advances the main looper by 600 ms so delayed posts from show run before the list is
        // read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        val recycler = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recycler.adapter as com.ixrotec.common.widget.dialogfragment.PermissionItemAdapter
        assertEquals(listOf("相机", "麦克风"), adapter.data.map { it.name })
        // Tapping the second, unchecked row opens the app-details settings screen and removes the
        // sheet.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, recycler, 1)
        idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertNull(host.supportFragmentManager.findFragmentByTag("PermissionDialogFragment"))
    }

    @Test
    fun permissionSheetSurvivesActivityRecreation() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        PermissionDialogFragment.newInstance().show(controller.get().supportFragmentManager)
        idle()
        // After recreate, the FragmentManager restores the sheet under its tag.
        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("PermissionDialogFragment") is PermissionDialogFragment)
    }
}
