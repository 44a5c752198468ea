package com.sylera.pocketradio

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.bean.LoginInfo
import com.ixrotec.common.util.CommonUtils
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity
import com.sylera.pocketradio.http.ApiUtil
import com.sylera.pocketradio.manage.LoginHelper
import com.sylera.pocketradio.ui.activity.AddReminderActivity
import com.sylera.pocketradio.ui.activity.ContactsEditorActivity
import com.sylera.pocketradio.ui.activity.EmergencyHelpActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File
import java.time.Duration

/** Issue 9 jobs reached from the main screen's call tab: contacts, calls, reminders and emergency help. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class FamilyJobsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true)
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        // the tap debounce is one static time for the whole process: a new test starts with no tap behind it
        CommonUtils::class.java.getDeclaredField("clickTime").apply { isAccessible = true }.setLong(null, 0L)
        server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        com.ixrotec.common.http.ApiUtil.reset()
        com.ixrotec.tencent.http.ApiUtil.reset()
        // the calling layer keeps the application of its first use; this test's is the live one
        com.ixrotec.tencent.calling.liteav.trtccalling.TUICallingImpl.destroySharedInstance()
        com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling.destroySharedInstance()
        ApiUtil.getBaseUrl()
        ApiUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, null)
        LoginHelper.getInstance().saveLoginInfo(GsonUtils.fromJson(
            """{"uid":7,"token":"tk","imToken":"im","info":{"uid":7,"mobile":"13800000000","nickName":"Li"}}""",
            LoginInfo::class.java))
        serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"friendId":21,"friendNick":"Mum","mobile":"13900000001"}]}}""")
        serve("cms/userContactsV2/mySpeaker", """{"c":0,"d":{"friendId":88,"haveDevice":true,"onlineStatus":1}}""")
        serve("cms/stage/getUserBindStageUserId", """{"c":0,"d":{"shortName":"East","stageMainUserId":"0","phone":"4000"}}""")
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        server.stop()
        System.clearProperty("app.server")
    }

    private fun serve(path: String, json: String) =
        File(tmp.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun sent(path: String) = server.requests.filter { it.contains(path) }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The main screen opens on the call tab; returns it with its contact grid laid out. */
    private fun callTab(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("CALL")!!
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        layout(grid)
        return main to grid
    }

    private fun cell(grid: RecyclerView, pos: Int): View {
        grid.scrollToPosition(pos)
        layout(grid)
        return grid.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun started(main: MainActivity): Intent = shadowOf(app).nextStartedActivity ?: shadowOf(main).nextStartedActivity

    @Test
    fun theCallTabListsStoreDeviceContactsAndAddThenCallsAContact() {
        serve("cms/userContacts/getUserContactsByUid", """{"c":0,"d":{"user":{"friendId":21,"status":1,"mobile":"13900000001"}}}""")
        serve("user/getUserLoginInfoByUid", """{"c":0,"d":[{"uid":21,"mobile":"13900000001"}]}""")
        val (main, grid) = callTab()
        // store, device, the one contact, the add cell, then two blanks up to six
        assertEquals(6, grid.adapter!!.itemCount)
        assertTrue(sent("/cms/userContactsV2/contactsList").size >= 2)

        cell(grid, 2).findViewById<View>(R.id.bl_content).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fpm_callvideo_ll).performClick()
        idle()
        val call = started(main)
        assertEquals(BaseCallActivity::class.java.name, call.component!!.className)
        assertArrayEquals(arrayOf("21"), call.getStringArrayExtra("userIDs"))
    }

    @Test
    fun theOwnDeviceIsCalledDirectly() {
        val (main, grid) = callTab()
        cell(grid, 1).findViewById<View>(R.id.bl_content).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fpm_callvideo_ll).performClick()
        val call = started(main)
        assertEquals(BaseCallActivity::class.java.name, call.component!!.className)
        assertArrayEquals(arrayOf("88"), call.getStringArrayExtra("userIDs"))
    }

    @Test
    fun theStoreCellShowsTheBoundStoreAndATapAsksForItAgain() {
        val (_, grid) = callTab()
        val asked = sent("/cms/stage/getUserBindStageUserId").size
        assertTrue(asked >= 1)
        layout(grid)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is android.widget.TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(cell(grid, 0))
        assertTrue(texts.toString(), texts.any { it.contains("East") })
        cell(grid, 0).findViewById<View>(R.id.bl_content).performClick()
        idle()
        assertEquals(asked + 1, sent("/cms/stage/getUserBindStageUserId").size)
    }

    @Test
    fun theAddCellOpensTheEditorWhichAddsAContactByMobile() {
        serve("cms/userContactsImage/getContactsImageVoList", """{"c":0,"d":[{"type":"1","imageList":[{"id":5,"imgUrl":""}]}]}""")
        serve("cms/userContactsV3/addContactsByMobile", """{"c":0,"d":{}}""")
        val (main, grid) = callTab()
        cell(grid, 3).findViewById<View>(R.id.bl_content).performClick()
        val open = started(main)
        assertEquals(ContactsEditorActivity::class.java.name, open.component!!.className)
        val editor = Robolectric.buildActivity(ContactsEditorActivity::class.java, open).setup().get()
        idle()
        editor.findViewById<TextView>(R.id.et_input_message).text = "Dad"
        editor.findViewById<TextView>(R.id.et_input_mobile).text = "13900000002"
        editor.findViewById<View>(R.id.tvAddFriend).performClick()
        assertTrue(sent("/cms/userContactsV3/addContactsByMobile").isEmpty()) // no picture chosen yet
        val pics = editor.findViewById<RecyclerView>(R.id.mRecyclerView).also { layout(it) }
        pics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        editor.findViewById<View>(R.id.tvAddFriend).performClick()
        idle()
        val add = sent("/cms/userContactsV3/addContactsByMobile").single()
        assertTrue(add, add.contains("13900000002") && add.contains("Dad"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aLongPressedContactIsRenamedInTheEditor() {
        serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"id":31,"friendId":21,"remark":"Mum","imageType":"1","imageId":5,"mobile":"13900000001"}]}}""")
        serve("cms/userContactsImage/getContactsImageVoList", """{"c":0,"d":[{"type":"1","imageList":[{"id":5,"imgUrl":""}]}]}""")
        serve("cms/userContacts/editInfoCard", """{"c":0,"d":true}""")
        val (main, grid) = callTab()
        cell(grid, 2).findViewById<View>(R.id.bl_content).performLongClick()
        idle()
        cell(grid, 2).findViewById<View>(R.id.linRemark1).performClick()
        val open = started(main)
        assertEquals(2, open.getIntExtra("opType", -1))
        val editor = Robolectric.buildActivity(ContactsEditorActivity::class.java, open).setup().get()
        idle()
        assertEquals("13900000001", editor.findViewById<TextView>(R.id.et_input_mobile).text.toString())
        editor.findViewById<TextView>(R.id.et_input_message).text = "Mother"
        editor.findViewById<View>(R.id.tvAddFriend).performClick()
        idle()
        val edit = sent("/cms/userContacts/editInfoCard").single()
        assertTrue(edit, edit.contains("Mother") && edit.contains("31") && edit.contains("5"))
    }

    @Test
    fun aReminderForAContactIsSetFromTheCallDialog() {
        serve("cms/userContacts/getUserContactsByUid", """{"c":0,"d":{"user":{"friendId":21,"status":1,"friendNick":"Mum"}}}""")
        serve("cms/feed/setReminder", """{"c":0}""")
        val (main, grid) = callTab()
        cell(grid, 2).findViewById<View>(R.id.bl_content).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fpm_reminder_ll).performClick()
        val open = started(main)
        val remind = Robolectric.buildActivity(AddReminderActivity::class.java, open).setup().get()
        remind.findViewById<View>(R.id.remind_confirm_btn).performClick()
        assertTrue(sent("/cms/feed/setReminder").isEmpty()) // nothing to remind of yet
        (remind.findViewById<View>(R.id.dialog_remind_et) as TextView).text = "take pills"
        remind.findViewById<View>(R.id.remind_confirm_btn).performClick()
        idle()
        assertEquals(1, sent("/cms/feed/setReminder").size)
    }

    @Test
    fun sosCountsDownThenSendsTheEmergencyCallWithTheLocation() {
        serve("cms/feed/emergencyContact", """{"c":0}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5; time = 1 })
        val (main, _) = callTab()
        main.findViewById<View>(R.id.ivSos).performClick()
        val open = started(main)
        assertEquals(EmergencyHelpActivity::class.java.name, open.component!!.className)
        val sos = Robolectric.buildActivity(EmergencyHelpActivity::class.java, open).setup().get()
        idle()
        assertEquals("9", (sos.findViewById<View>(R.id.tv_number_anim) as TextView).text.toString())
        assertTrue(sent("/cms/feed/emergencyContact").isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, sent("/cms/feed/emergencyContact").size)
        assertTrue(sos.isFinishing)
    }
}
