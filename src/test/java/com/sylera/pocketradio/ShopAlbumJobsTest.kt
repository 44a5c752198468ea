/*
 * Robolectric tests that drive the shop order, album, gallery, address, gold and gift-card screens
 * against a JSON server started inside a temporary folder. Each test registers canned replies with
 * tmp.serve under a request path, starts a screen directly or from an intent caught by next(),
 * idles the main looper so requests and posted work finish, then checks both the views and what
 * server.sent recorded for that path. setUp runs before every test and rebuilds the shared state
 * in a fixed order, and tearDown stops that test's server.
 */
package com.sylera.pocketradio

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.sylera.pocketradio.screens.clearTapGuard
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.ioNow
import com.sylera.pocketradio.screens.layout
import com.sylera.pocketradio.screens.logIn
import com.sylera.pocketradio.screens.resetClients
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.startServer
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.GalleryActivity
import com.sylera.pocketradio.ui.activity.GoodsDetailActivity
import com.sylera.pocketradio.ui.activity.MyAlbumListActivity
import com.sylera.pocketradio.ui.activity.OnSiteGoodsPayActivity
import com.sylera.pocketradio.ui.activity.OrderListActivity
import com.sylera.pocketradio.ui.activity.SubmitOrderActivity
import org.junit.After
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
import standin.server.JsonServer
import java.time.Duration

