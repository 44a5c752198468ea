/*
 * Drives the app's web pages, weather screen, course video, listening history, on-demand send and
 * version check under Robolectric against a local JSON server; each test writes the answers it
 * needs into the temporary folder before the screen asks. setUp wipes the preference stores and
 * the clients, upgrade state and VIP result that live for the whole process, starts the server,
 * keeps its address in base for building served URLs, and logs in a user with token tk. Pages are
 * driven through their WebView's hybrid interface via js, and screens that a tap starts are read
 * back with next() and built from that intent. tearDown destroys every host kept in hosts before
 * stopping the server.
 */
package com.sylera.pocketradio.screens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotec.common.util.CommonUtils
import com.sylera.her.audio.AudioTestSupport
import com.sylera.her.audio.controller.AudioPlayerController
import com.sylera.her.audio.manager.AudioHistoryManager
import com.sylera.her.audio.player.data.model.AudioEntity
import com.sylera.her.audio.player.data.model.PlayListDataSource
import com.sylera.pocketradio.R
import com.ixrotec.common.bean.ContactInfoBean
import com.sylera.pocketradio.ui.activity.*
import com.sylera.pocketradio.ui.fragment.HomeMainFragment
import com.sylera.pocketradio.ui.fragment.SearchYunTingFragment
import com.sylera.pocketradio.ui.fragment.UniversityTagFragment
import com.sylera.pocketradio.util.SharePreUtils
import com.tencent.imsdk.v2.V2TIMManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.JsonServer
import java.net.URLDecoder

/** The weather screen, the other web pages and their bridge, the course video, listening history, on-demand, the version check. */
@RunWith(RobolectricTestRunner::class)
class WebWeatherJobsTest {

