/*
 * Robolectric tests that drive the app's contact, store, device, album-push, remark and
 * family-feed screens against a local JSON server and check what the screens show and which
 * requests reach the server. Each test starts the server logged in under a fresh temporary folder
 * and registers canned answers per path with tmp.serve. It then launches screens through the hosts
 * list, taps views and counts the bodies recorded by server.sent. setUp's answers are defaults,
 * and a test that needs a different answer serves the same path again before the screen that asks
 * for it loads. An answer must be in place before the request goes out, and tearDown stops the
 * server after every test.
 */
package com.sylera.pocketradio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrotec.common.util.CommonUtils
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sylera.pocketradio.screens.clearTapGuard
import com.sylera.pocketradio.screens.find
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.layout
import com.sylera.pocketradio.screens.open
import com.sylera.pocketradio.screens.row
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.show
import com.sylera.pocketradio.screens.startLoggedIn
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.AddContactsActivity
import com.sylera.pocketradio.ui.activity.CallManageListActivity
import com.sylera.pocketradio.ui.activity.DynamicDetailsActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import com.sylera.pocketradio.ui.activity.OnDemandActivity
import com.sylera.pocketradio.ui.activity.QyContactsMainActivity
import com.sylera.pocketradio.ui.activity.QyMyActivity
import com.sylera.pocketradio.ui.activity.RegularTelephoneListActivity
import com.sylera.pocketradio.ui.activity.SearchActivity
import com.sylera.pocketradio.ui.activity.StoreListActivity
import com.sylera.pocketradio.ui.activity.SwitchDeviceActivity
import com.sylera.pocketradio.ui.activity.UserRemarkMessageActivity
import com.sylera.pocketradio.ui.fragment.AddContactsFragment
import com.sylera.pocketradio.ui.fragment.EmergencyHelpSuccessFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.JsonServer

