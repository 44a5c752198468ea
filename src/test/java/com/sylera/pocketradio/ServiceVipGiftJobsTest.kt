/*
 * Walks the service, shop, catering, VIP, gift card, points and coupon screens under Robolectric
 * against a test server. setUp wipes SharedPreferences, calls the shared reset helpers, logs user
 * 7 in and registers a package named com.tencent.mm. Screens are started through the app's own
 * jump helpers from a bare host activity. started() pulls the resulting intent off the
 * started-activity queues, and open() builds the screen from it, so the assertions follow the same
 * intents the app fires. Each test serves its endpoints before opening the screen that calls them,
 * then checks requests through server.sent and views by id.
 */
package com.sylera.pocketradio

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.sylera.pocketradio.model.bean.HomeServiceMainBean
import com.sylera.pocketradio.model.bean.ShopBean
import com.sylera.pocketradio.screens.clearTapGuard
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.ioNow
import com.sylera.pocketradio.screens.layout
import com.sylera.pocketradio.screens.logIn
import com.sylera.pocketradio.screens.resetClients
import com.sylera.pocketradio.screens.resetWxPay
import com.sylera.pocketradio.screens.row
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.startServer
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.*
import com.sylera.pocketradio.wxapi.WXPayEntryActivity
import io.dcloud.feature.sdk.DCUniMPSDK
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.JsonServer

