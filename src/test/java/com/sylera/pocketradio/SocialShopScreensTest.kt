/*
 * Robolectric tests that open the circle chat, posting, search, contact, cover, map, picker,
 * WeChat pay, comment, swipe and coupon screens, and check both what each sends to a local JSON
 * server and what it shows. Each test gives endpoints their JSON replies with serve and opens a
 * screen through its own static launcher. It then pops the started intent from the application's
 * or host's shadow, so the activity gets the caller's extras. After that it runs queued
 * main-thread work with idle and reads recorded requests back with sent. setUp clears preferences,
 * starts the server in this test's folder and rebuilds the clients before logging in, so each test
 * starts signed in against a new server, which tearDown stops.
 */
package com.sylera.pocketradio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.bean.ContactInfoBean
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.ioNow
import com.sylera.pocketradio.screens.logIn
import com.sylera.pocketradio.screens.resetClients
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.startServer
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.ChatActivity
import com.sylera.pocketradio.ui.activity.FeedsEditActivity
import com.sylera.pocketradio.ui.activity.LocationGapActivity
import com.sylera.pocketradio.ui.activity.SearchActivity
import com.sylera.pocketradio.ui.activity.VipCardCoversActivity
import com.sylera.pocketradio.ui.view.BirthdaySelectorView
import com.sylera.pocketradio.ui.view.FriendView
import com.sylera.pocketradio.ui.view.star_view.StarView
import com.ixrotec.common.CommonCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import standin.server.JsonServer
import java.util.Calendar

