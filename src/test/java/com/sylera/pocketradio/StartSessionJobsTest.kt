/*
 * Robolectric tests for the jobs that start with the main screen. These are logout on an IM
 * kick-off or on an expired-token reply, loading the user's config, batching the behaviour report,
 * handling pushed feed and notifier messages, and switching device. setUp clears the default and
 * app_main_sp preferences and marks the permission guide and privacy consent done. It then starts
 * the server and clients, clears sticky events, restarts the IM service and SDK, and logs in. Each
 * main screen built here is recorded in mains, so tearDown can destroy those still alive before
 * stopping the server.
 */
package com.sylera.pocketradio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.Constants
import com.ixrotec.common.manager.UserManager
import com.ixrotec.common.util.CommonUtils
import com.ixrotec.tencent.tim.TIMKit
import com.sylera.pocketradio.screens.clearTapGuard
import com.sylera.pocketradio.screens.ioNow
import com.sylera.pocketradio.screens.logIn
import com.sylera.pocketradio.screens.open
import com.sylera.pocketradio.screens.resetClients
import com.sylera.pocketradio.screens.row
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.show
import com.sylera.pocketradio.screens.startServer
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.LoginActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import com.sylera.pocketradio.ui.activity.SplashActivity
import com.sylera.pocketradio.ui.activity.SwitchDeviceActivity
import com.sylera.pocketradio.ui.activity.VipCenterActivity
import com.sylera.pocketradio.ui.activity.VipGiftActivity
import com.tencent.imsdk.v2.IMServiceStandIn
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.server.JsonServer
import java.util.concurrent.TimeUnit

