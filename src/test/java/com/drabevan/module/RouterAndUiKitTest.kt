package com.drabevan.module

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.core.RouteRegister
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.commonui.R
import com.drabevan.commonui.cell.CommonCell
import com.drabevan.commonui.dialog.OnClickListener
import com.drabevan.commonui.dialog.SecondaryConfirmationDialog
import com.drabevan.commonui.dialog.UpdateDialog
import com.drabevan.commonui.dialog.WaitingDialogFragment
import com.drabevan.commonui.loading.LoadingDialog
import com.drabevan.commonui.cell.MultiLineTextCell
import com.drabevan.commonui.indexpicker.IndexPickerView
import com.drabevan.external.base.ui.fragment.BaseFragmentRvWithRefresh
import com.drabevan.external.base.viewmodel.BaseRefreshViewModel
import com.drabevan.module.router.LumiRouterManager
import com.drabevan.module.router.interceptor.PATH_KEY
import com.drabevan.module.router.interceptor.PathInterceptor
import com.drabevan.module.router.interceptor.PathReplaceServiceImpl
import com.drabevan.module.router.interceptor.ROUTER_IS_TABLET
import com.drabevan.module.router.interceptor.TabletInterceptor
import com.drabevan.module.router.utils.TabletWhiteListManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Router interceptors and the UI kit's dialogs and cells. */
@RunWith(RobolectricTestRunner::class)
class RouterAndUiKitTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Tablet mode lives on the singleton and would otherwise carry over into the next test.
        LumiRouterManager.instance.isTablet = false
    }

    @Test
    fun interceptors_sendTabletRoutesToTheContainer_andRewriteRouteUris() {
        // The true argument turns on the tablet mode that tearDown turns off; the path names the
        // tablet container.
        LumiRouterManager.instance.init(app, true, "/pad/container")
        val calls = mutableListOf<String>()
        val callback = object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) {
                calls += "continue ${postcard?.path}"
            }

            override fun onInterrupt(exception: Throwable?) {
                calls += "interrupt"
            }
        }
        // A whitelisted path continues unchanged.
        TabletWhiteListManager.instance.put("/access/white")
        // A card that carries PATH_KEY continues and gets ROUTER_IS_TABLET set in its extras; a
        // bare, unlisted card is interrupted.
        val fragmentCard = Postcard("/access/page", "access").withString(PATH_KEY, "/access/pageFragment")
        TabletInterceptor().process(Postcard("/access/white", "access"), callback)
        TabletInterceptor().process(fragmentCard, callback)
        TabletInterceptor().process(Postcard("/access/page", "access"), callback)
        assertEquals(listOf("continue /access/white", "continue /access/page", "interrupt"), calls)
        assertTrue(fragmentCard.extras.getBoolean(ROUTER_IS_TABLET))

        val replace = PathReplaceServiceImpl()
        // Plain paths pass through unchanged; a route URI comes back as its path, while its query
        // is kept for the resend.
        assertEquals("/plain/path", replace.forString("/plain/path"))
        assertEquals("/access/main", replace.forString("route://access/main?deviceTag=t1"))
        calls.clear()
        // The first pass on a rewritten path interrupts for the resend; the second, which is the
        // resent route, continues.
        PathInterceptor().process(Postcard("/access/main", "access"), callback)
        PathInterceptor().process(Postcard("/access/main", "access"), callback)
        assertEquals(listOf("interrupt", "continue /access/main"), calls)
    }

    @Test
    fun pathInterceptor_resendsTheRouteWithItsFlagsFromItsContext() {
        // Routes are registered before init so the resend below can find the activity route.
        RouteRegister.registerAll()
        LumiRouterManager.instance.init(app)
        // ARouter starts once per process, maybe before the routes were in; its interceptor service is fetched again
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Records deviceTag=t1, which the resent route delivers as an intent extra.
        PathReplaceServiceImpl().forString("route://access/main_activity?deviceTag=t1")
        val card = Postcard("/access/main_activity", "access").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The resend starts from the card's context, here the activity.
        card.context = activity
        PathInterceptor().process(card, null)
        // The start is posted, so the looper must run before nextStartedActivity shows it.
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("t1", started.getStringExtra("deviceTag"))
        // started from the activity, so ARouter adds no FLAG_ACTIVITY_NEW_TASK
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
    }

    @Test
    fun confirmationDialog_andCommonCell_bindTheirLayouts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = false
        // The setters return the dialog, so they chain before show.
        val dialog = SecondaryConfirmationDialog()
            .setTitle("删除设备")
            .setContentInfo("确定删除？")
            .setConfirmClickListener("确定", OnClickListener { _, _ -> confirmed = true })
        dialog.show(activity.supportFragmentManager, "confirm")
        // Lets the dialog transaction run so requireView has a view.
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        assertEquals("删除设备", root.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        root.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(confirmed)

        val cell = CommonCell(activity)
        cell.setTvCellLeft("卧室")
        assertEquals("卧室", cell.tvCellLeft.text.toString())
        // The left-bottom text stays hidden while it is unset.
        assertEquals(View.GONE, cell.tvCellLeftBottom.visibility)
    }

    @Test
    fun commonCell_changingTheTypeReplacesTheLayoutInsteadOfStackingASecondOne() {
        val cell = CommonCell(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Setting the type inflates a new layout in place of the old one, so there is one child
        // and text set afterwards lands in it.
        cell.setCellType(CommonCell.CELL_TYPE_SEEK_BAR)
        cell.setTvCellLeft("亮度")
        assertEquals(1, cell.childCount)
        assertEquals("亮度", cell.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_cell_left).text.toString())
    }

    @Test
    fun commonCell_rightHotZoneTogglesCheckboxAndSwitch() {
        val cell = CommonCell(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val taps = mutableListOf<String>()
        cell.setOnCheckboxClickListener { _, selected -> taps += "checkbox $selected" }
        cell.setOnSwitchClickListener { _, selected -> taps += "switch $selected" }
        // With checkbox type, a tap on the hot zone selects it and reports only to the checkbox
        // listener; switch type set to false then reports true to the switch listener.
        cell.setIvCellRight(CommonCell.IV_RIGHT_TYPE_CHECKBOX)
        cell.findViewById<View>(R.id.common_right_click_hot_zone).performClick()
        cell.setIvCellRight(CommonCell.IV_RIGHT_TYPE_SWITCH, false)
        cell.findViewById<View>(R.id.common_right_click_hot_zone).performClick()
        assertEquals(listOf("checkbox true", "switch true"), taps)
    }

    /**
     * Minimal page: an adapter with a platform layout and no view model.
     */
    class ListPage : BaseFragmentRvWithRefresh() {
        val items = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        override fun getAdapter(): BaseQuickAdapter<*, BaseViewHolder> = items
        override fun getViewModel(): BaseRefreshViewModel? = null
    }

    @Test
    fun refreshListFragment_bindsItsNewViewWhenShownAgain() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val page = ListPage()
        // Detaching drops the fragment's view and attaching builds a new one, which must get the
        // adapter and a layout manager again.
        fm.beginTransaction().add(android.R.id.content, page).commitNow()
        fm.beginTransaction().detach(page).commitNow()
        fm.beginTransaction().attach(page).commitNow()
        val root = page.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_items)
        assertSame(page.items, list.adapter)
        assertTrue(list.layoutManager != null)
        // Refresh stays disabled on the new view.
        assertFalse(root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled)
    }

    @Test
    fun updateAndWaitingDialogs_showAndComeBackWhenTheirScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val update = UpdateDialog({}, {}).title("发现新版本")
        update.show(screen.get())
        WaitingDialogFragment.Builder().content("请稍候").build().show(screen.get().supportFragmentManager, "waiting")
        ShadowLooper.idleMainLooper()
        assertEquals("发现新版本", update.requireView().findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // After recreate, both dialogs must be among the fragments the manager restored.
        screen.recreate()
        val restored = screen.get().supportFragmentManager.fragments
        assertTrue(restored.any { it is UpdateDialog })
        assertTrue(restored.any { it is WaitingDialogFragment })
    }

    @Test
    fun loadingDialog_aLoadingShownSoonAfterASuccessStaysUp() {
        val loading = LoadingDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // A loading shown one second after a success must still be showing three seconds later, so
        // the success's timed close must not dismiss it.
        loading.showLoadingSuccess("已保存")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        loading.showLoading()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(loading.isShowing)
    }

    @Test
    fun multiLineCell_tapCallsItemListener_andIndexPickerSurvivesAnEmptyList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cell = MultiLineTextCell(activity)
        var tapped = 0
        cell.setOnItemListener(object : MultiLineTextCell.OnItemClickListener {
            override fun onItemClick(view: View) { tapped++ }
        })
        cell.findViewById<View>(R.id.item_layout).performClick()
        assertEquals(1, tapped)

        val picker = IndexPickerView(activity)
        // An empty index list must not break touch handling.
        picker.updateIndexList(mutableListOf())
        picker.setIndexListener(object : IndexPickerView.IndexListener {
            override fun onIndexSelect(title: String) {}
        })
        val now = SystemClock.uptimeMillis()
        // A down touch is still consumed with no indexes, and getTouchText stays null.
        assertTrue(picker.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 100f, 0)))
        assertEquals(null, picker.getTouchText())
    }
}
