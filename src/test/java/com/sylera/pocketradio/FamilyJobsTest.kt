/*
 * Robolectric tests of what the main screen's call tab leads to: video calls, adding and renaming
 * contacts, reminders and the SOS countdown. callTab builds MainActivity, idles so its requests
 * are answered, and returns it together with the laid-out grid of the fragment tagged "CALL". The
 * grid's cells are the store, the own device, the contacts and an add cell, in that order. A tap
 * on a cell starts the next screen only as an intent, so started reads that intent back, and the
 * test builds the target activity from it by hand before going on. Every answer has to be served
 * before the screen that requests it is built.
 */
package com.sylera.pocketradio

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.layout
import com.sylera.pocketradio.screens.row
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.startLoggedIn
import com.sylera.pocketradio.screens.stopServer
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
import standin.server.JsonServer
import java.time.Duration

/** Jobs reached from the main screen's call tab: contacts, calls, reminders and emergency help. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class FamilyJobsTest {

    /**
     * Gives each test a fresh folder, on which the logged-in server and the per-path answers are
     * set up.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // These defaults make the grid store, device, one contact, add; the device's friendId 88
        // is the callee in theOwnDeviceIsCalledDirectly.
        server = tmp.startLoggedIn()
        tmp.serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"friendId":21,"friendNick":"Mum","mobile":"13900000001"}]}}""")
        tmp.serve("cms/userContactsV2/mySpeaker", """{"c":0,"d":{"friendId":88,"haveDevice":true,"onlineStatus":1}}""")
        tmp.serve("cms/stage/getUserBindStageUserId", """{"c":0,"d":{"shortName":"East","stageMainUserId":"0","phone":"4000"}}""")
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /** The main screen opens on the call tab; returns it with its contact grid laid out. */
    private fun callTab(): Pair<MainActivity, RecyclerView> {
        // setup() runs the activity through create, start and resume; the idle that follows lets
        // the initial requests and their answers complete before the fragment is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("CALL")!!
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The grid needs a layout pass before row() can return item views.
        layout(grid)
        return main to grid
    }

    /**
     * Checks the application's started-activity queue first and then the activity's; if both are
     * empty, the platform-typed null fails the non-null Intent return with a NullPointerException.
     */
    private fun started(main: MainActivity): Intent = shadowOf(app).nextStartedActivity ?: shadowOf(main).nextStartedActivity

    @Test
    fun theCallTabListsStoreDeviceContactsAndAddThenCallsAContact() {
        tmp.serve("cms/userContacts/getUserContactsByUid", """{"c":0,"d":{"user":{"friendId":21,"status":1,"mobile":"13900000001"}}}""")
        tmp.serve("user/getUserLoginInfoByUid", """{"c":0,"d":[{"uid":21,"mobile":"13900000001"}]}""")
        val (main, grid) = callTab()
        // store, device, the one contact, the add cell, then two blanks up to six
        assertEquals(6, grid.adapter!!.itemCount)
        // The contacts list is fetched at least twice while the main screen loads.
        assertTrue(server.sent("/cms/userContactsV2/contactsList").size >= 2)

        row(grid, 2).findViewById<View>(R.id.bl_content).performClick()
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
        row(grid, 1).findViewById<View>(R.id.bl_content).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fpm_callvideo_ll).performClick()
        val call = started(main)
        assertEquals(BaseCallActivity::class.java.name, call.component!!.className)
        assertArrayEquals(arrayOf("88"), call.getStringArrayExtra("userIDs"))
    }

    @Test
    fun theStoreCellShowsTheBoundStoreAndATapAsksForItAgain() {
        val (_, grid) = callTab()
        val asked = server.sent("/cms/stage/getUserBindStageUserId").size
        assertTrue(asked >= 1)
        layout(grid)
        val texts = mutableListOf<String>()
        // Walks the row's view tree depth-first, so a TextView nested at any depth is included.
        fun collect(v: View) {
            if (v is android.widget.TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(row(grid, 0))
        assertTrue(texts.toString(), texts.any { it.contains("East") })
        row(grid, 0).findViewById<View>(R.id.bl_content).performClick()
        idle()
        assertEquals(asked + 1, server.sent("/cms/stage/getUserBindStageUserId").size)
    }

    @Test
    fun theAddCellOpensTheEditorWhichAddsAContactByMobile() {
        tmp.serve("cms/userContactsImage/getContactsImageVoList", """{"c":0,"d":[{"type":"1","imageList":[{"id":5,"imgUrl":""}]}]}""")
        tmp.serve("cms/userContactsV3/addContactsByMobile", """{"c":0,"d":{}}""")
        val (main, grid) = callTab()
        row(grid, 3).findViewById<View>(R.id.bl_content).performClick()
        val open = started(main)
        assertEquals(ContactsEditorActivity::class.java.name, open.component!!.className)
        val editor = Robolectric.buildActivity(ContactsEditorActivity::class.java, open).setup().get()
        idle()
        editor.findViewById<TextView>(R.id.et_input_message).text = "Dad"
        editor.findViewById<TextView>(R.id.et_input_mobile).text = "13900000002"
        editor.findViewById<View>(R.id.tvAddFriend).performClick()
        assertTrue(server.sent("/cms/userContactsV3/addContactsByMobile").isEmpty()) // no picture chosen yet
        val pics = editor.findViewById<RecyclerView>(R.id.mRecyclerView).also { layout(it) }
        pics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Advances the main looper's clock by 1.1 s so that work delayed after the picture tap
        // runs before the second save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        editor.findViewById<View>(R.id.tvAddFriend).performClick()
        idle()
        val add = server.sent("/cms/userContactsV3/addContactsByMobile").single()
        assertTrue(add, add.contains("13900000002") && add.contains("Dad"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aLongPressedContactIsRenamedInTheEditor() {
        tmp.serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"id":31,"friendId":21,"remark":"Mum","imageType":"1","imageId":5,"mobile":"13900000001"}]}}""")
        tmp.serve("cms/userContactsImage/getContactsImageVoList", """{"c":0,"d":[{"type":"1","imageList":[{"id":5,"imgUrl":""}]}]}""")
        tmp.serve("cms/userContacts/editInfoCard", """{"c":0,"d":true}""")
        val (main, grid) = callTab()
        row(grid, 2).findViewById<View>(R.id.bl_content).performLongClick()
        idle()
        row(grid, 2).findViewById<View>(R.id.linRemark1).performClick()
        val open = started(main)
        assertEquals(2, open.getIntExtra("opType", -1))
        val editor = Robolectric.buildActivity(ContactsEditorActivity::class.java, open).setup().get()
        idle()
        assertEquals("13900000001", editor.findViewById<TextView>(R.id.et_input_mobile).text.toString())
        editor.findViewById<TextView>(R.id.et_input_message).text = "Mother"
        editor.findViewById<View>(R.id.tvAddFriend).performClick()
        idle()
        val edit = server.sent("/cms/userContacts/editInfoCard").single()
        // The contains checks only look for substrings of the request body, so "31" and "5" can
        // match anywhere in it.
        assertTrue(edit, edit.contains("Mother") && edit.contains("31") && edit.contains("5"))
    }

    @Test
    fun aReminderForAContactIsSetFromTheCallDialog() {
        tmp.serve("cms/userContacts/getUserContactsByUid", """{"c":0,"d":{"user":{"friendId":21,"status":1,"friendNick":"Mum"}}}""")
        tmp.serve("cms/feed/setReminder", """{"c":0}""")
        val (main, grid) = callTab()
        row(grid, 2).findViewById<View>(R.id.bl_content).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fpm_reminder_ll).performClick()
        val open = started(main)
        val remind = Robolectric.buildActivity(AddReminderActivity::class.java, open).setup().get()
        remind.findViewById<View>(R.id.remind_confirm_btn).performClick()
        assertTrue(server.sent("/cms/feed/setReminder").isEmpty()) // nothing to remind of yet
        (remind.findViewById<View>(R.id.dialog_remind_et) as TextView).text = "take pills"
        remind.findViewById<View>(R.id.remind_confirm_btn).performClick()
        idle()
        assertEquals(1, server.sent("/cms/feed/setReminder").size)
    }

    @Test
    fun sosWithoutALocationOffersARetryWhenTheCountdownEnds() {
        val loc = com.ixrotec.common.location.LocationUtils.getInstance()
        loc.javaClass.getDeclaredField("lastKnownLocationAmap").apply { isAccessible = true }.set(loc, null)
        val sos = Robolectric.buildActivity(EmergencyHelpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        idle()
        assertTrue(server.sent("/cms/feed/emergencyContact").isEmpty())
        assertTrue(sos.supportFragmentManager.findFragmentByTag(com.sylera.pocketradio.ui.fragment.EmergencyHelpLocationFragment::class.java.name) != null)
    }

    @Test
    fun sosCountsDownThenSendsTheEmergencyCallWithTheLocation() {
        tmp.serve("cms/feed/emergencyContact", """{"c":0}""")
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
        assertTrue(server.sent("/cms/feed/emergencyContact").isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, server.sent("/cms/feed/emergencyContact").size)
        assertTrue(sos.isFinishing)
    }
}
