/*
 * Robolectric tests for the profile page, memorial days, a failed avatar upload, the permission
 * guide, the report web page bridge, university course lists, the audio tab's channel buttons and
 * FM albums, and the emergency map's hand-off to navigation. Before each test, setUp clears the
 * SPUtils stores and starts a fresh local JSON server, reading its base URL back from the
 * app.server property. It then rebuilds the clients and logs in user uid 7 with token tk. Requests
 * are recorded as strings, so tests assert on the request line and its URL-decoded form body.
 * tmp.serve sets the reply for a path before the screen that calls it is built.
 */
package com.sylera.pocketradio.screens

import com.sylera.pocketradio.R

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.manager.UserManager
import com.ixrotec.common.util.CommonUtils
import com.sylera.pocketradio.ui.activity.EditMemorialDayActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import com.sylera.pocketradio.ui.activity.MyMessageActivity
import com.sylera.pocketradio.ui.activity.UniversityVideoPlayActivity
import com.sylera.pocketradio.ui.activity.WebAgentViewActivity
import com.sylera.pocketradio.ui.fragment.UniversityTagFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylera.pocketradio.ui.dialog.ProfileSelectorDialogFragment
import com.sylera.pocketradio.ui.fragment.MyMessageFragment
import com.sylera.pocketradio.util.FragmentHelper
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
import standin.server.JsonServer
import java.net.URLDecoder