/** Service tab, shops, catering, VIP, gift card, points and coupon jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class ServiceVipGiftJobsTest {

    /**
     * Per-test folder that startServer and serve are called on; JUnit removes it after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears every stored preference, including userVipInfo, which some tests put before
        // opening a screen.
        SPUtils.getInstance().clear(true)
        clearTapGuard()
        ioNow()
        server = tmp.startServer()
        resetClients()
        resetWxPay()
        // Logs in user 7 with a mobile number and a targetStep of 6000.
        logIn("""{"uid":7,"token":"tk","imToken":"im","info":{"uid":7,"mobile":"13800000000","nickName":"Li","targetStep":6000}}""")
        // Registers com.tencent.mm with the shadow package manager, so lookups for that package
        // find it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /**
     * A plain, set-up Activity used as the context for the screens' static jump helpers; it is
     * built lazily on first use within a test.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Intents started from the application context are read first, then the host's queue; the
     * result is null when both are empty.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity ?: shadowOf(host).nextStartedActivity
    private fun Activity.text(id: Int) = (findViewById<View>(id) as TextView).text.toString()
    private fun View.text(id: Int) = (findViewById<View>(id) as TextView).text.toString()
    /**
     * Clicks and then idles, so the click's requests and the screens it starts settle before the
     * next assertion.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * The uni-app page path last opened through DCUniMPSDK, read to check where a row or banner
     * leads.
     */
    private val uniPage get() = DCUniMPSDK.getInstance().openedPath
    /**
     * A successful order answer carrying WeChat pay parameters, reused for every order paid by
     * WeChat; the e-card test inserts an orderId ahead of callPayInfo with replace.
     */
    private val wxPay = """{"c":0,"d":{"callPayInfo":{"appId":"wx1","partnerId":"p","prepayId":"pp","nonceStr":"n","packageValue":"Sign=WXPay","sign":"s","timeStamp":1}}}"""

    /** The next started screen of the given class, skipping the others started meanwhile. */
    private fun started(screen: Class<*>, from: Activity? = null): Intent {
        while (true) {
            // Reads from the queue of `from` when one is given, falling back to next() when that
            // queue is empty; when nothing is left the screen was never started and the test
            // fails.
            val i = (from?.let { shadowOf(it).nextStartedActivity } ?: next()) ?: throw AssertionError("${screen.simpleName} not started")
            // Intents for other screens are dropped, so any screen started earlier on the same
            // queue is consumed here as well.
            if (i.component?.className == screen.name) return i
        }
    }

    /**
     * setup() runs the activity through create, start and resume, and idle then lets its first
     * loads finish.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T = Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    private inline fun <reified T : Activity> opened(from: Activity? = null): T = open(started(T::class.java, from))

    /** WeChat comes back to its pay callback screen with the stand-in's answer (unpaid). */
    private fun wechatAnswers() = open<WXPayEntryActivity>(started(WXPayEntryActivity::class.java))

    /**
     * Row i of the activity's list, which is the list with id recyclerview unless another id is
     * given.
     */
    private fun Activity.row(i: Int, id: Int = R.id.recyclerview) = row(findViewById(id), i)

    /**
     * Both location permissions, granted before the screens that read the device location.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun theServiceTabOpensEachItemTypesTargetAndTheBannerItsShop() {
        grantLocation()
        // Seven items whose types lead, in order, to the five screens in targets and then to two
        // uni-app pages.
        tmp.serve("shop/service/serviceTypeListV2", """{"c":0,"d":[{"id":1,"type":2},{"id":2,"type":5},{"id":3,"type":6,"serviceId":"5"},
            {"id":4,"type":7},{"id":5,"type":8},{"id":6,"type":10},{"id":7,"type":11,"shopServiceTypeId":3}]}""")
        // One recommendation; its content and distance make the banner text, and tapping it opens
        // the merchant page.
        tmp.serve("shop/service/getRecommend", """{"c":0,"d":[{"id":9,"tenantId":"12","recommendType":1,"content":"午餐","distance":"1.2km","tenantName":"食堂"}]}""")
        val main = open<MainActivity>(null)
        // PERMISSION_READY is posted on the default EventBus before switching to the service tab.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.sylera.pocketradio.event.PermissionMainPageEvent.PERMISSION_READY)
        main.tap(R.id.tv_service)
        val service = main.supportFragmentManager.findFragmentByTag("SERVICE")!!.requireView()
        assertTrue(server.sent("/shop/service/serviceTypeListV2").isNotEmpty())
        val list = service.findViewById<RecyclerView>(R.id.recyclerview)
        val targets = listOf(DoctorTypeListActivity::class.java, EmergencyHelpActivity::class.java, GoodsDetailActivity::class.java,
            ListenAttentivelyActivity::class.java, HealthNoProblemActivity::class.java)
        // Each click must start exactly this screen from MainActivity; started() drops anything
        // else started in between.
        for ((i, screen) in targets.withIndex()) {
            row(list, i).performClick()
            idle()
            started(screen, main)
        }
        row(list, 5).performClick()
        assertEquals("/pages-service/service/food-list", uniPage)
        row(list, 6).performClick()
        assertEquals("/pages-service/service/service-cate", uniPage)

        val banner = service.findViewById<com.stx.xhb.xbanner.XBanner>(R.id.home_service_banner)
        // XBanner only creates its pages after a layout; 600 is the size passed to layout.
        layout(banner, 600)
        idle()
        val page = banner.getViewPager().getChildAt(0)
        // The page text joins content and distance with a separator and a prefix.
        assertEquals("午餐 · 距您1.2km", page.text(R.id.tvContent))
        page.findViewById<View>(R.id.ivBannerBg).performClick()
        idle()
        assertEquals("/pages-service/service/merchant-foods", uniPage)
    }

    @Test
    fun serviceTypesOpenGoodsAndShopListsWhoseRowsOpenTheirPages() {
        // Two service types, type 1 and type 10, one row each in GoodsActivity.
        tmp.serve("shop/service/serviceTypeListV2", """{"c":0,"d":[{"id":21,"type":1,"secondName":"保洁"},{"id":22,"type":10,"secondName":"助餐"}]}""")
        tmp.serve("shop/service/serviceListByColumId", """{"c":0,"d":{"list":[{"id":31,"serviceName":"擦窗","price":3000}]}}""")
        // One shop, listed for the type-10 row.
        tmp.serve("system/tenant/getTenantListByServiceType", """{"c":0,"d":[{"id":12,"tenantName":"食堂","serviceStatus":1}]}""")
        // the shops near the last location fix are listed
        grantLocation()
        // A GPS fix at 30.2, 120.1, given after location is granted so that a last known position
        // exists.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(
            android.location.Location("gps").apply { latitude = 30.2; longitude = 120.1; time = 1 })
        // Type 9 opens GoodsActivity listing the service types served above.
        GoodsActivity.commonJumpTo(host, HomeServiceMainBean().apply { id = 20; type = 9; secondName = "家政" })
        val types = open<GoodsActivity>(next())
        assertEquals(2, types.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        // Row 0 lists goods that open their detail page; row 1 lists shops that open the merchant
        // page.
        for ((i, page) in listOf("/pages-service/service/service-detail", "/pages-service/service/merchant-foods").withIndex()) {
            types.row(i, R.id.mRecyclerView).performClick()
            // Each type row starts another GoodsActivity from the types screen.
            val goods = opened<GoodsActivity>(types)
            assertEquals(1, goods.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
            goods.row(0).performClick()
            assertEquals(page, uniPage)
        }
        // Only one of the two lists asks serviceListByColumId.
        assertEquals(1, server.sent("/shop/service/serviceListByColumId").size)
    }

    @Test
    fun cateringGoodsGoThroughTheCartAndACouponToTheCateringPay() {
        tmp.serve("shop/service/getCateringTagByTenantId", """{"c":0,"d":[{"id":3,"name":"午餐"}]}""")
        tmp.serve("shop/service/getServiceListByTenantId", """{"c":0,"d":[{"id":41,"serviceName":"套餐","price":1500}]}""")
        // A cart with one line of buyCount 1, so the cart badge reads 1.
        tmp.serve("shop/cart/cartDetail", """{"c":0,"d":{"id":8,"totalAmount":1500,"deliveryPrice":300,"realDeliveryPrice":0,
            "detailList":[{"serviceId":41,"serviceName":"套餐","buyCount":1,"amount":1500}]}}""")
        // Left unclosed at its end, so each serve either closes it with }} or adds fields first.
        val confirm = """{"c":0,"d":{"cartId":"8","totalAmount":1500,"payType":1,"serviceName":"食堂","deliveryTimeStr":"12:00",
            "deliveryList":[{"deliveryType":2,"deliveryTypeStr":"配送"}],"couponList":[{"id":5,"couponName":"满减","type":1,"discountAmount":200}],
            "detailList":[{"serviceName":"套餐","buyCount":1,"amount":1500}]"""
        tmp.serve("shop/cart/cartOrderConfirm", "$confirm}}")
        // A default address whose name and mobile show joined by a space.
        tmp.serve("shop/address/addressList", """{"c":0,"d":{"memberAddressList":[{"id":1,"name":"王","mobile":"139","address":"西湖区","addressDetail":"1号","isDefault":1}]}}""")
        tmp.serve("shop/cart/saveCartOrder", """{"c":0,"d":{"orderNo":"NO8"}}""")

        // Type 10 with shop 12 opens the catering goods screen, which loads its cart once.
        GoodsCateringActivity.jumpTo(host, HomeServiceMainBean().apply { type = 10 }, ShopBean().apply { id = 12; tenantName = "食堂"; serviceStatus = 1 })
        val shop = open<GoodsCateringActivity>(next())
        assertEquals(1, server.sent("/shop/cart/cartDetail").size)
        assertEquals("1", shop.text(R.id.tvCartNum))
        shop.tap(R.id.relCatr)
        val cart = opened<CartActivity>(shop)
        assertEquals(1, cart.findViewById<RecyclerView>(R.id.rcy).adapter!!.itemCount)
        cart.tap(R.id.tvSubmit)
        val submit = opened<CateringSubmitOrderActivity>(cart)
        assertEquals("请选择优惠券", submit.text(R.id.tv_coupon))
        assertEquals("王 139", submit.text(R.id.tvNamep))

        submit.tap(R.id.linCoupon)
        val coupons = opened<CouponChooseCateringActivity>(submit)
        // Re-served before choosing, so the next confirm returns discountAmount 200 and the chosen
        // coupon 5.
        tmp.serve("shop/cart/cartOrderConfirm", """$confirm,"discountAmount":200,"choseCoupon":{"id":5,"discountAmount":200}}}""")
        coupons.row(0).performClick()
        idle()
        // 200 shows as 2: the served amounts are in hundredths of the shown unit.
        assertEquals("2", coupons.text(R.id.price_tv))
        coupons.tap(R.id.confim_tv)
        assertEquals("-¥ 2", submit.text(R.id.tv_coupon))
        // Three confirm requests by now, counting the one made when the submit screen opened.
        assertEquals(3, server.sent("/shop/cart/cartOrderConfirm").size)

        // Called again before a second tap on the submit screen.
        clearTapGuard()
        submit.tap(R.id.tvSubmit)
        val pay = started(CateringGoodsPayActivity::class.java, submit)
        // The pay screen receives the chosen coupon's id, 5.
        assertEquals(5, pay.getIntExtra("couponId", 0))
        open<CateringGoodsPayActivity>(pay)
        // Opening the pay screen saves the cart order for cart 8.
        assertTrue(server.sent("/shop/cart/saveCartOrder").single().contains("\"cartId\":\"8\""))
    }

    @Test
    fun aFamilyMembersVipCentreOpensRecordsAndAGiftWhosePayAnswersUnpaid() {
        // The user's own VIP info is stored with vipLevel 1; the last check shows that an unpaid
        // gift leaves it at 1.
        SPUtils.getInstance().put("userVipInfo", """{"vipLevel":1,"vipGoods":{"id":3,"price":"198.00","durationType":3},"imgEquityList":[{"jumpType":0}]}""")
        // The family member's info: price 19.50 with durationType 2 is shown as a monthly price.
        tmp.serve("cms/vip/childVipInfo", """{"c":0,"d":{"name":"会员","vipGoods":{"id":3,"price":"19.50","durationType":2},"imgEquityList":[{"jumpType":0}]}}""")
        tmp.serve("user/getChargeList", """{"c":0,"d":{"list":[]}}""")
        tmp.serve("cms/vip/giftMembersRule", """{"c":0,"d":{}}""")
        tmp.serve("cms/vip/createVipOrder", wxPay)
        // Opens the centre for family member 9.
        VipCenterActivity.actionStart(host, 9L)
        val centre = open<VipCenterActivity>(next())
        assertEquals("¥19.50/月", centre.text(R.id.tvPrice))
        assertEquals("Ta还不是会员", centre.text(R.id.vip_bottom_tv))
        centre.tap(R.id.tv_record)
        opened<PurchaseRecordActivity>()
        // The record screen loads the charge list once.
        assertEquals(1, server.sent("/user/getChargeList").size)

        clearTapGuard()
        centre.tap(R.id.linSendJr)
        val gift = opened<VipGiftActivity>()
        // Ticks the agreement box and types the receiver's number before sending.
        gift.findViewById<CheckBox>(R.id.login_phone_cb).isChecked = true
        gift.findViewById<TextView>(R.id.etPhoneView).text = "13911112222"
        clearTapGuard()
        gift.tap(R.id.linSend)
        // Sending asks for confirmation in a dialog before the order is created.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).performClick()
        idle()
        // The order carries the receiver's number as otherMobile.
        assertTrue(server.sent("/cms/vip/createVipOrder").single().contains("\"otherMobile\":\"13911112222\""))
        // After the unpaid answer the gift screen finishes, and a VipGiftActivity is started
        // afterwards.
        wechatAnswers()
        assertTrue(gift.isFinishing)
        assertEquals(VipGiftActivity::class.java.name, next()!!.component!!.className)
        assertEquals(1, com.ixrotec.common.manager.VipInfoManager.getInstance().getVipInfo().vipLevel)
    }

    @Test
    fun anEquityOpensItsThirdPartyPageAndATransferNeedsAMobileNumber() {
        // The third-party URL is built from the app.server system property and must reach
        // WebEquityActivity unchanged.
        val url = System.getProperty("app.server") + "equity.html"
        tmp.serve("cms/equity/getRealThirdUrl", """{"c":0,"d":"$url"}""")
        // In this raw string the rule text decodes to a backslash followed by n, while the screen
        // is expected to show a real line break there.
        tmp.serve("user/vip/giveVipDetail", """{"c":0,"d":{"giveNumber":1,"rule":{"title":"规则","content":"一年\\n一次"}}}""")
        tmp.serve("user/vip/giveVip", """{"c":0,"d":{"shareDetail":{"title":"会员","shareUrl":"s"}}}""")
        EquityActivity.actionStart(host, 4)
        val equity = open<EquityActivity>(next())
        // linSend asks for the real URL and opens it in WebEquityActivity.
        equity.tap(R.id.linSend)
        val web = started(WebEquityActivity::class.java)
        assertEquals(url, web.getStringExtra("url"))
        open<WebEquityActivity>(web)

        clearTapGuard()
        // tv_zz opens the transfer screen; with giveNumber 1 its first panel is visible.
        equity.tap(R.id.tv_zz)
        val bestow = opened<VipBestowActivity>()
        assertEquals(View.VISIBLE, bestow.findViewById<View>(R.id.lin_zz1).visibility)
        assertEquals("一年\n一次", bestow.text(R.id.tv_zzgz_content))
        val phone = bestow.findViewById<EditText>(R.id.di_panel_et)
        // Five digits, which must not send a transfer.
        phone.setText("12345")
        bestow.tap(R.id.tv_zz_confirm)
        assertTrue(server.sent("/user/vip/giveVip ").isEmpty())
        phone.setText("13911112222")
        bestow.tap(R.id.tv_zz_confirm)
        assertEquals(1, server.sent("/user/vip/giveVip ").size)
        assertEquals(2, server.sent("/user/vip/giveVipDetail ").size)
    }

    /**
     * A gift card entry with id 1; cardType is the field the tests vary, 1 or 2.
     */
    private fun giftCard(type: Int) = com.sylera.pocketradio.model.bean.VipCardListChildBean().apply { id = 1; cardType = type; cardName = "年卡" }

    @Test
    fun anECardPurchaseAnswersUnpaidAndAPaidOrdersCodeIsSharedAsALinkOrAPoster() {
        SPUtils.getInstance().put("userVipInfo", """{"vipLevel":1,"imgEquityList":[{"jumpType":0}]}""")
        tmp.serve("cms/vip/vipCardOrderPrice", """{"c":0,"d":{"totalAmount":"198"}}""")
        // The pay answer also carries orderId 51, the order whose detail is served below.
        tmp.serve("cms/vip/createVipCardOrder", wxPay.replace("\"callPayInfo\"", "\"orderId\":51,\"callPayInfo\""))
        // One code in the order's cdkList.
        tmp.serve("cms/vip/vipCardOrderDetail", """{"c":0,"d":{"id":51,"cardType":1,"cardName":"年卡","buyCount":1,"cdkList":[{"id":61,"cdkCode":"ABCD12345678XYZW"}]}}""")
        tmp.serve("cms/vip/vipCardShareBefore", """{"c":0,"d":{"detail":{"cdkId":61,"vipCardName":"年卡","shareUrl":"s","content":"送你"}}}""")
        tmp.serve("cms/cdk/updateCdkGiveStatus", """{"c":0}""")
        GiftCardActivity.jumoTo(host, giftCard(1), null)
        val buy = open<GiftCardActivity>(next())
        // Ticks the agreement box before buying.
        buy.findViewById<CheckBox>(R.id.vip_cb).isChecked = true
        buy.tap(R.id.go_buy_rl)
        // Card type 1 creates the order straight away, with vipCardId 1.
        assertTrue(server.sent("/cms/vip/createVipCardOrder").single().contains("\"vipCardId\":1"))
        wechatAnswers()
        assertTrue(buy.isFinishing)
        // After the unpaid answer the buy screen finishes, and a GiftCardActivity is started
        // afterwards.
        assertEquals(GiftCardActivity::class.java.name, next()!!.component!!.className)

        // the result page as a paid e-card order opens it (GiftCardActivity.onPaySuccess)
        PayResultActivity.actionStart(host, 2, 51, 1)
        // Opened for order 51, the result page offers to give the card.
        val result = open<PayResultActivity>(next())
        assertEquals("去赠卡", result.text(R.id.tvShare))
        result.tap(R.id.tvShare)
        val details = opened<DzCardDetailsActivity>()
        // Three list rows for the one code, which is read at position 2.
        assertEquals(3, details.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        // The 16-character code keeps its first 4 and last 6 characters and masks the 6 in
        // between.
        assertEquals("ABCD******78XYZW", details.row(2).text(R.id.code_tv))
        details.row(2).findViewById<View>(R.id.go_send).performClick()
        // Sending the code opens the share screen, fed by vipCardShareBefore.
        val share = opened<GiftCardShareActivity>()
        share.tap(R.id.linShareWx)
        // the stand-in WeChat takes no share, so the code is not reported as given
        assertTrue(server.sent("/cms/cdk/updateCdkGiveStatus").isEmpty())
        share.tap(R.id.linPlacard)
        // The poster choice opens the share image screen.
        opened<GiftShareImgActivity>()
    }

    @Test
    fun aPhysicalCardIsOrderedToAnAddressAndMyCardsShowItsCodes() {
        SPUtils.getInstance().put("userVipInfo", """{"vipLevel":1,"imgEquityList":[{"jumpType":0}]}""")
        tmp.serve("cms/vip/vipCardOrderPrice", """{"c":0,"d":{"totalAmount":"99"}}""")
        // The default address, whose name must appear in the order as receiveName.
        tmp.serve("shop/address/addressList", """{"c":0,"d":{"memberAddressList":[{"id":1,"name":"王","mobile":"139","address":"西湖区","isDefault":1}]}}""")
        tmp.serve("cms/vip/createVipCardOrder", wxPay)
        tmp.serve("cms/vip/vipCardOrderList", """{"c":0,"d":{"list":[{"id":52,"cardType":2,"cardName":"年卡"}]}}""")
        // Status 3 titles the card detail, and its two codes fill the code list.
        tmp.serve("cms/vip/vipCardOrderDetail", """{"c":0,"d":{"id":52,"cardType":2,"status":3,"buyCount":2,"cdkPermission":1,
            "cdkList":[{"id":62,"cdkCode":"ABCD12345678XYZW"},{"id":63,"cdkCode":"EFGH12345678XYZW"}]}}""")
        GiftCardActivity.jumoTo(host, giftCard(2), null)
        val buy = open<GiftCardActivity>(next())
        buy.findViewById<CheckBox>(R.id.vip_cb).isChecked = true
        buy.tap(R.id.go_buy_rl)
        // Card type 2 creates no order on buy; it opens the address order screen first.
        assertTrue(server.sent("/cms/vip/createVipCardOrder").isEmpty())
        val order = opened<CardOrderActivity>()
        order.tap(R.id.tvSubmit)
        assertTrue(server.sent("/cms/vip/createVipCardOrder").single().contains("\"receiveName\":\"王\""))
        wechatAnswers()
        assertTrue(order.isFinishing)

        // my cards, as the result page's close opens them for a paid order
        PayResultActivity.actionStart(host, 2, 52, 1)
        // Closing the result page opens the purchased card list.
        open<PayResultActivity>(next()).tap(R.id.ivClose)
        opened<BuyGiftCardListActivity>().row(0).performClick()
        val details = opened<StCardDetailsActivity>()
        assertEquals("邮寄中", details.text(R.id.tvTitle))
        details.tap(R.id.bottom_tv)
        // Two codes in the served cdkList give two rows.
        assertEquals(2, opened<LookStVipCardCodeActivity>().findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
    }

    @Test
    fun activityPointsExchangeOnlyWhatTheBalanceCoversAndLovePointsExchangeForACoupon() {
        // A balance of 120 points.
        tmp.serve("asset/asset/getUserAssetGold", """{"c":0,"d":{"gold":120}}""")
        tmp.serve("shop/goldService/getGoldServiceType", """{"c":0,"d":[{"label":"家政","value":"1"}]}""")
        // Item 71 costs 100, within 120; item 72 costs 500, beyond it.
        tmp.serve("shop/goldService/getShopGoldServiceList", """{"c":0,"d":[{"id":71,"name":"洗衣","gold":100,"love":5},{"id":72,"name":"保洁","gold":500,"love":9}]}""")
        tmp.serve("asset/asset/useGoldExchangeCoupon", """{"c":0,"d":{}}""")
        tmp.serve("activity/loveTabType/getLoveTabTypeList", """{"c":0,"d":[{"id":81,"name":"爱心"}]}""")
        val gold = open<MyGoldActivity>(null)
        // Row 1 is the 500 item, marked as not exchangeable.
        assertEquals("不可兑换", gold.row(1).text(R.id.tvExchange))
        val shown = ShadowDialog.getShownDialogs().size
        gold.row(1).findViewById<View>(R.id.tvExchange).performClick()
        // The dialog count is unchanged: tapping an item the balance does not cover opens nothing.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        gold.row(0).findViewById<View>(R.id.tvExchange).performClick()
        // The covered item asks for confirmation, then exchanges and opens the coupon list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).performClick()
        idle()
        assertEquals(1, server.sent("/asset/asset/useGoldExchangeCoupon").size)
        started(MyCouponListActivity::class.java)

        // Opens the love-points exchange with argument 3; its tab lists item 71 first.
        LoveExServicesActivity.jumpToMyGold(host, 3)
        open<LoveExServicesActivity>(next()).row(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows item 71's love cost of 5 with its unit.
        assertEquals("5个", dialog.findViewById<TextView>(R.id.tvLoveNum).text.toString())
        dialog.findViewById<View>(R.id.tv_right).performClick()
        idle()
        // The second exchange uses the same endpoint, so the count reaches 2.
        assertEquals(2, server.sent("/asset/asset/useGoldExchangeCoupon").size)
        started(MyCouponListActivity::class.java)
    }

    /**
     * True only while the single LoveExServiceFragment has a loading dialog that is showing; a
     * null dialog counts as not loading.
     */
    private fun LoveExServicesActivity.loading() =
        supportFragmentManager.fragments.filterIsInstance<com.sylera.pocketradio.ui.fragment.LoveExServiceFragment>().single().mLoadingDialog?.isShowing == true

    @Test
    fun aLoveTabWithIdZeroRequestsNothingAndLeavesNoLoadingShown() {
        // The only tab has id 0.
        tmp.serve("activity/loveTabType/getLoveTabTypeList", """{"c":0,"d":[{"id":0,"name":"全部"}]}""")
        LoveExServicesActivity.jumpToMyGold(host, 3)
        assertFalse(open<LoveExServicesActivity>(next()).loading())
        assertTrue(server.sent("/shop/goldService/getShopGoldServiceList").isEmpty())
    }

    @Test
    fun aFailedShareAfterALoveExchangeClosesTheLoading() {
        tmp.serve("shop/goldService/getShopGoldServiceList", """{"c":0,"d":[{"id":71,"name":"洗衣","gold":100,"love":5}]}""")
        tmp.serve("asset/asset/useGoldExchangeCoupon", """{"c":0,"d":{}}""")
        tmp.serve("activity/loveTabType/getLoveTabTypeList", """{"c":0,"d":[{"id":81,"name":"爱心"}]}""")
        LoveExServicesActivity.jumpToMyGold(host, 1)
        val love = open<LoveExServicesActivity>(next())
        love.row(0).performClick()
        // Enters a mobile number in the exchange dialog and confirms it.
        ShadowDialog.getLatestDialog().apply { findViewById<EditText>(R.id.et_input_message).setText("13911112222") }.findViewById<View>(R.id.tv_right).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick() // tell him on WeChat; no share data is served
        idle()
        // The share was asked for even though nothing is served for it.
        assertTrue(server.sent("/cms/myWechat/wechatShare").isNotEmpty())
        // The failed share must close the loading dialog.
        assertFalse(love.loading())
    }

    @Test
    fun aChosenCouponRepricesTheOrderAndUntickingItRestoresTheFullPrice() {
        // Every confirm answers with a discount of 500 and a total of 4500.
        tmp.serve("shop/order/orderConfirm", """{"c":0,"d":{"discountAmount":500,"totalAmount":4500}}""")
        SubmitOrderActivity.jumpTo(host, """{"id":5,"serviceName":"保洁","selectCount":1,"payType":1,"totalAmount":5000,"totalPrice":5000,
            "couponList":[{"id":9,"couponName":"保洁券","type":1,"discountAmount":500}]}""")
        val submit = open<SubmitOrderActivity>(next())
        // Two passes over the same coupon row: the first ticks it, giving -5 and the 4500 total
        // shown as 45; the second unticks it, restoring the prompt and the 5000 total shown as 50.
        for ((coupon, total) in listOf("-¥ 5" to "￥45", "请选择优惠券" to "￥50")) {
            submit.tap(R.id.linCoupon)
            val choose = opened<MyCouponChooseListActivity>(submit)
            choose.row(0).performClick()
            idle()
            // The chooser's price line is checked only while a coupon is ticked.
            if (coupon != "请选择优惠券") assertEquals("5", choose.text(R.id.price_tv))
            choose.tap(R.id.confim_tv)
            assertEquals(listOf(coupon, total), listOf(submit.text(R.id.tv_coupon), submit.text(R.id.price_real_tv)))
        }
    }

    @Test
    fun cateringConfirmShowsFreeAndOfflineOrdersAndTheDeliveryFeeByItsType() {
        // Serves againCartOrderConfirm with the given JSON, then reopens the confirm screen for
        // order 33.
        fun confirm(json: String): CateringSubmitOrderActivity {
            tmp.serve("shop/cart/againCartOrderConfirm", """{"c":0,"d":$json}""")
            CateringSubmitOrderActivity.jumpToByOrderId(host, "33")
            return open(next())
        }
        // A total of 0 with self pickup: the pay type and total read as free, and the delivery fee
        // row is hidden.
        val free = confirm("""{"cartId":"8","totalAmount":0,"payType":1,"deliveryList":[{"deliveryType":1,"deliveryTypeStr":"自取"}],"deliveryPrice":300}""")
        assertEquals(listOf("免支付", "免费", "¥ 0", "自取"), listOf(R.id.tv_paytype, R.id.tvTotal, R.id.tvRealDprice, R.id.tvDmode).map { free.text(it) })
        assertEquals(View.INVISIBLE, free.findViewById<View>(R.id.tvDprice).visibility)
        // payType 0 is offline payment; deliveryPrice 500 and realDeliveryPrice 400 show as 5 and
        // 4.
        val offline = confirm("""{"cartId":"8","totalAmount":1000,"payType":0,"deliveryList":[{"deliveryType":2,"deliveryTypeStr":"配送"}],
            "deliveryPrice":500,"reduceDeliveryPrice":100,"realDeliveryPrice":400}""")
        assertEquals(listOf("线下支付", "¥ 5", "¥ 4"), listOf(R.id.tv_paytype, R.id.tvDprice, R.id.tvRealDprice).map { offline.text(it) })
        // without an address the order is not paid
        offline.tap(R.id.tvSubmit)
        // No addressList is served in this test, and nothing is started.
        assertEquals(null, shadowOf(offline).nextStartedActivity)
    }

    @Test
    fun aCateringConfirmWithoutDeliveryOptionsShowsAndAChosenCouponReQueries() {
        // No deliveryList: the delivery mode text stays empty, while realDeliveryPrice 400 still
        // shows as 4.
        tmp.serve("shop/cart/againCartOrderConfirm", """{"c":0,"d":{"cartId":"8","totalAmount":1000,"payType":1,"realDeliveryPrice":400}}""")
        tmp.serve("shop/cart/cartOrderConfirm", """{"c":0,"d":{"cartId":"8","totalAmount":1000}}""")
        CateringSubmitOrderActivity.jumpToByOrderId(host, "33")
        val submit = open<CateringSubmitOrderActivity>(next())
        assertEquals(listOf("¥ 4", ""), listOf(R.id.tvRealDprice, R.id.tvDmode).map { submit.text(it) })
        // An empty coupon choice still causes one cartOrderConfirm request.
        submit.resetPrice(com.sylera.pocketradio.event.ChooseGoodsCouponBean())
        idle()
        assertEquals(1, server.sent("/shop/cart/cartOrderConfirm").size)
    }

    @Test
    fun aTransferIsRefusedPastTheLimitAndAPendingOrReceivedOneShowsItsPanel() {
        fun bestow(detail: String): VipBestowActivity {
            // giveNumber 0 followed by whatever detail JSON is passed, served before each open.
            tmp.serve("user/vip/giveVipDetail", """{"c":0,"d":{"giveNumber":0$detail}}""")
            return open(null)
        }
        val used = bestow("")
        used.findViewById<EditText>(R.id.di_panel_et).setText("13911112222")
        // With no transfers left, confirm shows the limit dialog instead of sending.
        used.tap(R.id.tv_zz_confirm)
        assertEquals("您的转赠权限已达上限，无法进行转赠", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(server.sent("/user/vip/giveVip ").isEmpty())
        // Status 0 shows only the second panel, with the target number in its description.
        val pending = bestow(""","detail":{"id":3,"status":0,"targetUserMobile":"13911112222"}""")
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(R.id.lin_zz1, R.id.lin_zz2, R.id.lin_zz3).map { pending.findViewById<View>(it).visibility })
        assertTrue(pending.text(R.id.tv_zz_bottom_desc).contains("13911112222"))
        // Status 1 shows the third panel with the receiving account.
        val received = bestow(""","detail":{"id":3,"status":1,"targetUserMobile":"13911112222"}""")
        assertEquals(View.VISIBLE, received.findViewById<View>(R.id.lin_zz3).visibility)
        assertEquals("13911112222", received.text(R.id.tv_zc_account))
    }

    @Test
    fun aPhysicalCardOrdersTitleFollowsItsStateAndCodesNeedPermission() {
        // withIndex gives statuses 0 through 4, each paired with the title at that position.
        for ((status, title) in listOf("待支付", "已付款", "制卡中", "邮寄中", "已签收").withIndex()) {
            // Only status 4 is served without code permission, and only then is the codes button
            // hidden.
            tmp.serve("cms/vip/vipCardOrderDetail", """{"c":0,"d":{"id":52,"status":$status,"cdkPermission":${if (status == 4) 0 else 1}}}""")
            StCardDetailsActivity.launcher(host, 52)
            val details = open<StCardDetailsActivity>(next())
            assertEquals(title, details.text(R.id.tvTitle))
            assertEquals(if (status == 4) View.GONE else View.VISIBLE, details.findViewById<View>(R.id.bottom_tv).visibility)
        }
    }

    @Test
    fun aGiftCardOrderDetailOpenedAgainForAnotherOrderAsksForThatOrder() {
        tmp.serve("cms/vip/vipCardOrderDetail", """{"c":0,"d":{"id":51,"cardType":1,"cardName":"年卡","buyCount":1}}""")
        // the order ids asked for, read off the app's REST calls
        val api = com.sylera.pocketradio.http.ApiUtil.getApiInstance()
        val asked = mutableListOf<Any?>()
        // A proxy over ApiSet that records the first argument of each getVipCardOrderDetail call
        // and forwards every call to the real instance.
        val spy = java.lang.reflect.Proxy.newProxyInstance(api.javaClass.classLoader, arrayOf(com.sylera.pocketradio.http.ApiSet::class.java)) { _, m, a ->
            if (m.name == "getVipCardOrderDetail") asked += a!![0]
            m.invoke(api, *(a ?: emptyArray()))
        }
        // Swaps the static mApiSet field so that the app's REST calls go through the proxy.
        com.sylera.pocketradio.http.ApiUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, spy)
        DzCardDetailsActivity.launcher(host, 51)
        val details = Robolectric.buildActivity(DzCardDetailsActivity::class.java, next()).setup()
        idle()
        DzCardDetailsActivity.launcher(host, 52)
        // Delivers the intent for order 52 to the screen that is already open, then cycles it
        // through pause and resume.
        details.newIntent(next()).pause().resume()
        idle()
        // The latest request must be for 52, not for the first order, 51.
        assertEquals(52, asked.last())
    }

    @Test
    fun theGoodsTypeJumpOpensTheGoodsTypeListForItsCategory() {
        tmp.serve("shop/service/serviceTypeListV2", """{"c":0,"d":[]}""")
        // Opens the goods type list for category 20.
        GoodsTypeFragment.jumpTo(host, 20, "家政")
        open<GoodsTypeListActivity>(started(GoodsTypeListActivity::class.java))
        // The list loads the service types exactly once.
        assertEquals(1, server.sent("/shop/service/serviceTypeListV2").size)
    }
}