/** Shop order and album jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class ShopAlbumJobsTest {

    /**
     * A fresh folder per test. tmp.serve writes replies into it and startServer is built on it, so
     * replies never carry over between tests.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Assigned in setUp and read by every server.sent assertion, so it must not be touched before
     * setUp runs.
     */
    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Wipes saved preferences with a synchronous commit, so nothing a previous test saved,
        // such as login state, survives into this one.
        SPUtils.getInstance().clear(true)
        clearTapGuard()
        ioNow()
        // The server is started before resetClients and logIn, so both run while a server is up.
        server = tmp.startServer()
        resetClients()
        logIn()
    }

    @After
    fun tearDown() {
        // Each test's server lives only for that test.
        stopServer(server)
    }

    /**
     * A bare activity used as the launching context for jumpTo and actionStart. Lazy, so it is
     * built only in tests that touch it.
     */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    /**
     * Each call consumes one queued intent, checking the application's queue before the host's.
     * Tests therefore call it once per expected launch, in launch order.
     */
    private fun next(): android.content.Intent = shadowOf(app).nextStartedActivity ?: shadowOf(host).nextStartedActivity

    @Test
    fun goodsAreOrderedForTheDefaultAddressAndTheUnpaidAnswerLeadsToTheOrderList() {
        // buyMinCount and buyMaxCount are both 1, which fixes the quantity at one. price and
        // totalAmount match the orderConfirm reply.
        tmp.serve("shop/service/serviceInfoV2", """{"c":0,"d":{"serviceInfo":{"id":5,"name":"保洁","isOpen":1,"payType":1,
            "price":5000,"totalAmount":5000,"buyMinCount":1,"buyMaxCount":1,"mobileServiceDesc":"<p>x</p>"}}}""")
        tmp.serve("shop/order/orderConfirm", """{"c":0,"d":{"totalAmount":5000,"totalPrice":5000}}""")
        tmp.serve("shop/address/addressList", """{"c":0,"d":{"memberAddressList":[{"id":1,"name":"王","mobile":"139","isDefault":1}]}}""")
        tmp.serve("shop/order/saveOrderV2", """{"c":0,"d":{"orderNo":"NO9"}}""")
        tmp.serve("shop/order/payCreate", """{"c":0,"d":{"callPayInfo":{"appId":"wx1","partnerId":"p","prepayId":"pp","nonceStr":"n","packageValue":"Sign=WXPay","sign":"s","timeStamp":1}}}""")
        // Registers the package as installed, so the payment step finds it on the device.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        GoodsDetailActivity.jumpTo(host, "5", 0)
        // Builds the detail screen from the intent that jumpTo queued, rather than launching it
        // afresh.
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, next()).setup().get()
        idle()
        assertEquals(1, server.sent("/shop/service/serviceInfoV2").size)
        // The box is checked before tvYyff is tapped, and the next line expects that tap to open
        // SubmitOrderActivity.
        detail.findViewById<android.widget.CheckBox>(R.id.agree_cb).isChecked = true
        detail.findViewById<View>(R.id.tvYyff).performClick()
        val submit = Robolectric.buildActivity(SubmitOrderActivity::class.java, next()).setup().get()
        idle()
        submit.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals(null, shadowOf(submit).nextStartedActivity)  // no time picked yet
        submit.findViewById<View>(R.id.tvTime).performClick()
        // The time picker popup is read through reflection on the private field, because the test
        // needs its confirm button.
        val popup = SubmitOrderActivity::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(submit)
            as android.widget.PopupWindow
        // Confirming the popup with no change keeps its preselected time, which lets the second
        // submit go through.
        popup.contentView.findViewById<View>(R.id.iv_confirm).performClick()
        submit.findViewById<View>(R.id.tvSubmit).performClick()
        val payIntent = shadowOf(submit).nextStartedActivity
        assertEquals(OnSiteGoodsPayActivity::class.java.name, payIntent.component!!.className)
        Robolectric.buildActivity(OnSiteGoodsPayActivity::class.java, payIntent).setup()
        // Advances the clock by 1.1 s, so work the pay screen posts with a delay up to that long
        // runs before the requests are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // The only address in the list is the default one, so the saved order must carry its name.
        assertTrue(server.sent("/shop/order/saveOrderV2").single().contains("王"))
        assertEquals(1, server.sent("/shop/order/payCreate").size)
        // The intent queued after payCreate is fed to the WXPayEntryActivity.
        val wx = next()
        Robolectric.buildActivity(com.sylera.pocketradio.wxapi.WXPayEntryActivity::class.java, wx).setup()
        idle()
        var started = next()
        // Discards every launch queued before OrderListActivity, because each next() call removes
        // one intent.
        while (started.component?.className != OrderListActivity::class.java.name) started = next()
        Robolectric.buildActivity(OrderListActivity::class.java, started).setup()
        idle()
        // Both earlier screens must have finished once the order list opens.
        assertTrue(submit.isFinishing && detail.isFinishing)
    }

    @Test
    fun theAlbumListsPhotoPostsUnderDayHeadersAndOpensOneInTheViewer() {
        // An empty banner list leaves the timeline reply as the only source of rows.
        tmp.serve("cms/photo/photoProcessBannerList", """{"c":0,"d":{"list":[]}}""")
        // Both posts share one endTime and hold one and two images.
        tmp.serve("cms/feed/feedTimelineImgList", """{"c":0,"d":{"list":[
            {"id":21,"type":90001,"endTime":1700000000000,"data":{"userId":7,"imgList":[{"imgUrl":"a.png"}]}},
            {"id":22,"type":90001,"endTime":1700000000000,"data":{"userId":7,"imgList":[{"imgUrl":"b.png"},{"imgUrl":"c.png"}]}}]}}""")
        val albums = Robolectric.buildActivity(MyAlbumListActivity::class.java).setup().get()
        idle()
        assertEquals(1, server.sent("/cms/feed/feedTimelineImgList").size)
        val list = albums.findViewById<View>(R.id.recyclerview) as RecyclerView
        // View holders exist only after a layout pass, so the list is laid out before a row is
        // looked up.
        layout(list)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals(3, adapter.data.size)
        // Positions in BaseQuickAdapter count header views first. Adding headerLayoutCount, then
        // 1, reaches the second data entry.
        val row = adapter.headerLayoutCount + 1
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val view = shadowOf(albums).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, view.component!!.className)
        Robolectric.buildActivity(GalleryActivity::class.java, view).setup()
        idle()
    }
    @Test
    fun aGalleryVideoLeftBeforeItStartsStaysStopped() {
        val video = com.sylera.pocketradio.model.bean.PhotoBean().apply { id = 41; videoUrl = "v.mp4" }
        // The player manager is a shared instance, so it is released first, and no earlier test's
        // view can satisfy the final null check.
        org.salient.artplayer.MediaPlayerManager.instance().releasePlayerAndView(app)
        GalleryActivity.actionStart(host, arrayListOf(video), 0, 0, false)
        val viewer = Robolectric.buildActivity(GalleryActivity::class.java, next()).setup()
        // The screen is left after 500 ms, then the clock runs 2 s more, so any start posted with
        // a delay still runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        viewer.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, org.salient.artplayer.MediaPlayerManager.instance().currentVideoView)
    }
    @Test
    fun myAlbumShowsStorageUseAndOpensAPhotoInItsViewer() {
        // 52428800 is 50 × 1048576 and 47185920 is 45 × 1048576, matching the expected 45G/50G
        // text.
        tmp.serve("cms/photoAlbum/albumEntrance", """{"c":0,"d":{"totalSize":52428800,"useSize":47185920,"imgUrl":"bg.png"}}""")
        // The two createTime values lie on different days, and the list is expected to hold 4 rows
        // for these 2 photos.
        tmp.serve("cms/photoAlbum/photoListByPage", """{"c":0,"d":[
            {"id":31,"createTime":1700000000000,"imgVo":{"imgUrl":"a.png"}},
            {"id":32,"createTime":1600000000000,"imgVo":{"imgUrl":"b.png"}}]}""")
        val album = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.MyAlbumActivity::class.java).setup().get()
        idle()
        assertEquals("已存储：45G/50G", (album.findViewById<View>(R.id.tvDesc) as android.widget.TextView).text.toString())
        val list = album.findViewById<View>(R.id.dynamic_recyclerView) as RecyclerView
        layout(list)
        assertEquals(4, list.adapter!!.itemCount)
        // Position 3 is the last of the 4 rows.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val viewer = shadowOf(album).nextStartedActivity
        assertEquals(com.sylera.pocketradio.ui.activity.GalleryMyAlbumActivity::class.java.name, viewer.component!!.className)
        Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.GalleryMyAlbumActivity::class.java, viewer).setup()
        idle()
    }
    @Test
    fun aVideoPageSwipedPastBeforeItStartsStaysStopped() {
        // The video item comes first and the photo second, and the viewer opens on index 0, the
        // video page.
        val video = com.sylera.pocketradio.model.bean.MyAlbumInfoBean().apply { id = 31; createTime = 1700000000000
            videoVo = com.sylera.pocketradio.model.bean.VideoVoDTO().apply { videoUrl = "v.mp4" } }
        val photo = com.sylera.pocketradio.model.bean.MyAlbumInfoBean().apply { id = 32; createTime = 1600000000000
            imgVo = com.sylera.pocketradio.model.bean.ImgVoDTO().apply { imgUrl = "b.png" } }
        org.salient.artplayer.MediaPlayerManager.instance().releasePlayerAndView(app)
        com.sylera.pocketradio.ui.activity.GalleryMyAlbumActivity.actionStart(host, arrayListOf(video, photo), 0, 32)
        val viewer = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.GalleryMyAlbumActivity::class.java, next()).setup().get()
        // The banner moves to the photo page before the looper idles, so the video page is swiped
        // past before anything posted for it runs.
        viewer.findViewById<com.stx.xhb.xbanner.XBanner>(R.id.banner).setBannerCurrentItem(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, org.salient.artplayer.MediaPlayerManager.instance().currentVideoView)
    }
    @Test
    fun anAddressIsAddedAfterTheMobileCheckAndOneIsPickedFromTheList() {
        tmp.serve("shop/address/saveAddress", """{"c":0,"d":{"id":2,"name":"赵","mobile":"13900001111"}}""")
        var saved: com.sylera.pocketradio.model.result.OnsiteAddressResult.AdressBean? = null
        com.sylera.pocketradio.ui.activity.AddEditAddressActivity.jumpTo(host, null) { saved = it }
        val edit = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.AddEditAddressActivity::class.java, next()).setup().get()
        fun text(id: Int, v: String) = (edit.findViewById<View>(id) as android.widget.EditText).setText(v)
        // "12345" is the phone value this test expects the form to reject.
        text(R.id.etChatname, "赵"); text(R.id.edtPhone, "12345"); text(R.id.edtAddress, "西湖区")
        edit.findViewById<View>(R.id.tvSave).performClick()
        idle()
        // No save request may go out for the rejected phone.
        assertTrue(server.sent("/shop/address/saveAddress").isEmpty())
        text(R.id.edtPhone, "13900001111")
        // Reset between the two taps on the same save button.
        clearTapGuard()
        edit.findViewById<View>(R.id.tvSave).performClick()
        idle()
        assertTrue(server.sent("/shop/address/saveAddress").single().contains("13900001111"))
        // The id comes from the saveAddress reply, which reaches the callback given to jumpTo.
        assertEquals(2, saved!!.id)
        assertTrue(edit.isFinishing)

        // A reply is registered for this list only now, after the save part of the test has run.
        tmp.serve("shop/address/addressList", """{"c":0,"d":{"memberAddressList":[{"id":1,"name":"王","isDefault":1},{"id":2,"name":"赵"}]}}""")
        var picked: com.sylera.pocketradio.model.result.OnsiteAddressResult.AdressBean? = null
        com.sylera.pocketradio.ui.activity.AddressListActivity.jumpTo(host, null) { picked = it }
        val list = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.AddressListActivity::class.java, next()).setup().get()
        idle()
        val rows = list.findViewById<View>(R.id.recyclerview) as RecyclerView
        // Scrolls row 1 into view, then lays out again, so its holder exists before it is clicked.
        rows.scrollToPosition(1)
        layout(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("赵", picked!!.name)
        assertTrue(list.isFinishing)
    }
    @Test
    fun theAddressListLetsGoOfItsCallerOnceItCloses() {
        // A single default address, which the back press must still deliver to the callback.
        tmp.serve("shop/address/addressList", """{"c":0,"d":{"memberAddressList":[{"id":1,"name":"王","isDefault":1}]}}""")
        var picked: com.sylera.pocketradio.model.result.OnsiteAddressResult.AdressBean? = null
        com.sylera.pocketradio.ui.activity.AddressListActivity.jumpTo(host, null) { picked = it }
        val list = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.AddressListActivity::class.java, next()).setup()
        idle()
        list.get().onBackPressed()
        list.pause().stop().destroy()
        assertEquals("王", picked!!.name)
        // callBack is read with a null receiver, so it is a static field. After destroy it must be
        // cleared, so the screen no longer holds the lambda.
        val held = com.sylera.pocketradio.ui.activity.AddressListActivity::class.java.getDeclaredField("callBack").apply { isAccessible = true }
        assertEquals(null, held.get(null))
    }
    @Test
    fun goldShowsTheBalanceAndItsTypeTabsAndOpensTheRecords() {
        tmp.serve("asset/asset/getUserAssetGold", """{"c":0,"d":{"gold":120,"soonExpireGold":5}}""")
        tmp.serve("shop/goldService/getGoldServiceType", """{"c":0,"d":[{"label":"家政","value":"1"},{"label":"助餐","value":"2"}]}""")
        val gold = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.MyGoldActivity::class.java).setup().get()
        idle()
        // The balance and the soon-expiring amount are each shown as the number, the unit, then a
        // second line of label text.
        assertEquals("120养老金\n余额", (gold.findViewById<View>(R.id.tvMygold) as android.widget.TextView).text.toString())
        assertEquals("5养老金\n即将过期", (gold.findViewById<View>(R.id.tvExpiredGold) as android.widget.TextView).text.toString())
        // One tab per entry in the type reply, giving 2.
        assertEquals(2, (gold.findViewById<View>(R.id.mViewPager) as androidx.viewpager.widget.ViewPager).adapter!!.count)
        gold.findViewById<View>(R.id.tvRight).performClick()
        // The records launch may be queued on the gold screen or on the application, so both are
        // checked.
        val records = shadowOf(gold).nextStartedActivity ?: next()
        assertEquals(com.sylera.pocketradio.ui.activity.GoldRecordActivity::class.java.name, records.component!!.className)
        Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.GoldRecordActivity::class.java, records).setup()
        idle()
    }
    @Test
    fun giftCardTypesListByKindOpenACardAndRedeemACode() {
        // One electronic and one physical card, for which the list is expected to hold 4 rows.
        tmp.serve("cms/vip/newVipCardList", """{"c":0,"d":{"rule":{"title":"规则","content":"c"},
            "electronicList":[{"id":1}],"physicalList":[{"id":2}]}}""")
        tmp.serve("cms/cdk/exchangeCdk", """{"c":0}""")
        com.sylera.pocketradio.ui.activity.GiftCardTypeListActivity.actionStart(host)
        val types = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.GiftCardTypeListActivity::class.java, next()).setup().get()
        idle()
        val list = types.findViewById<View>(R.id.recyclerview) as RecyclerView
        layout(list)
        assertEquals(4, list.adapter!!.itemCount)
        // Row 1 is scrolled to and laid out again so its holder exists before the click.
        list.scrollToPosition(1)
        layout(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(com.sylera.pocketradio.ui.activity.GiftCardActivity::class.java.name, next().component!!.className)

        types.findViewById<View>(R.id.tvRight).performClick()
        // The redeem dialog opened by tvRight is found through Robolectric's record of the latest
        // dialog.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        (dialog.findViewById<View>(R.id.et_input_message) as android.widget.EditText).setText("ABC123")
        dialog.findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertEquals(1, server.sent("/cms/cdk/exchangeCdk").size)
        // The dialog must close once the exchange request has been answered.
        assertTrue(!dialog.isShowing)
    }
}