/** The MY tab's profile page and memorial days, the permission guide, and the other screens still without a test. */
@RunWith(RobolectricTestRunner::class)
class ProfileRestJobsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Started fresh in setUp and stopped in tearDown, so requests recorded by one test do not show
     * up in another's.
     */
    private lateinit var server: JsonServer
    /**
     * Base URL of the running server, used to build page URLs that the web view must load from it.
     */
    private lateinit var base: String
    /**
     * A getter, so it is read again on each use and returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Both the default store and app_main_sp are cleared, so flags such as permissionGuideDone
        // start unset in every test.
        SPUtils.getInstance().clear(true)
        SPUtils.getInstance("app_main_sp").clear(true)
        ioNow()
        server = tmp.startServer()
        base = System.getProperty("app.server")
        resetClients()
        // Gender 1 is shown as 男 by the same mapping the sex test checks, which the first
        // assertions of the profile test rely on.
        logIn("""{"uid":7,"token":"tk","info":{"uid":7,"name":"Li","gender":1,"birthday":"0"}}""")
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /**
     * Keeps only profile-update requests, in the order they were made, and URL-decodes them.
     * Assertions can then look for plain text such as name=小李, and last() is the newest update.
     */
    private fun updates() = server.requests.filter { it.startsWith("POST /user/update") }.map { URLDecoder.decode(it, "UTF-8") }

    /** The profile page of the logged-in user, after [change] to the stored user; profile updates are served. */
    private fun profilePage(change: com.ixrotec.common.bean.UserInfo.() -> Unit = {}): MyMessageFragment {
        // Served before the activity is built, so every save made on the page gets a success
        // reply.
        tmp.serve("user/update", """{"c":0,"m":"","d":null}""")
        // The change is applied to the stored user and written back before the page is built, so
        // the page starts from the changed profile.
        UserManager.getInstance().setUserInfo(UserManager.getInstance().userInfo.apply(change))
        val activity = Robolectric.buildActivity(MyMessageActivity::class.java).setup().get()
        idle()
        // single() fails the test if the activity hosts no MyMessageFragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<MyMessageFragment>().single()
    }

    @Test
    fun profileEditsNameAndSexAndSendsThemToTheServer() {
        val page = profilePage()
        val root = page.requireView()
        assertEquals("Li", root.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("男", root.findViewById<TextView>(R.id.tvSex).text.toString())

        // nickname through the input dialog
        tap(root.findViewById(R.id.relEditName))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input_message).setText("小李")
        tap(input.findViewById(R.id.iv_confirm))
        assertEquals("小李", root.findViewById<TextView>(R.id.tvNickName).text.toString())
        assertEquals("小李", UserManager.getInstance().userInfo.name)
        // The name edit must also send the unchanged gender=1 in the same request.
        assertTrue(updates().last(), updates().last().contains("name=小李") && updates().last().contains("gender=1"))

        // sex through the bottom selector
        tap(root.findViewById(R.id.relGener))
        // The selector is a child fragment of the page, so it is looked up in the page's child
        // manager and not the activity's.
        val selector = page.childFragmentManager.fragments.filterIsInstance<ProfileSelectorDialogFragment<*>>().single()
        assertEquals("选择性别", selector.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // Finishing without scrolling keeps whatever the selector had selected, so the test reads
        // the resulting gender back instead of assuming a value.
        tap(selector.requireView().findViewById(R.id.tv_finish))
        val sex = UserManager.getInstance().userInfo.gender
        assertEquals(if (sex == 1) "男" else "女", root.findViewById<TextView>(R.id.tvSex).text.toString())
        assertTrue(updates().last(), updates().last().contains("gender=$sex"))
        // One update for the name and one for the sex: exactly two, so neither action sent an
        // extra request.
        assertEquals(2, updates().size)
    }

    @Test
    fun memorialDayNeedsNameAndDateAndIsSavedInTheProfile() {
        tmp.serve("user/update", """{"c":0,"m":"","d":null}""")
        val activity = Robolectric.buildActivity(EditMemorialDayActivity::class.java,
            Intent(app, EditMemorialDayActivity::class.java).putExtra("position", -1)).setup().get()
        activity.findViewById<EditText>(R.id.title_tv).setText("结婚纪念日")
        tap(activity.findViewById(R.id.conform_tv))
        assertTrue(updates().isEmpty()) // no date yet
        // Without a date, the save neither finishes the screen nor sends anything.
        assertFalse(activity.isFinishing)
        tap(activity.findViewById(R.id.time_ly))
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ProfileSelectorDialogFragment<*>>().single()
        tap(picker.requireView().findViewById(R.id.tv_finish))
        assertTrue(activity.findViewById<TextView>(R.id.time_tv).text.isNotEmpty())
        tap(activity.findViewById(R.id.conform_tv))
        assertTrue(activity.isFinishing)
        val saved = UserManager.getInstance().userInfo.anniversaryDay
        // The saved anniversaryDay string holds the new day's name, and the sent body must carry
        // that exact string.
        assertTrue(saved, saved.contains("结婚纪念日"))
        assertTrue(updates().single(), updates().single().contains("anniversaryDay=$saved"))
    }

    @Test
    fun anOpenDatePickerComesBackWhenItsScreenIsRecreatedAndStillCloses() {
        val screen = Robolectric.buildActivity(EditMemorialDayActivity::class.java,
            Intent(app, EditMemorialDayActivity::class.java).putExtra("position", -1)).setup()
        tap(screen.get().findViewById(R.id.time_ly))
        // recreate() destroys and rebuilds the activity. The picker must come back through the
        // fragment manager, and its finish button must still remove it afterwards.
        screen.recreate()
        val picker = screen.get().supportFragmentManager.fragments.filterIsInstance<ProfileSelectorDialogFragment<*>>().single()
        tap(picker.requireView().findViewById(R.id.tv_finish))
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is ProfileSelectorDialogFragment<*> })
    }

    @Test
    fun aMemorialDayDeletedOnTheProfileIsSentToTheServer() {
        val page = profilePage {
            // The stored profile holds two days as a JSON string. Deleting row 0 must drop the
            // first one, 婚礼.
            anniversaryDay = """[{"anniversaryName":"婚礼","anniversaryTime":1000},{"anniversaryName":"生日","anniversaryTime":2000}]"""
        }
        val days = page.requireView().findViewById<android.view.ViewGroup>(R.id.memorial_day_ly)
        // The list is the only RecyclerView among the container's direct children.
        val list = (0 until days.childCount).map { days.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        row(list, 0).findViewById<View>(R.id.delete_tv).performClick()
        idle()
        val saved = UserManager.getInstance().userInfo.anniversaryDay
        assertFalse(saved, saved.contains("婚礼"))
        // single() proves that the delete sent exactly one update, and that update must carry the
        // shortened list now stored.
        assertTrue(updates().joinToString(), updates().single().contains("anniversaryDay=$saved"))
    }

    @Test
    fun aFailedAvatarUploadSaysSoAndKeepsTheAvatar() {
        val page = profilePage { avatar = "https://img/me.jpg" }
        // the picked photo is gone by the time it is uploaded, so the upload fails
        page.upload(listOf(com.ixrotec.common.bean.ImageParam(java.io.File(tmp.root, "gone.jpg").path, "64*48")))
        // the upload reports from its own thread: wait for it, then run what it posted
        Thread.getAllStackTraces().keys.filter { it.name == "cos-upload" }.forEach { it.join(5000) }
        idle()
        assertEquals("上传失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The stored avatar keeps the old URL and no profile update is sent, so the failed upload
        // leaves the profile as it was.
        assertEquals("https://img/me.jpg", UserManager.getInstance().userInfo.avatar)
        assertTrue(updates().joinToString(), updates().isEmpty())
    }

    @Test
    fun permissionGuideLeadsToTheCallTabOnceEverythingIsAllowed() {
        V2TIMManager.getInstance().unInitSDK()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // With no permissions granted and the guide flag cleared in setUp, the main screen opens
        // on the permission guide.
        assertEquals(CommonUtils.KEY_PERMISSION, FragmentHelper.currentKey)
        val guide = main.supportFragmentManager.findFragmentByTag(CommonUtils.KEY_PERMISSION)!!.requireView()
        assertTrue(guide.findViewById<View>(R.id.lin_location).isEnabled)

        // Grants the location, Bluetooth scan and connect, and notification permissions. It then
        // turns Bluetooth on and broadcasts the state change, so the guide re-checks without being
        // tapped.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.POST_NOTIFICATIONS")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).setPackage(app.packageName))
        idle()
        // Once everything is granted, the location row is disabled and the guide gives way to the
        // call tab. The done flag is also stored, which audioTab sets by hand to skip the guide.
        assertFalse(guide.findViewById<View>(R.id.lin_location).isEnabled)
        assertEquals(CommonUtils.KEY_CALL, FragmentHelper.currentKey)
        assertTrue(SPUtils.getInstance("app_main_sp").getBoolean("permissionGuideDone"))
        main.finish()
    }

    /** The main screen opened on its audio tab, with the audio client rebuilt against the stand-in. */
    private fun audioTab(): MainActivity {
        com.sylera.her.audio.http.ApiUtil.reset()
        V2TIMManager.getInstance().unInitSDK()
        // With the guide marked done, the JUMP_MAIN_KEY extra decides which tab opens first.
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(CommonUtils.JUMP_MAIN_KEY, CommonUtils.KEY_AUDIO)).setup().get()
        idle()
        return main
    }

    /**
     * Walks the view tree level by level, each level being the children of the previous one, and
     * stops at an empty level. It returns the first WebView found and throws if there is none.
     */
    private fun webViewIn(v: View): android.webkit.WebView = generateSequence(listOf(v)) { level ->
        level.flatMap { x -> if (x is android.view.ViewGroup) (0 until x.childCount).map { x.getChildAt(it) } else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<android.webkit.WebView>().first()

    @Test
    fun reportPageBridgeOpensHistoryAndEcgReportAndGoesBack() {
        val url = base + "report"
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // actionStart starts an intent from the host activity, and the page is then built from
        // that recorded intent.
        WebAgentViewActivity.actionStart(from, "", "历史记录", url, "1")
        val page = Robolectric.buildActivity(WebAgentViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val web = webViewIn(page.findViewById<View>(R.id.webview_container))
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The page registers an object named hybrid as its JavaScript interface. js() calls its
        // methods by reflection with String arguments, as page script would.
        val hybrid = shadowOf(web).getJavascriptInterface("hybrid")
        fun js(name: String, vararg args: String) = hybrid.javaClass.getMethod(name, *args.map { String::class.java }.toTypedArray())
            .apply { isAccessible = true }.invoke(hybrid, *args)

        // The title bar's right button opens the history page, whose URL must end with type 1 and
        // the logged-in uid 7.
        tap(page.findViewById<View>(R.id.right_tv))
        val history = shadowOf(app).nextStartedActivity
        assertEquals("我的血压", history.getStringExtra(WebAgentViewActivity.INTENT_TITLE))
        assertTrue(history.getStringExtra(WebAgentViewActivity.INTENT_URL)!!.endsWith("&type=1&userId=7"))

        js("goToEcgReport", "e1")
        val report = shadowOf(app).nextStartedActivity
        assertEquals(WebAgentViewActivity::class.java.name, report.component!!.className)
        // The ECG report URL must carry connectstatus=0 and a deviceId parameter, plus the data
        // passed from script, the token tk and type 1.
        assertTrue(report.getStringExtra(WebAgentViewActivity.INTENT_URL)!!.contains("connectstatus=0&deviceId="))
        assertTrue(report.getStringExtra(WebAgentViewActivity.INTENT_URL)!!.contains("&ecgData=e1&token=tk&type=1"))

        // callNative names a method of the page taking a JSONObject: an unknown one is dropped
        js("callNative", """{"method":"noSuchMethod"}""")
        assertFalse(page.isFinishing)
        // goBack finishes the page.
        js("goBack")
        assertTrue(page.isFinishing)
    }

    @Test
    fun universityTagsBecomeCourseListsWhoseCoursesOpenTheVideo() {
        // Two tags and one course are served. The course list reply is the same whichever tag asks
        // for it.
        tmp.serve("cms/university/tagList", """{"c":0,"m":"","d":[{"id":"t1","tagTitle":"书法"},{"id":"t2","tagTitle":"养生"}]}""")
        tmp.serve("cms/university/courseList", """{"c":0,"m":"","d":[{"id":"c1","name":"第一课","sequenceNumber":"3"}]}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its views are created and its requests are
        // issued before idle() runs the rest.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, UniversityTagFragment()).commitNow()
        idle()
        assertTrue(server.requests.any { it.startsWith("GET /cms/university/tagList") })
        assertTrue(server.requests.any { it.startsWith("GET /cms/university/courseList") })
        // Each tag becomes a UniversityCourseListFragment in the tag fragment's child manager, and
        // only the first one is checked.
        val tags = host.supportFragmentManager.fragments.filterIsInstance<UniversityTagFragment>().single().childFragmentManager.fragments
            .filterIsInstance<com.sylera.pocketradio.ui.fragment.UniversityCourseListFragment>()
        val list = tags.first().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        assertEquals(1, adapter.data.size)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val video = shadowOf(app).nextStartedActivity
        assertEquals(UniversityVideoPlayActivity::class.java.name, video.component!!.className)
        // The course's sequenceNumber 3 reaches the video screen as the seq extra.
        assertEquals("3", video.getStringExtra("seq"))
    }

    @Test
    fun audioTabShowsOnlyTheChannelsTheServerListsAndKeepsThem() {
        // Three button types are served. The test expects rel_new, rel_listenbook and fm_btn to be
        // visible, and rel_quyi to be INVISIBLE, so it keeps its space in the layout.
        tmp.serve("cms/albumButton/buttonList", """{"c":0,"m":"","d":[{"type":3},{"type":8},{"type":6}]}""")
        val main = audioTab()
        assertEquals(CommonUtils.KEY_AUDIO, FragmentHelper.currentKey)
        val tab = main.supportFragmentManager.findFragmentByTag(CommonUtils.KEY_AUDIO)!!
        assertTrue(tab is com.sylera.pocketradio.ui.fragment.AudioMainFragment && !tab.isHidden)
        assertTrue(server.requests.any { it.startsWith("GET /cms/albumButton/buttonList") })
        val root = tab.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rel_new).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rel_listenbook).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.fm_btn).visibility)
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.rel_quyi).visibility)
        // The served list is also kept in the audiobutton store, checked here by its type 8 entry.
        assertTrue(SPUtils.getInstance("audiobutton").getString("audioButtonList").contains("\"type\":8"))
        main.finish()
    }

    @Test
    fun twoStationsTappedInAnFmAlbumBothReachTheAudioTabAndTheAlbumKeepsThem() {
        tmp.serve("cms/albumButton/buttonList", """{"c":0,"m":"","d":[{"type":6}]}""")
        tmp.serve("cms/music/albumContentList", """{"c":0,"d":{"list":{"currentPage":1,"lastPage":true,"result":[
            {"id":1,"sourceId":"fm1","sourceType":3,"typeId":6,"typeName":"FM","title":"FM 1","mhz":"97.4"},
            {"id":2,"sourceId":"fm2","sourceType":3,"typeId":6,"typeName":"FM","title":"FM 2","mhz":"101.1"}]}}}""")
        val main = audioTab()
        // The album to open is built directly as a bean and passed in the albumInfoBean extra.
        val radio = com.sylera.her.audio.model.AudioAlbumInfoBean().apply { id = 5; sourceId = "r5"; sourceType = 3; typeId = 6; title = "Radio" }
        val album = Robolectric.buildActivity(com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity::class.java,
            Intent(app, com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity::class.java).putExtra("albumInfoBean", radio)).setup().get()
        idle()
        val list = album.find<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(2, adapter.itemCount)
        // each tap hands the album's station list to the audio tab
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        // The hand-off is a sticky EventBus event, so it can be read after the taps. After the
        // second tap it holds both stations in album order: fm1, then fm2.
        val handed = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(com.sylera.her.audio.event.AudioFmSearchEvent::class.java).result.list
        assertEquals(listOf("fm1", "fm2"), handed.map { it.sourceId })
        album.finish()
        main.finish()
    }

    @Test
    fun emergencyMapHandsTheSpotToAnInstalledNavigationApp() {
        val map = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.MapActivity::class.java,
            Intent(app, com.sylera.pocketradio.ui.activity.MapActivity::class.java).putExtra("address", "人民公园")
                .putExtra("addressPoi", "南门").putExtra("phone", "13800000000").putExtra("l1", 30.5).putExtra("l2", 104.0)).setup().get()
        assertEquals("人民公园", (map.findViewById<View>(R.id.address_tv) as TextView).text.toString())
        tap(map.findViewById<View>(R.id.go_dh))
        // With no navigation app installed, tapping go_dh shows no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog()) // no navigation app: nothing to offer

        // Installing a package under this name is enough for the map to offer it as the single
        // entry.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        tap(map.findViewById<View>(R.id.go_dh))
        val list = ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(R.id.dialog_select_list)
        assertEquals(1, list.adapter.count)
        list.performItemClick(list, 0, 0)
        val nav = shadowOf(map).nextStartedActivity
        assertEquals("com.autonavi.minimap", nav.`package`)
        // The route URI carries the l1 and l2 extras as dlat and dlon, and the address as dname.
        assertTrue(nav.dataString!!, nav.dataString!!.startsWith("amapuri://route/plan?&dlat=30.5&dlon=104.0&dname=人民公园"))
    }
}