    /**
     * A fresh folder per test; the server serves its files, so a second serve to the same path
     * changes the next answer, which the course and version tests rely on.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    /**
     * The server's root address; served JSON builds its URLs from it so pages and media point back
     * at this server, and each expected URL below starts with it.
     */
    private lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Wiped before anything starts, so no login, VIP record or guide flag from an earlier test
        // reaches this one; tests that build MainActivity set permissionGuideDone again.
        SPUtils.getInstance().clear(true)
        SPUtils.getInstance("app_main_sp").clear(true)
        SharePreUtils.getAppSp(app).edit().clear().commit()
        ioNow()
        server = tmp.startServer()
        base = System.getProperty("app.server")
        // Each REST client keeps the base URL it was first built with; resetting all three after
        // startServer points them at this test's port.
        com.ixrotec.common.http.ApiUtil.reset()
        com.sylera.her.audio.http.ApiUtil.reset()
        resetApi()
        // Both managers keep state for the process; clearing the upgrade cache and miguResult lets
        // the version and equity tests see only their own answers.
        com.ixrotec.common.upgrade.UpgradeManager.clearUpgradeCache()
        com.ixrotec.common.manager.VipInfoManager.getInstance().let { m ->
            m.javaClass.getDeclaredField("miguResult").apply { isAccessible = true }.set(m, null)
        }
        // Token tk is the one the web-page URLs below are checked for.
        logIn("""{"uid":7,"token":"tk","info":{"uid":7,"name":"Li","gender":1,"birthday":"0","volunteer":true}}""")
    }

    @After
    fun tearDown() {
        hosts.forEach { it.destroy() } // a home feed left on the event bus would reload in the next test
        stopServer(server)
    }

    /** the web pages extend the raw BaseActivity, whose findViewById Kotlin sees erased */
    private fun android.app.Activity.v(id: Int): View = window.decorView.findViewById(id)

    /**
     * Reads the application's queue of started intents; with nothing started, Kotlin's null check
     * on the platform value fails the test.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Depth-first: the view itself if it is a WebView, else the first one found among its children
     * in order, or null when the tree holds none.
     */
    private fun webIn(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webIn(g.getChildAt(it)) } }

    /** the page script calling window.hybrid.<name>(args) */
    private fun js(web: WebView, name: String, vararg args: Any) {
        // Takes the object registered as hybrid and calls the first public method with that name
        // and argument count, so overloads with equal counts are not told apart; a Kotlin Int
        // reaches an int parameter by unboxing. idle() then runs what the call posted, such as a
        // finish or a started screen.
        val hybrid = shadowOf(web).getJavascriptInterface("hybrid")!!
        hybrid.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(hybrid, *args)
        idle()
    }

    /**
     * Controllers destroyed in tearDown; screens built without being added here are never
     * destroyed.
     */
    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * A bare FragmentActivity is set up, kept in hosts, and given the fragment in its content
     * frame; commitNow adds it at once and idle() lets posted loading finish before views are
     * read.
     */
    private fun host(f: Fragment): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
    }

    @Test
    fun weatherCardOfTheHomeFeedOpensTheForecastFetchedFromTheServer() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Dates relative to now, so the forecast always starts today: day(0) is today as
        // yyyy-MM-dd, day(1) is 86,400,000 ms later, tomorrow.
        val day = { d: Int -> TimeUtils.millis2String(System.currentTimeMillis() + d * 86_400_000L, "yyyy-MM-dd") }
        val forecast = """{"loc":"北京市","data":[{"date":"${day(0)}","condition":"晴","tp":"1","max_tp":"3","min_tp":"-6"},""" +
            """{"date":"${day(1)}","condition":"多云","max_tp":"5","min_tp":"-2"},{"date":"${day(2)}","condition":"阴","max_tp":"4","min_tp":"-3"}]}"""
        // The forecast goes inside extend_buf as an escaped JSON string, not an object; only
        // today's entry has tp, the current temperature.
        tmp.serve("cms/weather/getCityWeather", GsonUtils.toJson(mapOf("c" to 0, "d" to mapOf("code" to 0, "extend_buf" to forecast))))
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":1,"type":-1,"endTime":5}]}}""")
        val home = HomeMainFragment()
        val feed = host(home)
        home.onRefresh(feed.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout)) // pulled down: the feed and the weather
        idle()
        assertTrue(server.requests.any { it.startsWith("GET /cms/weather/getCityWeather") })
        val list = feed.findViewById<RecyclerView>(R.id.recyclerview)
        tap(list.findViewById(R.id.weather_ly))
        val intent = next()
        assertEquals(WeatherActivity::class.java.name, intent.component!!.className)
        val weather = Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().get()
        idle()
        // Traced from today's entry: max_tp 3 and min_tp -6 give this line, condition gives the
        // next, and tp 1 gives the current reading.
        assertEquals("最高3° 最低-6°", weather.findViewById<TextView>(R.id.tv_temperature).text.toString())
        assertEquals("晴", weather.findViewById<TextView>(R.id.tv_conditions).text.toString())
        assertEquals("1°", weather.findViewById<TextView>(R.id.tv_cur_temperature).text.toString())
        // Four day rows for three served days, so the last stays GONE.
        val rows = listOf(R.id.wdw_day_now, R.id.wdw_day_one, R.id.wdw_day_two, R.id.wdw_day_three).map { weather.findViewById<View>(it).visibility }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows)
        tap(weather.findViewById(R.id.tvLeft))
        assertTrue(weather.isFinishing)
    }

    @Test
    fun volunteerAndShopPagesOfTheMyTabAnswerTheirBridge() {
        val my = Robolectric.buildActivity(MySettingActivity::class.java).setup().get()
        idle()
        val list = my.supportFragmentManager.fragments.first { it is com.sylera.pocketradio.ui.fragment.MyFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        // Cleared by hand because the listener is called directly rather than through tap().
        CommonUtils::class.java.getDeclaredField("clickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Picks the row by its bean id 20, not a fixed position; with no such row indexOfFirst
        // passes -1.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, adapter.data.indexOfFirst { (it as com.sylera.pocketradio.model.bean.MyInfoBean).id == 20 })
        val volunteer = Robolectric.buildActivity(WebVolunteerActivity::class.java, next()).setup().get()
        val web = webIn(volunteer.v(R.id.webview_container))!!
        // The URL itself is the failure message; tk is the token logged in by setUp.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("volAccount?deviceId=") && shadowOf(web).lastLoadedUrl.contains("&token=tk&"))

        // volunteerClick 3 starts a screen carrying type 3, while 4 opens the shop page.
        js(web, "volunteerClick", "3")
        assertEquals(3, next().getIntExtra("type", -1))
        js(web, "volunteerClick", "4")
        val shop = Robolectric.buildActivity(WebLyShopActivity::class.java, next()).setup().get()
        assertEquals("乐养商城", (shop.v(R.id.tvTitle) as TextView).text.toString())
        val shopWeb = webIn(shop.v(R.id.webview_container))!!
        // An unknown callNative method is ignored and the page stays open.
        js(shopWeb, "callNative", """{"method":"noSuchMethod"}""")
        assertFalse(shop.isFinishing)
        // useGlodCoins starts the gold screen and closes the shop page.
        js(shopWeb, "useGlodCoins")
        assertEquals(MyGoldActivity::class.java.name, next().component!!.className)
        assertTrue(shop.isFinishing)
        // closePage on the first page finishes its own activity, the volunteer one.
        js(web, "closePage")
        assertTrue(volunteer.isFinishing)
    }

    @Test
    fun integralPageFromTheUniversityActivityIconAnswersItsBridge() {
        // Two activities: the type 3 entry's href is the one expected to load, not the type 1 one.
        tmp.serve("activity/activity/activityList", """{"c":0,"d":[{"type":1,"href":"${base}other"},{"type":3,"href":"${base}task"}]}""")
        // The list is loaded into the manager before the fragment exists.
        com.ixrotec.common.manager.MyActivityManager.getInstance().getActivityList(null)
        idle()
        val tags = host(UniversityTagFragment())
        tap(tags.findViewById(R.id.iv_activity3))
        assertEquals(View.VISIBLE, tags.findViewById<View>(R.id.iv_activity3).visibility)
        val page = Robolectric.buildActivity(WebAgentIntegralActivity::class.java, next()).setup().get()
        val web = webIn(page.v(R.id.webview_container))!!
        // token, then deviceId, are appended as query parameters to the type 3 href.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("${base}task?token=tk&deviceId="))
        val events = AudioTestSupport.Events()
        org.greenrobot.eventbus.EventBus.getDefault().register(events)
        // Unregistered in finally so a failing call leaves no subscriber on the default bus for
        // later tests.
        try {
            js(web, "gotoFineshedActivity", 2)
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(events)
        }
        assertTrue(page.isFinishing)
        // Exactly one task event per call.
        assertEquals(1, events.of(com.sylera.pocketradio.event.ActivityTaskTypeEvent::class.java).size)
    }

    @Test
    fun activityPageAsksForItsShareAndClosesFromThePage() {
        tmp.serve("cms/myWechat/wechatShare", """{"c":0,"d":{"data":{"title":"t","shareUrl":"${base}s"}}}""")
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebActActivity.actionStartNoBar(from, base + "act")
        val page = Robolectric.buildActivity(WebActActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Started without a bar, so the back control is hidden.
        assertEquals(View.GONE, page.v(R.id.tv_web_back).visibility)
        val web = webIn(page.v(R.id.web_view))!!
        assertEquals(base + "act", shadowOf(web).lastLoadedUrl)
        js(web, "cashCodeShare", "C9")
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /cms/myWechat/wechatShare") })
        // The share lookup goes out, then the share ends at this toast.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast())
        js(web, "closePage")
        assertTrue(page.isFinishing)
    }

    @Test
    fun miguVipGetsTheEquityPageInPlaceOfTheUniversityTab() {
        // A stored VIP record holding an equity of type 1 makes MainActivity open the equity page;
        // the type 2 test below keeps the call tab.
        SPUtils.getInstance().put("userVipInfo", """{"equityUserList":[{"equityId":5,"equityType":1}]}""")
        tmp.serve("cms/equity/getRealEquityUrl", """{"c":0,"d":{"equityUrl":"${base}migu","jsStr":""}}""")
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        V2TIMManager.getInstance().unInitSDK()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { hosts += it }.get()
        idle()
        assertEquals(CommonUtils.KEY_MIGU, com.sylera.pocketradio.util.FragmentHelper.currentKey)
        // The equity page is a fragment under the KEY_MIGU tag, with its own WebView.
        val migu = main.supportFragmentManager.findFragmentByTag(CommonUtils.KEY_MIGU)!!
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /cms/equity/getRealEquityUrl") })
        val web = webIn(migu.requireView().findViewById(R.id.webview_container))!!
        assertEquals(base + "migu", shadowOf(web).lastLoadedUrl)
        // closePage from the fragment's page finishes the whole main activity.
        js(web, "closePage")
        assertTrue(main.isFinishing)
    }

    @Test
    fun courseVideoPlaysTheStreamOrElseTheFile() {
        // A courseInfo answer with a fixed file URL and the given stream URL; passing an empty
        // string serves a lesson with no stream.
        val info = { hls: String -> """{"c":0,"d":{"videoCourseware":{"extendedFile":{"mainFile":{"fileUrl":"${base}c.mp4","hlsM3u8Url":"$hls"}}}}}""" }
        tmp.serve("cms/university/courseInfo", info("${base}c.m3u8"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UniversityVideoPlayActivity.actionStart(from, "t1", "3")
        // The controller is kept so the next lesson can reach the same activity.
        val video = Robolectric.buildActivity(UniversityVideoPlayActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        idle()
        assertTrue(server.requests.any { it.startsWith("GET /cms/university/courseInfo") })
        val view = video.get().findViewById<org.salient.artplayer.VideoView>(R.id.video_view)
        assertEquals(base + "c.m3u8", view.dataSourceObject)

        // the next lesson comes as a new intent and is looked up again; without a stream the file plays
        tmp.serve("cms/university/courseInfo", info(""))
        UniversityVideoPlayActivity.actionStart(from, "t1", "4")
        // newIntent delivers the next lesson to the existing activity rather than building
        // another.
        video.newIntent(shadowOf(from).nextStartedActivity)
        idle()
        // A second lookup: the new lesson id is fetched, not reused.
        assertEquals(2, server.requests.count { it.startsWith("GET /cms/university/courseInfo") })
        assertEquals(base + "c.mp4", view.dataSourceObject)
    }

    @Test
    fun historyRowReplaysItsAlbumAndItsDeleteIconRemovesIt() {
        val player = AudioTestSupport.reset()
        AudioTestSupport.login()
        // History is emptied first so song a, played below, is the only row.
        AudioHistoryManager.getInstance().deleteByList(AudioHistoryManager.getInstance().historyList)
        // Album al1 holds two songs; replaying a row fetches them all, hence a play list of two.
        tmp.serve("cms/music/albumContentList", """{"c":0,"d":{"list":{"currentPage":1,"lastPage":true,"result":[""" +
            """{"sourceId":"a","sourceType":1,"typeId":8,"title":"song a","sourceText":"${base}a.mp3","albumId":"al1"},""" +
            """{"sourceId":"b","sourceType":1,"typeId":8,"title":"song b","sourceText":"${base}b.mp3","albumId":"al1"}]}}}""")
        val controller = AudioPlayerController.getInstance()
        // Playing song a, then stopping and clearing the play list, leaves a history row with no
        // list behind it.
        controller.requestPlay(AudioTestSupport.song("a", 8))
        player.prepared()
        controller.requestPause()
        controller.requestStopPlayer()
        PlayListDataSource.getInstance().clearPlayList()

        val history = Robolectric.buildActivity(AudioHistoryListActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<AudioEntity, *>
        assertEquals(listOf("song a"), adapter.data.map { it.name })
        // The row's album is fetched and queued and playback starts at its own song, a.mp3;
        // idleUntil waits for the list to fill.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        AudioTestSupport.idleUntil { PlayListDataSource.getInstance().playList.size == 2 }
        assertTrue(adapter.data[0].isCheck)
        assertEquals(2, PlayListDataSource.getInstance().playList.size)
        assertTrue(player.sources.last().endsWith("a.mp3"))

        // A bare View carrying the id ivDel is passed as the clicked child.
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, View(app).apply { id = R.id.ivDel }, 0)
        assertTrue(adapter.data.isEmpty())
        assertTrue(AudioHistoryManager.getInstance().historyList.isEmpty())
        // Stops the singleton controller so playback does not carry into the next test.
        controller.requestStopPlayer()
    }

    @Test
    fun recommendedAlbumIsSentOnDemandToTheChosenContact() {
        tmp.serve("cms/music/yunTingAlbumRecommend", """{"c":0,"d":{"list":[{"id":9,"sourceId":"y9","sourceType":3,"typeId":2,"title":"三国演义"}]}}""")
        tmp.serve("cms/feed/demandAlbum", """{"c":0,"d":null}""")
        // friendId 42 must arrive as toId in the request, and the nick is shown on the demand
        // screen.
        val contact = ContactInfoBean(0).apply { friendId = 42; friendNick = "老王" }
        val search = host(SearchYunTingFragment.getInstance(contact))
        val list = search.findViewById<RecyclerView>(R.id.search_rv)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        assertEquals(2, adapter.data.size) // the title row and the album
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        val demand = Robolectric.buildActivity(OnDemandActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        assertEquals("三国演义", (demand.v(R.id.search_on_demand_name) as TextView).text.toString())
        assertEquals("老王", (demand.v(R.id.demand_user_icon) as TextView).text.toString())
        tap(demand.v(R.id.demand_tv))
        // single fails on none or on two sends; the body is URL-decoded before its JSON fields are
        // matched.
        val sent = URLDecoder.decode(server.requests.single { it.startsWith("POST /cms/feed/demandAlbum") }, "UTF-8")
        assertTrue(sent, sent.contains("\"toId\":42") && sent.contains("\"sourceId\":\"y9\"") && sent.contains("\"title\":\"三国演义\""))
        // The return to main starts only after the reply, so the test waits for it.
        AudioTestSupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.sylera.pocketradio.main", next().action) // back to the main screen
    }

    @Test
    fun startVersionCheckShowsTheUpgradeDialogOnlyForANewerVersion() {
        // A new UpgradeManager instance, so no earlier check counts.
        com.ixrotec.common.upgrade.UpgradeManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        V2TIMManager.getInstance().unInitSDK()
        // versionCode 0 is not newer than the running build, so no dialog follows.
        tmp.serve("cms/androidPkg/getLatestPkg", """{"c":0,"d":{"result":{"versionCode":0,"url":"u","pkgSize":1,"md5":"m"}}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup().also { hosts += it }.get().also { idle(); it.finish() }
        assertTrue(server.requests.any { it.startsWith("GET /cms/androidPkg/getLatestPkg") })
        // getLatestDialog may be null here, and is on null is false.
        assertFalse(ShadowDialog.getLatestDialog() is com.ixrotec.common.upgrade.UpgradeDialog)

        // Puts the second check at a later wall-clock millisecond than the first.
        Thread.sleep(5)
        // versionCode 999999 is newer, so the dialog must now show.
        tmp.serve("cms/androidPkg/getLatestPkg", """{"c":0,"d":{"result":{"versionCode":999999,"appVersion":"9.9","url":"${base}app.apk","pkgSize":10,"md5":"abc","upgradePolicy":0}}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup().also { hosts += it }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is com.ixrotec.common.upgrade.UpgradeDialog && dialog.isShowing)
    }

    @Test
    fun vipWithoutAMiguEquityKeepsTheUniversityTabAndAsksForNoPage() {
        // Only an equity of type 2: the call tab stays current and no equity URL is asked for.
        SPUtils.getInstance().put("userVipInfo", """{"equityUserList":[{"equityId":6,"equityType":2}]}""")
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        V2TIMManager.getInstance().unInitSDK()
        Robolectric.buildActivity(MainActivity::class.java).setup().also { hosts += it }
        idle()
        assertEquals(CommonUtils.KEY_CALL, com.sylera.pocketradio.util.FragmentHelper.currentKey)
        assertTrue(server.requests.none { it.startsWith("GET /cms/equity/getRealEquityUrl") })
    }

    @Test
    fun onDemandWithoutAContactSendsNothing() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A null contact leaves the send with nobody to go to.
        OnDemandActivity.launcher(from, com.sylera.her.audio.model.AudioAlbumInfoBean().apply { sourceId = "y9"; title = "三国演义" }, null)
        val demand = Robolectric.buildActivity(OnDemandActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        tap(demand.v(R.id.demand_tv))
        assertTrue(server.requests.none { it.startsWith("POST /cms/feed/demandAlbum") })
        // Nothing is posted and the screen stays open.
        assertFalse(demand.isFinishing)
    }
}
