/*
 * Checks three kinds of CIRCLE feed card and the family sheet under Robolectric. Each test serves
 * the timeline and the other endpoints it needs, then opens the CIRCLE tab of MainActivity through
 * circle(). It then reads or taps the first card or button and checks the screen that opens or the
 * request that was sent. In every test the serving comes before circle(), which is where the tab
 * is first shown.
 */
package com.sylera.pocketradio

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylera.pocketradio.screens.find
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.open
import com.sylera.pocketradio.screens.row
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.show
import com.sylera.pocketradio.screens.startLoggedIn
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.screens.tap
import com.sylera.pocketradio.ui.activity.ChatActivity
import com.sylera.pocketradio.ui.activity.CommentActivity
import com.sylera.pocketradio.ui.activity.HomeMainActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.JsonServer

/** A live-room card in the CIRCLE feed, and the family sheet its header opens; a listening card, and closing the comment sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class FeedFamilySheetTest {

    /**
     * Per-test folder that startLoggedIn and serve are called on; JUnit removes it after each
     * test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    /**
     * Activities brought up through show and open during one test.
     */
    private val hosts = mutableListOf<Activity>()

    @Before
    fun setUp() {
        server = tmp.startLoggedIn()
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /** the CIRCLE tab of the main screen */
    private fun circle(): View {
        val main = hosts.show(MainActivity::class.java)
        // Tapping tv_audio switches MainActivity to the tab whose fragment is tagged CIRCLE; the
        // !! below fails if that fragment was not added.
        tap(main.find(R.id.tv_audio))
        return main.supportFragmentManager.findFragmentByTag("CIRCLE")!!.requireView()
    }

    @Test
    fun aLiveRoomCardShowsInTheFeedAndItsTapJoinsTheRoom() {
        // A single card of this type with an empty avatar; its title must read the live-room
        // label.
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":21,"type":10014,"uid":8,"mainUserId":8,"startTime":1,"endTime":300,"data":{"userAvatar":""}}]}}""")
        // The card's join looks up meeting 55, which is then joined.
        tmp.serve("cms/meeting/getMeetingIdAndFeedState", """{"c":0,"d":{"meetingId":55}}""")
        tmp.serve("cms/meeting/joinRoom", """{"c":0}""")
        val card = row(circle().findViewById(R.id.recyclerview), 0)
        assertEquals("正在客厅", card.findViewById<TextView>(R.id.title_tv).text.toString())
        tap(card.findViewById(R.id.add_room))
        val room = hosts.open(ChatActivity::class.java)
        // The chat screen holds the meeting id returned by getMeetingIdAndFeedState and reports
        // itself joined after joinRoom.
        assertEquals(55, room.meetingId)
        assertTrue(room.isJoined)
    }

    @Test
    fun aListeningCardShowsWhatIsBeingPlayed() {
        // behaviorState 1 with a title in data: the card's content line shows that title.
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":22,"type":10006,"uid":8,"mainUserId":8,"behaviorState":1,"startTime":1,"endTime":300,"data":{"userAvatar":"","title":"Song"}}]}}""")
        val card = row(circle().findViewById(R.id.recyclerview), 0)
        idle() // the playing mark's animation loads
        assertEquals("正在听音乐", card.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("Song", card.findViewById<TextView>(R.id.content_tv).text.toString())
    }

    @Test
    fun aTapOutsideTheCommentSheetClosesIt() {
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":12,"type":9999,"uid":8,"mainUserId":8,"startTime":1,"endTime":300,"content":"a","commentCount":0}]}}""")
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":9999,"uid":8,"mainUserId":8,"startTime":1,"endTime":2,"content":"a","commentList":[]}}}""")
        // Opens the comment sheet for feed 12 from the first card.
        tap(row(circle().findViewById(R.id.recyclerview), 0).findViewById(R.id.comment_img))
        val sheet = hosts.open(CommentActivity::class.java)
        // rootView is tapped, not the sheet's content, and CommentActivity must finish.
        tap(sheet.find(R.id.rootView))
        assertTrue(sheet.isFinishing)
    }

    @Test
    fun theFamilySheetOpensWithItsStepsHeaderAndPendingRequestsToApprove() {
        // An empty timeline, so only the home button on the tab matters.
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[]}}""")
        // One contact, Mum, expected as the pending request in row 1.
        tmp.serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"id":31,"friendId":9,"friendNick":"Mum"}]}}""")
        tmp.serve("cms/userContacts/approvalContacts", """{"c":0}""")
        tap(circle().findViewById(R.id.my_home_ly))
        val sheet = hosts.open(HomeMainActivity::class.java)
        val list = sheet.find<RecyclerView>(R.id.rcy)
        // headerLayoutCount 1 means row 0 is the header holding steps_tv, so the first contact
        // sits at row 1.
        assertEquals(1, (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)
        assertTrue(row(list, 0).findViewById<View>(R.id.steps_tv) != null)
        val pending = row(list, 1)
        assertEquals("Mum", pending.findViewById<TextView>(R.id.tv_name).text.toString())
        tap(pending.findViewById(R.id.tv_add))
        // Tapping add posts exactly one approval.
        assertEquals(1, server.sent("/cms/userContacts/approvalContacts").size)
    }
}