/** The session jobs the app's start joins: logout, the user's config, the event log, feed messages, switching device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class StartSessionJobsTest {

    /**
     * A new folder per test; startServer and serve are extension calls on it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every main screen started here adds its controller to this list. tearDown destroys only
     * those not yet destroyed, so a test that already ended one is not destroyed twice.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The list passed to the open and show helpers.
     */
    private val screens = mutableListOf<Activity>()

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true)
        // A second preference file. It is cleared before the two flags are put, so both flags are
        // true before any screen starts.
        SPUtils.getInstance("app_main_sp").clear(true)
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        SPUtils.getInstance("app_main_sp").put("isAgreePriv", true)
        ioNow()
        clearTapGuard()
        server = tmp.startServer()
        resetClients(calling = true)
        // EventBus's default instance lives across tests, so a sticky event left by an earlier
        // test would reach a new subscriber here.
        EventBus.getDefault().removeAllStickyEvents()
        // a fresh IM service and SDK, started as the application does after consent
        IMServiceStandIn.getInstance().reset()
        // unInitSDK comes before initImSdk, so the SDK is initialised again for this test.
        V2TIMManager.getInstance().unInitSDK()
        TIMKit.removeIMEventListener(null)
        QApplication.getInstance().initImSdk()
        // logIn runs only after the IM SDK is up.
        logIn()
    }

    @After
    fun tearDown() {
        mains.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Cleared again after each test, so this test's sticky events don't reach the next one.
        EventBus.getDefault().removeAllStickyEvents()
        stopServer(server)
    }

    /**
     * idleFor advances the main looper's clock by ms and runs everything due; the default of 0
     * runs only work that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** The main screen on [tab], with the IM login its start makes. */
    private fun startMain(tab: String = CommonUtils.KEY_CALL): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(CommonUtils.JUMP_MAIN_KEY, tab))
            .setup().also { mains += it; idle() }.get()

    /**
     * Sends the JSON as bytes with from as the first argument, then idles so the app has handled
     * the message before the caller asserts.
     */
    private fun push(from: String, json: String) {
        IMServiceStandIn.getInstance().sendC2CCustomMessage(from, "7", json.toByteArray())
        idle()
    }

    /**
     * Tests two routes to logout: a kick-off from the IM service, and a reply whose message is
     * token expired. Each must sign the user out, finish the main screen and lead to the splash
     * screen, which moves on to login after 2000 ms.
     */
    @Test
    fun aKickOffOrAnExpiredTokenLogsOutToTheLoginScreen() {
        val main = startMain()
        // Confirms the main screen's IM login before the kick-off.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().loginStatus)
        IMServiceStandIn.getInstance().kickOffline("7")
        // Advances 600 ms so logout work posted with a delay has run.
        idle(600)
        assertFalse(UserManager.getInstance().isLogin)
        assertTrue(main.isFinishing)
        mains.single().pause().stop().destroy() // as the system ends a finished screen
        screens.open(SplashActivity::class.java)

        logIn()
        val again = startMain()
        // Served after the second main screen has started, so only the coupon count request made
        // by the MY tab gets the expired-token reply.
        tmp.serve("system/couponInfo/myCouponCount", """{"c":20033,"m":"token expired"}""")
        again.findViewById<View>(R.id.tv_my).performClick() // the MY tab asks for the coupon count
        idle(600)
        assertFalse(UserManager.getInstance().isLogin)
        assertTrue(again.isFinishing)
        screens.open(SplashActivity::class.java)
        // Advances 2 s so the splash screen moves on to the login screen.
        idle(2000)
        screens.open(LoginActivity::class.java)
    }

    /**
     * The flag is global, so it is set false first and only the audio tab's start can make it
     * true.
     */
    @Test
    fun theMainScreenLoadsTheConfigSoTheGiftPageOpensAndTheAudioTabStarts() {
        Constants.isYtSuccessFirstPlay = false
        tmp.serve("cms/vip/vipInfo", """{"c":0,"d":{"vipLevel":1,"vipGoods":{"id":3,"price":"198.00","durationType":3},"imgEquityList":[{"jumpType":0}]}}""")
        tmp.serve("user/M10/getTestSn", """{"c":0,"d":{}}""")
        tmp.serve("cms/vip/childVipInfo", """{"c":0,"d":{"name":"会员","imgEquityList":[{"jumpType":0}]}}""")
        val main = startMain(CommonUtils.KEY_AUDIO)
        idle(300)
        assertTrue(Constants.isYtSuccessFirstPlay) // the audio tab's first play ran on FIRST_GETCONFIG
        assertEquals(1, server.sent("/user/M10/getTestSn").size)

        VipCenterActivity.actionStart(main, 9L)
        screens.open(VipCenterActivity::class.java).findViewById<View>(R.id.linSendJr).performClick()
        idle()
        // The price 198.00 with durationType 3 must read ¥198/年: the zero decimals are dropped,
        // and type 3 is shown per year.
        assertEquals("¥198/年", screens.open(VipGiftActivity::class.java).findViewById<TextView>(R.id.tvPrice).text.toString())
    }

    @Test
    fun analyticsHooksReachTheBehaviourReport() {
        tmp.serve("cms/userBehaviorRecord/report", """{"c":0,"m":""}""")
        val main = startMain()
        // each tab change is a CountlyUtil hook; ten fill a batch of the event log
        repeat(10) { main.findViewById<View>(if (it % 2 == 0) R.id.tv_service else R.id.tv_university).performClick() }
        // Polls in real time for up to 5 s, sleeping 50 ms and idling the looper between checks,
        // until the first report is recorded.
        val until = System.currentTimeMillis() + 5000
        while (server.sent("/cms/userBehaviorRecord/report").isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            idle()
        }
        // Passes if any report body contains clickMenu.
        assertTrue(server.sent("/cms/userBehaviorRecord/report").any { it.contains("clickMenu") })
    }

    @Test
    fun aFeedLikeShowsItsBannerAndTheNotifiersRaiseTheUnreadCountsTillTheirTabIsShown() {
        val main = startMain()
        // A plain activity started after main; the banner views are read from this screen above
        // main.
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        push("1113", """{"type":4027,"msg":{"friendNick":"Wang","content":"liked your photo","feedId":"5","friendAvatar":""}}""")
        assertEquals("Wang", top.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("liked your photo", top.findViewById<TextView>(R.id.content_tv).text.toString())
        // The circle fragment already exists although main opened on the call tab, and after one
        // push its new-message bar shows a count of 1.
        val home = main.supportFragmentManager.findFragmentByTag(CommonUtils.KEY_CIRCLE)!!.requireView()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.new_comment_msg_ly).visibility)
        assertEquals("1条新消息", home.findViewById<TextView>(R.id.new_comment_msg_tv).text.toString())

        // The dot starts hidden, so the two pushes below are what show it.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tvUnread).visibility)
        push("1111", """{"type":4004,"msg":{}}""")
        push("1112", """{"type":4005,"msg":{"id":3}}""")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvUnread).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvCallUnread).visibility)

        // showing the circle tab, then the call tab, reads their notifiers' messages: the dots go
        main.findViewById<View>(R.id.tv_audio).performClick()
        idle()
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tvUnread).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvCallUnread).visibility)
        main.findViewById<View>(R.id.tv_university).performClick()
        idle()
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tvCallUnread).visibility)
    }

    /**
     * Tapping the second row, uid 8, must send switch with deviceId 8 and store the returned uid
     * and token. It must also finish the screen and start the main action.
     */
    @Test
    fun tappingAnotherDeviceSwitchesToItAndRelaunches() {
        tmp.serve("user/M10/V2/deviceList", """{"c":0,"d":{"list":[{"uid":7,"worldName":"Hall"},{"uid":8,"worldName":"Bedroom"}]}}""")
        tmp.serve("user/M10/V2/switch", """{"c":0,"d":{"uid":8,"token":"tk8","imToken":"im8","info":{"uid":8,"nickName":"Bedroom"}}}""")
        val switch = screens.show(SwitchDeviceActivity::class.java)
        row(switch.findViewById<RecyclerView>(R.id.recyclerview), 1).performClick()
        idle(600)
        // The request body is form-encoded, with deviceId 8 taken from the tapped row.
        assertTrue(server.sent("/user/M10/V2/switch").single().contains("uid=7&deviceId=8"))
        assertEquals(8L, UserManager.getInstance().userInfo.uid)
        assertEquals("tk8", UserManager.getInstance().accessToken)
        assertTrue(switch.isFinishing)
        var relaunch = shadowOf(app).nextStartedActivity
        // Skips starts with other actions; the loop ends on the main action or on null, which
        // fails the next assertion.
        while (relaunch != null && relaunch.action != "com.sylera.pocketradio.main") relaunch = shadowOf(app).nextStartedActivity
        assertEquals("com.sylera.pocketradio.main", relaunch?.action)
    }
}