/** Family and shop screens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class SocialShopScreensTest {

    /**
     * JUnit makes a new folder before each test and deletes it after. startServer and serve are
     * extension calls on it, so the server and the replies a test sets belong to that test's
     * folder.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Assigned in setUp before every test and stopped in tearDown; tests read recorded requests
     * from it with sent.
     */
    private lateinit var server: JsonServer
    /**
     * A getter rather than a stored value, so it returns the application Robolectric made for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Passing true commits the clear at once, so no login or flag written by an earlier test
        // is in the default preferences when logIn runs.
        SPUtils.getInstance().clear(true)
        ioNow()
        server = tmp.startServer()
        // Called after startServer, so the clients are rebuilt only once this test's server
        // exists.
        resetClients()
        // The last step, so every test below runs as a signed-in user.
        logIn()
    }

    @After
    fun tearDown() {
        // An @After method runs even when a test's assertions fail, so each test's server is
        // stopped before the next test starts its own.
        stopServer(server)
    }

    /** The screens are opened from an activity, as their callers do. */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    /**
     * toChat is called on the application, so its intent is popped from shadowOf(app). The reply's
     * meetingId 55 must be kept on the screen and joined, and the exit button must send one
     * leaveRoom and finish the screen.
     */
    @Test
    fun chatJoinsTheFeedsRoomAndLeavingClosesIt() {
        // A nonzero meetingId is what lets the screen join; in the test further below, 0 makes it
        // close without joining.
        tmp.serve("cms/meeting/getMeetingIdAndFeedState", """{"c":0,"d":{"meetingId":55,"behaviorState":1}}""")
        tmp.serve("cms/meeting/joinRoom", """{"c":0}""")
        tmp.serve("cms/meeting/leaveRoom", """{"c":0}""")
        ChatActivity.toChat(app, 9)
        // nextStartedActivity removes and returns the intent toChat started, so the activity is
        // built with the extras that launcher put in.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs the main-thread work queued by the replies, so meetingId and isJoined are set
        // before they are asserted.
        idle()
        assertEquals(55, chat.meetingId)
        assertTrue(chat.isJoined)
        chat.findViewById<View>(R.id.chat_exit_tv).performClick()
        idle()
        // Counts requests rather than checking for one, so a second leaveRoom from the exit path
        // would fail the test.
        assertEquals(1, server.sent("/cms/meeting/leaveRoom").size)
        assertTrue(chat.isFinishing)
    }

    /**
     * Closing through the lifecycle instead of the exit button must still send leaveRoom, so the
     * room is left when the screen ends by either path.
     */
    @Test
    fun aJoinedChatClosedWithoutTheExitButtonStillLeavesTheRoom() {
        // This reply has no behaviorState, which shows joining needs only the meetingId.
        tmp.serve("cms/meeting/getMeetingIdAndFeedState", """{"c":0,"d":{"meetingId":55}}""")
        tmp.serve("cms/meeting/joinRoom", """{"c":0}""")
        tmp.serve("cms/meeting/leaveRoom", """{"c":0}""")
        // Builds the intent by hand with only the feedId extra 3, instead of going through toChat.
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("feedId", 3)).setup()
        idle()
        assertTrue(chat.get().isJoined)
        // pause, stop and destroy are the steps the system takes when it ends the screen; no
        // button is touched.
        chat.pause().stop().destroy()
        idle()
        assertEquals(1, server.sent("/cms/meeting/leaveRoom").size)
    }

    @Test
    fun chatWithoutARoomClosesWithoutJoining() {
        // meetingId 0 means no room, so the screen must finish. joinRoom isn't served here, and it
        // must not be requested.
        tmp.serve("cms/meeting/getMeetingIdAndFeedState", """{"c":0,"d":{"meetingId":0}}""")
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("feedId", 3)).setup().get()
        idle()
        assertTrue(chat.isFinishing)
        assertTrue(server.sent("/cms/meeting/joinRoom").isEmpty())
    }

    @Test
    fun publishingRefusesAnEmptyPostAndSendsText() {
        // Only the publish endpoint is served. The first click happens with the text field empty
        // and must send nothing.
        tmp.serve("cms/feed/publishContent", """{"c":0}""")
        val edit = Robolectric.buildActivity(FeedsEditActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.feeds_edit_publish).performClick()
        assertTrue(server.sent("/cms/feed/publishContent").isEmpty())
        edit.findViewById<EditText>(R.id.feeds_edit_et).setText("今天天气好")
        edit.findViewById<View>(R.id.feeds_edit_publish).performClick()
        idle()
        // single() fails on zero or two requests. So the empty click sent none, and this click
        // sent exactly one, with the typed text in its body.
        assertTrue(server.sent("/cms/feed/publishContent").single().contains("今天天气好"))
        assertTrue(edit.isFinishing)
    }

    /**
     * Works on a bare FrameLayout with no activity: adding the description twice with the same
     * arguments leaves one child, and removing it leaves none.
     */
    @Test
    fun permissionDescriptionIsAddedOnceAndRemoved() {
        val root = FrameLayout(app)
        FeedsEditActivity.addPermissionDescription(true, root, arrayOf("android.permission.CAMERA"))
        FeedsEditActivity.addPermissionDescription(true, root, arrayOf("android.permission.CAMERA"))
        assertEquals(1, root.childCount)
        FeedsEditActivity.removePermissionDescription(root)
        assertEquals(0, root.childCount)
    }

    @Test
    fun searchForAContactSearchesTheTypedKey() {
        // Opening the screen loads the recommended albums, so that endpoint is served and counted
        // even though the test is about searching.
        tmp.serve("cms/music/yunTingAlbumRecommend", """{"c":0,"d":{"list":[]}}""")
        tmp.serve("cms/music/yunTingAlbumSearch", """{"c":0,"d":{"list":{"result":[]}}}""")
        SearchActivity.jumpTo(host, ContactInfoBean(0))
        // jumpTo starts from host, so the intent is popped from host's shadow, not the
        // application's.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        assertEquals(1, server.sent("/cms/music/yunTingAlbumRecommend").size)
        // A click while the key field is still empty must not search.
        search.findViewById<View>(R.id.search_bind_device_search_tv).performClick()
        assertTrue(server.sent("/cms/music/yunTingAlbumSearch").isEmpty())
        (search.findViewById<View>(R.id.search_key_et) as EditText).setText("评书")
        // The same click after typing a key; now exactly one search request must go out.
        search.findViewById<View>(R.id.search_bind_device_search_tv).performClick()
        idle()
        assertEquals(1, server.sent("/cms/music/yunTingAlbumSearch").size)
    }

    @Test
    fun ignoringAContactRequestDeclinesItAndReloads() {
        tmp.serve("cms/userContacts/approvalContacts", """{"c":0}""")
        var handled = 0
        // Built on the application context with no activity; the listener counts how often the
        // view reports a handled request.
        val view = FriendView(app)
        view.setFriendHandlerListener { handled++ }
        // Two beans are given: the first with id 4 and a nickname, the second with only id 8, plus
        // the string 8. findViewById below returns the first tvIgnore in the view's tree.
        view.updateView(listOf(ContactInfoBean(0).apply { id = 4; friendNick = "张三" }, ContactInfoBean(0).apply { id = 8 }), "8")
        view.findViewById<View>(R.id.tvIgnore).performClick()
        idle()
        // The listener must be called once after the approval reply, not once per contact in the
        // list.
        assertEquals(1, handled)
    }

    @Test
    fun vipCardCoversMarkTheCurrentAndReturnThePick() {
        // Two covers; the launcher marks b.png as current, and the test picks the other one at
        // position 0.
        tmp.serve("cms/vip/vipCardImgList", """{"c":0,"d":{"list":[{"id":1,"imgUrl":"a.png"},{"id":2,"imgUrl":"b.png"}]}}""")
        var picked: String? = null
        // The callback stores the returned image url, so the assertions below read what the screen
        // gave back.
        VipCardCoversActivity.actionStart(host, 46, "b.png", CommonCallBack<String> { picked = it })
        val covers = Robolectric.buildActivity(VipCardCoversActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        val list = covers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // A RecyclerView creates view holders only when laid out. measure(0, 0) is unspecified,
        // and layout gives a 1080 by 4000 area, so both rows are bound and position 0 is not null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking a row must return its imgUrl through the callback and finish the screen.
        assertEquals("a.png", picked)
        assertTrue(covers.isFinishing)
    }

    /**
     * recreate() destroys the screen and builds a new instance, as a configuration change does;
     * the pick made in the new instance must still reach the callback handed to actionStart.
     */
    @Test
    fun aCoverPickedAfterTheScreenIsRecreatedIsReturnedToItsCaller() {
        tmp.serve("cms/vip/vipCardImgList", """{"c":0,"d":{"list":[{"id":1,"imgUrl":"a.png"}]}}""")
        var picked: String? = null
        // An empty current cover and a single cover in the list.
        VipCardCoversActivity.actionStart(host, 46, "", CommonCallBack<String> { picked = it })
        val covers = Robolectric.buildActivity(VipCardCoversActivity::class.java, shadowOf(host).nextStartedActivity).setup().recreate().get()
        idle()
        val list = covers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("a.png", picked)
    }

    /**
     * toLatLng is reached by reflection and called with a null receiver, that is as a static
     * method. A null longitude must give null, and an order with both coordinates must open the
     * screen showing the visitor's name.
     */
    @Test
    fun courierPositionNeedsBothCoordinates() {
        assertNull(LocationGapActivity::class.java.getDeclaredMethod("toLatLng", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(null, "30.1", null))
        val order = com.sylera.pocketradio.model.result.OnsiteOrderListResult.OrderListBean()
            .apply { visitName = "小王"; visitLat = "30.1"; visitLon = "120.2" }
        // Both visitLat and visitLon are set, so this order carries a full position.
        LocationGapActivity.jumpTo(host, order)
        val gap = Robolectric.buildActivity(LocationGapActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("小王", (gap.findViewById<View>(R.id.tv_name) as android.widget.TextView).text.toString())
    }

    /**
     * The selector must keep the exact millisecond value it was given and show it as the year, a
     * two-digit month and a two-digit day joined by 年月日. The leap day checks that a 29th of
     * February is accepted, and the next date checks a 28th in a common year.
     */
    @Test
    fun birthdayDaysFollowTheMonthAndStarsCountTaps() {
        val birthday = BirthdaySelectorView(app)
        // clear() zeroes every field before set, so the time is midnight with no milliseconds and
        // can equal value.value exactly.
        val feb29 = Calendar.getInstance().apply { clear(); set(2024, Calendar.FEBRUARY, 29) }
        birthday.setDate(feb29.timeInMillis)
        assertEquals(feb29.timeInMillis, birthday.value.value)
        assertEquals("2024年02月29日", birthday.value.text)
        birthday.setDate(Calendar.getInstance().apply { clear(); set(2023, Calendar.FEBRUARY, 28) }.timeInMillis)
        assertEquals("2023年02月28日", birthday.value.text)

        // The star view is laid out 500 px wide with no measure pass. A tap at x 260 must report
        // 2, and a request for 9 checked stars must leave 5, so the count has an upper bound of 5.
        val stars = StarView(app)
        var tapped = -1
        stars.setStoreItemOnClickListener { tapped = it }
        stars.layout(0, 0, 500, 100)
        // obtain takes down time, event time, action, x, y and meta state; a down and an up at the
        // same point make one tap.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 260f, 50f, 0))
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 260f, 50f, 0))
        assertEquals(2, tapped)
        stars.setCheckStarCount(9)
        assertEquals(5, stars.checkStarCount)
        assertFalse(tapped < 0)
    }

    /**
     * Building the entry screen from the intent the pay screen starts, with nothing else set, must
     * report onPayCancel through the caller's callback and finish the pay screen.
     */
    @Test
    fun wechatPayOfACateringOrderAnswersUnpaid() {
        // WxPayHelper keeps the application of its first use; this test's is the live one
        com.sylera.pocketradio.pay.WxPayHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The reply's callPayInfo holds the fields of a WeChat pay request; payCreate is the only
        // endpoint served.
        tmp.serve("shop/order/payCreate", """{"c":0,"d":{"callPayInfo":{"appId":"wx1","partnerId":"p","prepayId":"pp","nonceStr":"n","packageValue":"Sign=WXPay","sign":"s","timeStamp":1}}}""")
        var outcome: String? = null
        com.sylera.pocketradio.ui.activity.CateringGoodsPayActivity.jumpTo(host, "{}", null, "", "NO123", 0,
            CommonCallBack<String> { outcome = it })
        val pay = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.CateringGoodsPayActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        // idleFor advances the main looper's clock by 1100 ms and runs what falls due, so work
        // posted with a delay up to that long has run before the request count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        assertEquals(1, server.sent("/shop/order/payCreate").size)
        // The next start recorded on the application must be the WeChat entry screen; its class
        // name is checked before that screen is built.
        val wx = shadowOf(app).nextStartedActivity
        assertEquals("com.sylera.pocketradio.wxapi.WXPayEntryActivity", wx.component!!.className)
        // setup() runs the entry screen's create, start and resume. The callback must already hold
        // onPayCancel afterwards, with no idle in between.
        Robolectric.buildActivity(com.sylera.pocketradio.wxapi.WXPayEntryActivity::class.java, wx).setup()
        assertEquals("onPayCancel", outcome)
        assertTrue(pay.isFinishing)
    }


    /**
     * The sheet and the dialog each fetch the feed detail for id 12, so the request count goes
     * from 1 to 2.
     */
    @Test
    fun feedCommentsLoadInTheSheetAndInTheGalleryDialog() {
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"commentList":[]}}}""")
        com.sylera.pocketradio.ui.activity.CommentActivity.actionStart(host, 12)
        Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.CommentActivity::class.java,
            shadowOf(host).nextStartedActivity).setup()
        idle()
        assertEquals(1, server.sent("/cms/feed/feedDetail").size)
        // A plain FragmentActivity hosts the dialog, because a dialog fragment needs a fragment
        // manager to be shown.
        val gallery = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val dialog = com.sylera.pocketradio.ui.dialog.NoteCommentFragmentDialog.getInstance(12)
        dialog.show(gallery.supportFragmentManager)
        idle()
        assertTrue(dialog.isAdded)
        // The second request comes from the dialog, so it loads its comments itself rather than
        // reusing the sheet's.
        assertEquals(2, server.sent("/cms/feed/feedDetail").size)
    }


    /**
     * After recreate() the fragment manager restores the fragments it already held. The sheet must
     * still hold one CommentFragment with one NoteCommentFragment inside, so adding them again on
     * each create would fail this test.
     */
    @Test
    fun theCommentSheetKeepsItsOneListWhenTurned() {
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"commentList":[]}}}""")
        com.sylera.pocketradio.ui.activity.CommentActivity.actionStart(host, 12)
        val sheet = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.CommentActivity::class.java,
            shadowOf(host).nextStartedActivity).setup()
        idle()
        sheet.recreate()
        idle()
        // single() throws if recreation left zero or two CommentFragments.
        val comments = sheet.get().supportFragmentManager.fragments.filterIsInstance<com.sylera.pocketradio.ui.fragment.CommentFragment>().single()
        assertEquals(1, comments.childFragmentManager.fragments.filterIsInstance<com.sylera.pocketradio.ui.fragment.NoteCommentFragment>().size)
    }

    /**
     * For each of two menu items, the test opens the circle tab's more menu, taps the item and
     * checks that the matching screen is started.
     */
    @Test
    fun theCircleTabOpensSearchAndPublishing() {
        val main = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.MainActivity::class.java).setup().get()
        idle()
        // The tab is clicked only after this event has been posted and idled.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.sylera.pocketradio.event.PermissionMainPageEvent.PERMISSION_READY)
        idle()
        main.findViewById<View>(R.id.tv_audio).performClick()
        idle()
        val circle = main.supportFragmentManager.findFragmentByTag("CIRCLE")!!
        for ((id, screen) in listOf(R.id.fpm_ondemand_ll to SearchActivity::class.java, R.id.fpm_message_ll to FeedsEditActivity::class.java)) {
            circle.requireView().findViewById<View>(R.id.more_tv).performClick()
            idle()
            // getLatestDialog returns the last dialog shown, which is the menu the more button
            // just opened.
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(id).performClick()
            idle()
            // A screen may be started from the main activity or from the application, so both
            // shadows are read. Other starts are skipped, and the loop ends on the match or on
            // null, which fails the assertion.
            var started = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            while (started != null && started.component?.className != screen.name) {
                started = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            assertEquals(screen.name, started?.component?.className)
        }
    }


    /**
     * Swipes a memorial-day row left by 30 and then 80 percent of the 90 dp open width. The short
     * swipe must leave translationX at 0, and the long one must leave the row open at minus the
     * full width. A data change must then close it again.
     */
    @Test
    fun aRowSwipedPastHalfStaysOpenAShortSwipeSnapsBack() {
        val list = androidx.recyclerview.widget.RecyclerView(host)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host)
        val adapter = com.sylera.pocketradio.ui.adapter.EditDeviceDataMemorialDayAdapter()
        adapter.setList(mutableListOf(com.sylera.pocketradio.model.bean.Anniversary().apply { anniversaryName = "结婚纪念日" }))
        list.adapter = adapter
        adapter.setWeSwipe(com.sylera.pocketradio.ui.view.slides.WeSwipe.attach(list).setType(2))
        host.setContentView(list)
        // Exact 1080 by 1920 specs give row 0 a real width, so the drag distances reach the slide
        // view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val slide = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.slide_itemView)
        // The open width the test expects, 90 dp in pixels. At a density of 1 this is 90 px, so
        // the two swipes are 27 px and 72 px.
        val width = com.blankj.utilcode.util.SizeUtils.dp2px(90f).toFloat()
        // Sends a down at x 800, a first 40 px move, a move to the full distance and an up there.
        // The events are 10 ms apart and all at y 10, so the gesture stays on row 0.
        fun swipe(dx: Float) {
            val y = 10f
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 800f, y, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 800f - 40f, y, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_MOVE, 800f - dx, y, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 30, android.view.MotionEvent.ACTION_UP, 800f - dx, y, 0))
        }
        swipe(width * 0.3f)
        assertEquals(0f, slide.translationX)
        swipe(width * 0.8f)
        assertEquals(-width, slide.translationX)
        // Rebinding through notifyDataSetChanged must reset the open row to 0.
        adapter.notifyDataSetChanged()
        assertEquals(0f, slide.translationX)
    }


    /**
     * setCurrentIndex(1, 2) marks the second date, 12/17, and the third slot, 晚上. Confirm must
     * pass those indexes to the listener, whose third argument is ignored.
     */
    @Test
    fun timePopupConfirmsTheMarkedDateAndSlot() {
        val popup = com.sylera.pocketradio.ui.view.timeselect.TimeSelectPopupWindow(host, listOf("12/16", "12/17"), listOf("上午", "下午", "晚上"))
        var picked = listOf<Int>()
        popup.setOnDateAndTimeItemClickListener { date, time, _ -> picked = listOf(date, time) }
        popup.setCurrentIndex(1, 2)
        popup.contentView.findViewById<View>(R.id.iv_confirm).performClick()
        assertEquals(listOf(1, 2), picked)
    }


    /**
     * Worked through the three coupon types: discountAmount 1250 shows as 12.50, so amounts are in
     * cents with two decimals. thresholdAmount 5000 shows as 满50可用 with no decimals, and threshold
     * 0 shows 无门槛. Type 2 with discount 0.8 shows 8, and type 3 shows 免费.
     */
    @Test
    fun myCouponsShowCashDiscountAndGiftAmounts() {
        tmp.serve("system/couponInfo/myCouponList", """{"c":0,"d":{"list":[
            {"couponName":"满减","type":1,"discountAmount":1250,"thresholdAmount":5000,"couponShortDesc":"全场可用"},
            {"couponName":"八折","type":2,"discount":"0.8","thresholdAmount":0},
            {"couponName":"礼品","type":3}]}}""")
        val coupons = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.MyCouponListActivity::class.java).setup().get()
        idle()
        val list = coupons.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // A 6000 px tall exact layout binds all three rows, so none of the view holders read below
        // is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // Reads the text of the view with the given id in the row at adapter position i.
        fun row(i: Int, id: Int) = (list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id) as android.widget.TextView).text.toString()
        assertEquals("12.50", row(0, R.id.price_tv))
        assertEquals("满50可用", row(0, R.id.man_jian_tv))
        assertEquals("全场可用", row(0, R.id.desc_tv))
        assertEquals("8", row(1, R.id.price_tv))
        assertEquals("无门槛", row(1, R.id.man_jian_tv))
        assertEquals("免费", row(2, R.id.price_tv))
    }

}