/** Jobs of contact management, stores, linked devices, album push and the family feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class ContactsManageJobsTest {

    /**
     * Gives each test its own folder, which startLoggedIn and serve are called on, so answers from
     * one test never carry into the next.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Set in setUp before any test body runs; every server.sent call depends on it.
     */
    private lateinit var server: JsonServer
    /**
     * Reads the application Robolectric created for the current test each time it is used, rather
     * than holding one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Handed to the show and open helpers; JUnit builds a new test instance per test, so the list
     * starts empty every time.
     */
    private val hosts = mutableListOf<Activity>()

    @Before
    fun setUp() {
        // The three answers below are shared by every test: a one-contact list, an own device and
        // a bound store.
        server = tmp.startLoggedIn()
        // The contact's mobile is what the dialling test expects in the tel: URI, and id 31 is the
        // one the remark tests' cards reuse.
        tmp.serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"id":31,"friendId":21,"friendNick":"Mum","status":1,"mobile":"13900000001"}]}}""")
        tmp.serve("cms/userContactsV2/mySpeaker", """{"c":0,"d":{"friendId":88,"haveDevice":true,"onlineStatus":1}}""")
        // stageMainUserId "0" is the default for the store cell; the video-call test serves "55"
        // instead, and that value becomes the callee.
        tmp.serve("cms/stage/getUserBindStageUserId", """{"c":0,"d":{"shortName":"East","stageMainUserId":"0","phone":"4000"}}""")
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /**
     * Each pair becomes a string extra on the MainActivity intent; with JUMP_MAIN_CHILDKEY set to
     * KEY_MY_ADDRESS_BOOK, the tests then expect QyContactsMainActivity to be opened from it.
     */
    private fun main(vararg extras: Pair<String, String>) =
        hosts.show(MainActivity::class.java, Intent(app, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * The fragment tagged "CALL" must already be added, or !! throws; the grid is laid out so that
     * row() can reach its item views.
     */
    private fun callGrid(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("CALL")!!.requireView().findViewById<RecyclerView>(R.id.recyclerview).also { layout(it) }

    /**
     * Clicking and then idling lets posted work and server answers finish before the next
     * assertion, whereas a bare performClick leaves them pending, for instance until okDialog
     * idles after the confirm.
     */
    private fun View.tap() { performClick(); idle() }
    /**
     * Confirms whichever dialog opened last, so a confirm dialog must be showing; its tap also
     * idles the work queued by the preceding bare click.
     */
    private fun okDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).tap()

    @Test
    fun theAddressBookApprovesARequestRemovesAContactAndAddsAFoundUser() {
        tmp.serve("cms/userContacts/approvalContacts", """{"c":0}""")
        tmp.serve("cms/userContacts/contactsQueryUser", """{"c":0,"d":{"list":[{"uid":65,"name":"A"},{"uid":66,"name":"B"}]}}""")
        tmp.serve("cms/userContacts/addContacts", """{"c":0}""")
        tmp.serve("cms/userContacts/deleteFriend", """{"c":0}""")
        main(CommonUtils.JUMP_MAIN_CHILDKEY to CommonUtils.KEY_MY_ADDRESS_BOOK)
        val book = hosts.open(QyContactsMainActivity::class.java)
        val list = book.find<RecyclerView>(R.id.recyclerview).also { layout(it) }
        // the same answer stands for both lists: a request header, the request, a friends header, the friend
        assertEquals(4, list.adapter!!.itemCount)
        // Loading the screen has already fetched the list, so counts are taken relative to this
        // baseline: an approval adds two fetches (loads+2) and a delete two more (loads+4).
        val loads = server.sent("/cms/userContactsV2/contactsList").size
        row(list, 1).findViewById<View>(R.id.tv_add).tap()
        assertEquals(1, server.sent("/cms/userContacts/approvalContacts").size)
        assertEquals(loads + 2, server.sent("/cms/userContactsV2/contactsList").size)
        row(list, 3).findViewById<View>(R.id.it_delete).performClick()
        okDialog()
        assertEquals(1, server.sent("/cms/userContacts/deleteFriend").size)
        assertEquals(loads + 4, server.sent("/cms/userContactsV2/contactsList").size)
        book.find<View>(R.id.tvAdd).tap()
        // The add page is found by type among the activity's fragments, because tapping tvAdd adds
        // it without a tag the test can use.
        val add = book.supportFragmentManager.fragments.first { it is AddContactsFragment }.requireView()
        add.findViewById<EditText>(R.id.search_bind_device_et).setText("13900000066")
        add.findViewById<View>(R.id.search_bind_device_search_tv).tap()
        // The second row of the search results is tapped; the served answer lists users 65 and 66.
        row(add.findViewById(R.id.recyclerview), 1).findViewById<View>(R.id.item_adddevice).tap()
        assertEquals(1, server.sent("/cms/userContacts/addContacts").size)
    }

    @Test
    fun contactManagementDeletesAFriendThenAStoreIsPickedAndSaved() {
        tmp.serve("cms/userContactsV2/deleteFriend", """{"c":0}""")
        tmp.serve("cms/stage/stageList", """{"c":0,"d":[{"id":"s1","name":"East","bind":true,"distance":100},{"id":"s2","name":"West","distance":900}]}""")
        tmp.serve("cms/stage/userBindStage", """{"c":0}""")
        // This store answer uses name instead of the default's shortName, yet row 0 must still
        // read "East".
        tmp.serve("cms/stage/getUserBindStageUserId", """{"c":0,"d":{"name":"East","address":"Road 1","distance":1500,"phone":"4000","star":"5"}}""")
        val main = main()
        main.find<View>(R.id.ivManage).performClick()
        val manage = hosts.open(CallManageListActivity::class.java)
        val list = manage.find<RecyclerView>(R.id.recyclerview).also { layout(it) }
        assertEquals("East", row(list, 0).findViewById<TextView>(R.id.tvHstageName).text.toString())
        row(list, 1).findViewById<View>(R.id.tvDel).performClick()
        okDialog()
        assertEquals(1, server.sent("/cms/userContactsV2/deleteFriend").size)
        row(list, 0).findViewById<View>(R.id.tvYzUp).performClick()
        val stores = hosts.open(StoreListActivity::class.java)
        val shops = stores.find<RecyclerView>(R.id.recyclerview).also { layout(it) }
        assertEquals(2, shops.adapter!!.itemCount)
        // Picks the second shop, "West", which is not the bound one, before saving.
        row(shops, 1).performClick()
        stores.find<View>(R.id.tvRight).tap()
        assertEquals(1, server.sent("/cms/stage/userBindStage").size)
        assertTrue(stores.isFinishing)
    }

    @Test
    fun aRegularNumberIsDialledAfterConfirming() {
        // The CALL_PHONE permission and a ready SIM are set up before the confirm, and either
        // ACTION_CALL or ACTION_DIAL is accepted below.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        shadowOf(app.getSystemService(android.telephony.TelephonyManager::class.java)).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY)
        val main = main()
        main.find<View>(R.id.ivRegular).performClick()
        val regular = hosts.open(RegularTelephoneListActivity::class.java)
        val list = regular.find<RecyclerView>(R.id.recyclerview).also { layout(it) }
        row(list, 0).findViewById<View>(R.id.tvCall).performClick()
        okDialog()
        // Pulls started intents from the application queue first and then from the activity's
        // queue until one is a call or dial intent; once both queues are empty the sequence ends
        // on null, and first throws NoSuchElementException.
        val dial = generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(regular).nextStartedActivity }
            .first { it.action == Intent.ACTION_CALL || it.action == Intent.ACTION_DIAL }
        assertEquals("tel:13900000001", dial.dataString)
    }

    @Test
    fun theStoreCellCallsTheStoresAccountByVideo() {
        // A nonzero stageMainUserId makes a tap on the store cell open a video call, with "55" as
        // the only callee in userIDs.
        tmp.serve("cms/stage/getUserBindStageUserId", """{"c":0,"d":{"shortName":"East","stageMainUserId":"55"}}""")
        tmp.serve("user/getUserLoginInfoByUid", """{"c":0,"d":[{"uid":55,"mobile":"4000"}]}""")
        val main = main()
        row(callGrid(main), 0).findViewById<View>(R.id.bl_content).tap()
        val call = hosts.open(BaseCallActivity::class.java).intent
        assertArrayEquals(arrayOf("55"), call.getStringArrayExtra("userIDs"))
    }

    @Test
    fun aDeviceIsFoundByPhoneAndAdded() {
        tmp.serve("cms/userContacts/contactsQueryUser", """{"c":0,"d":{"list":[{"uid":66,"name":"Grandpa"}]}}""")
        tmp.serve("cms/userContacts/addContacts", """{"c":0}""")
        val add = hosts.show(AddContactsActivity::class.java)
        val et = add.find<EditText>(R.id.search_bind_device_et)
        et.setText("1390000")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(server.sent("/cms/userContacts/contactsQueryUser").isEmpty()) // not a whole mobile number
        et.setText("13900000066")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // onEditorAction does not idle the looper, so the query's answer is only applied here.
        idle()
        assertEquals("Grandpa", add.find<TextView>(R.id.search_bind_device_nick_tv).text.toString())
        add.find<View>(R.id.search_bind_device_bind_tv).tap()
        assertEquals(1, server.sent("/cms/userContacts/addContacts").size)
    }

    @Test
    fun switchDeviceLinksASecondAccount() {
        tmp.serve("cms/userContacts/contactsQueryUser", """{"c":0,"d":{"list":[{"uid":66,"worldName":"Window","userCode":"A1B2C3"}]}}""")
        tmp.serve("user/merage", """{"c":0}""")
        tmp.serve("user/M10/V2/deviceList", """{"c":0,"d":{"list":[{"uid":7,"nickName":"Li"},{"uid":66,"nickName":"Window"}]}}""")
        val switch = hosts.show(SwitchDeviceActivity::class.java)
        // The two devices in the served deviceList give two rows.
        assertEquals(2, switch.find<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        switch.find<View>(R.id.tvRight).performClick()
        val link = hosts.open(QyMyActivity::class.java)
        link.find<EditText>(R.id.search_bind_device_et).setText("A1B2C3")
        link.find<View>(R.id.search_bind_device_search_tv).tap()
        assertEquals("Window", link.find<TextView>(R.id.search_bind_device_nick_tv).text.toString())
        link.find<View>(R.id.search_bind_device_bind_tv).tap()
        assertEquals(1, server.sent("/user/merage").size)
    }

    @Test
    fun anAlbumIsPushedToTheContactsDevice() {
        tmp.serve("cms/userContacts/getUserContactsByUid", """{"c":0,"d":{"user":{"friendId":21,"status":1,"friendNick":"Mum"}}}""")
        tmp.serve("cms/music/yunTingAlbumRecommend", """{"c":0,"d":{"list":[{"title":"Stories","sourceId":9,"imgUrl":""}]}}""")
        tmp.serve("cms/feed/demandAlbum", """{"c":0}""")
        val main = main()
        row(callGrid(main), 2).findViewById<View>(R.id.bl_content).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fpm_ondemand_ll).performClick()
        val search = hosts.open(SearchActivity::class.java)
        val albums = search.supportFragmentManager.fragments.first { it is com.sylera.pocketradio.ui.fragment.SearchYunTingFragment }
            .requireView().findViewById<RecyclerView>(R.id.search_rv).also { layout(it) }
        // The second row of the album list is tapped, although the served answer holds a single
        // album, "Stories".
        row(albums, 1).performClick()
        val push = hosts.open(OnDemandActivity::class.java)
        assertEquals("Mum", push.find<TextView>(R.id.demand_user_icon).text.toString())
        push.find<View>(R.id.demand_tv).tap()
        // single() fails unless exactly one push was sent; the body is the failure message and
        // must name the album.
        assertTrue(server.sent("/cms/feed/demandAlbum").single(), server.sent("/cms/feed/demandAlbum").single().contains("Stories"))
    }

    @Test
    fun aContactsRemarkPageRenamesThem() {
        tmp.serve("cms/userContacts/getInfoCard", """{"c":0,"d":{"id":31,"friendId":21,"friendNick":"Mum","remark":"Mother","sex":-1}}""")
        tmp.serve("cms/userContacts/editInfoCard", """{"c":0}""")
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":9999,"uid":21,"mainUserId":21,"startTime":1,"endTime":2,"content":"hers"}}}""")
        val host = hosts.show(FragmentActivity::class.java)
        DynamicDetailsActivity.launcher(host, "12")
        val detail = hosts.open(DynamicDetailsActivity::class.java)
        row(detail.find(R.id.rcy), 0).findViewById<View>(R.id.feed_avatar_iv).performClick()
        val remark = hosts.open(UserRemarkMessageActivity::class.java)
        assertEquals("Mother", remark.find<TextView>(R.id.tvNickName).text.toString())
        // Through reflection, sets CommonUtils's static clickTime field to 0 just before the tap;
        // setLong(null, ...) only works because the field is static.
        CommonUtils::class.java.getDeclaredField("clickTime").apply { isAccessible = true }.setLong(null, 0L)
        remark.find<View>(R.id.relEditName).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input_message).setText("Mama")
        dialog.findViewById<View>(R.id.iv_confirm).tap()
        assertTrue(server.sent("/cms/userContacts/editInfoCard").single().contains("Mama"))
    }

    @Test
    fun tapsOnTheRemarkPageBeforeTheCardHasComeDoNothing() {
        tmp.serve("cms/userContacts/getInfoCard", """{"c":0,"d":{"id":31,"friendId":21,"friendNick":"Mum","remark":"Mother","sex":-1}}""")
        val answers = rx.schedulers.TestScheduler() // holds the card request back until triggered
        rx.plugins.RxJavaHooks.setOnIOScheduler { answers }
        val remark = hosts.show(UserRemarkMessageActivity::class.java, Intent(app, UserRemarkMessageActivity::class.java).putExtra("friendId", "21"))
        for (id in listOf(R.id.relEditName, R.id.linVoip, R.id.linCall, R.id.tvSendVip)) {
            // Called before each tap so that every one of the four views actually receives a
            // click.
            clearTapGuard()
            remark.find<View>(id).tap()
        }
        answers.triggerActions()
        idle()
        assertEquals("Mother", remark.find<TextView>(R.id.tvNickName).text.toString())
    }

    @Test
    fun finishingTheTagPickerWhenNoTagsCameSendsNothing() {
        tmp.serve("cms/userContacts/getInfoCard", """{"c":0,"d":{"id":31,"friendId":21,"friendNick":"Mum","remark":"Mother","sex":-1}}""")
        // no role list is served
        val remark = hosts.show(UserRemarkMessageActivity::class.java, Intent(app, UserRemarkMessageActivity::class.java).putExtra("friendId", "21"))
        clearTapGuard()
        remark.find<View>(R.id.relTag).tap()
        // The picker is a child of the fragment tagged MY_USERMESSAGE, and single() requires
        // exactly one ProfileSelectorDialogFragment there.
        val picker = remark.supportFragmentManager.findFragmentByTag(UserRemarkMessageActivity.MY_USERMESSAGE)!!.childFragmentManager.fragments
            .filterIsInstance<com.sylera.pocketradio.ui.dialog.ProfileSelectorDialogFragment<*>>().single()
        picker.requireView().findViewById<View>(R.id.tv_finish).tap()
        assertTrue(server.sent("/cms/userContacts/editInfoCard").isEmpty())
    }

    @Test
    fun twoRequestsAnsweredTogetherEachRemoveTheirOwnRow() {
        tmp.serve("cms/userContactsV2/contactsList", """{"c":0,"d":{"list":[{"id":41,"friendNick":"A"},{"id":42,"friendNick":"B"},{"id":43,"friendNick":"C"}]}}""")
        tmp.serve("cms/userContacts/approvalContacts", """{"c":0}""")
        main(CommonUtils.JUMP_MAIN_CHILDKEY to CommonUtils.KEY_MY_ADDRESS_BOOK)
        val book = hosts.open(QyContactsMainActivity::class.java)
        // Posting the pending key on the default EventBus switches the address book to its
        // pending-requests fragment, which is then found by the same tag.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.sylera.pocketradio.event.ContactsKeyEvent(QyContactsMainActivity.FRAGMENT_CONTACTS_PENDING))
        idle()
        val pending = book.supportFragmentManager.findFragmentByTag(QyContactsMainActivity.FRAGMENT_CONTACTS_PENDING)!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerview).also { layout(it) }
        // A is approved and B refused before either answer is in
        row(pending, 0).findViewById<View>(R.id.iv_add).performClick()
        // There is no idle between the two clicks, so both requests are outstanding when the
        // answers come back.
        row(pending, 1).findViewById<View>(R.id.iv_delete).performClick()
        idle()
        assertEquals(2, server.sent("/cms/userContacts/approvalContacts").size)
        assertEquals(listOf("C"), (pending.adapter as com.sylera.pocketradio.ui.adapter.ContactsPendingListAdapter).data.map { it.friendNick })
    }

    @Test
    fun theFamilyFeedShowsABannerThenPagesAndRefreshes() {
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":1,"type":9999,"uid":8,"mainUserId":8,"commentCount":0,"startTime":1,"endTime":300,"content":"a"},
            {"id":2,"type":9999,"uid":8,"mainUserId":8,"commentCount":0,"startTime":1,"endTime":200,"content":"b"}]}}""")
        tmp.serve("operation/opData/newsList", """{"c":0,"d":[{"id":1,"imgUrl":""}]}""")
        val main = main()
        main.find<View>(R.id.tv_audio).tap()
        val feed = main.supportFragmentManager.findFragmentByTag("CIRCLE")!!
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, list.adapter!!.itemCount) // banner on top of the first page
        val refresh = feed.requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        // Replaces the page answer, so both the load-more and the refresh below receive this
        // one-post page.
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":3,"type":9999,"uid":8,"mainUserId":8,"commentCount":0,"startTime":1,"endTime":100}]}}""")
        (feed as OnRefreshLoadMoreListener).onLoadMore(refresh)
        idle()
        assertEquals(4, list.adapter!!.itemCount)
        feed.onRefresh(refresh)
        idle()
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aFeedOpenedFromAMessageIsDeletedAndTheDetailCloses() {
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":9999,"uid":7,"mainUserId":7,"startTime":1,"endTime":2,"content":"mine"}}}""")
        tmp.serve("cms/feed/deleteContent", """{"c":0}""")
        val host = hosts.show(FragmentActivity::class.java)
        DynamicDetailsActivity.launcher(host, "12")
        val detail = hosts.open(DynamicDetailsActivity::class.java)
        val list = detail.find<RecyclerView>(R.id.rcy).also { layout(it) }
        row(list, 0).findViewById<View>(R.id.feed_delete_btn_tv).performClick()
        okDialog()
        assertEquals(1, server.sent("/cms/feed/deleteContent").size)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theServiceTabShowsTheSuccessPageWhenAnEmergencyCallEnds() {
        val main = main()
        main.find<View>(R.id.tv_service).tap()
        org.greenrobot.eventbus.EventBus.getDefault().post(com.sylera.pocketradio.event.EmergencyHelpEndEvent())
        idle()
        val page = main.supportFragmentManager.findFragmentByTag(EmergencyHelpSuccessFragment::class.java.name)!!
        assertTrue(page.isAdded && page.requireView().findViewById<View>(R.id.map_img) != null)
    }

    @Test
    fun errorAndEmptyAnswersLeaveEmptyScreensAndSendNothing() {
        tmp.serve("cms/userContactsV2/contactsList", """{"c":500,"m":"busy"}""")
        tmp.serve("cms/stage/stageList", """{"c":0,"d":[]}""")
        tmp.serve("operation/opData/newsList", """{"c":0,"d":[{"id":1,"imgUrl":""}]}""")
        val manage = hosts.show(CallManageListActivity::class.java)
        assertEquals(View.VISIBLE, manage.find<View>(R.id.linEmptyView).visibility)
        val stores = hosts.show(StoreListActivity::class.java)
        stores.find<View>(R.id.tvRight).performClick() // no store to save
        assertTrue(server.sent("/cms/stage/userBindStage").isEmpty())
        // A bare AudioAlbumInfoBean is passed as "bean", and no contact is chosen before the push
        // button is pressed.
        val push = hosts.show(OnDemandActivity::class.java, Intent(app, OnDemandActivity::class.java).putExtra("bean", com.sylera.her.audio.model.AudioAlbumInfoBean()))
        push.find<View>(R.id.demand_tv).performClick() // no contact picked
        assertTrue(server.sent("/cms/feed/demandAlbum").isEmpty())
        val main = main() // no feed page: the banner stands alone
        main.find<View>(R.id.tv_audio).tap()
        assertEquals(1, main.supportFragmentManager.findFragmentByTag("CIRCLE")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
    }

    @Test
    fun refusedApprovalsAndRemovalsReloadNothing() {
        tmp.serve("cms/userContacts/approvalContacts", """{"c":1,"m":"no"}""") // and no answer at all to the removal
        main(CommonUtils.JUMP_MAIN_CHILDKEY to CommonUtils.KEY_MY_ADDRESS_BOOK)
        val list = hosts.open(QyContactsMainActivity::class.java).find<RecyclerView>(R.id.recyclerview).also { layout(it) }
        val loads = server.sent("/cms/userContactsV2/contactsList").size
        row(list, 1).findViewById<View>(R.id.tv_add).tap()
        row(list, 3).findViewById<View>(R.id.it_delete).performClick()
        okDialog()
        assertEquals(1, server.sent("/cms/userContacts/deleteFriend").size)
        assertEquals(loads, server.sent("/cms/userContactsV2/contactsList").size)
        assertEquals(4, list.adapter!!.itemCount)
    }
}
