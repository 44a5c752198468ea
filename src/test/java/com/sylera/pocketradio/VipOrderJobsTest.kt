/*
 * Robolectric tests for buying VIP, scoring and complaining about an order, listing coupons, and
 * holding back a renewal from a member far from expiry. VIP state is put in preferences under
 * userVipInfo and userConfig before the screen is built. Installing a com.tencent.mm package makes
 * WeChat present for the pay step. Screens are opened through their launchers from host and built
 * from the intent next() pops, and requests are read back with sent. setUp clears preferences and
 * the tap guard, starts the server, resets the clients and WeChat pay state, then logs in.
 */
package com.sylera.pocketradio

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.manager.VipInfoManager
import com.sylera.pocketradio.screens.clearTapGuard
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.ioNow
import com.sylera.pocketradio.screens.layout
import com.sylera.pocketradio.screens.logIn
import com.sylera.pocketradio.screens.resetClients
import com.sylera.pocketradio.screens.resetWxPay
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.startServer
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.VipUpgradesActivity
import com.sylera.pocketradio.wxapi.WXPayEntryActivity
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

/** VIP, order detail and coupon jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class VipOrderJobsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true)
        // Runs before the server starts, along with the preference clear.
        clearTapGuard()
        ioNow()
        server = tmp.startServer()
        resetClients()
        // Runs after resetClients and before logIn.
        resetWxPay()
        logIn()
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /**
     * Built on first use, and only by tests that open a screen from an activity.
     */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }
    /**
     * Each call removes one intent. It tries the application's shadow first and host's second,
     * because launchers may start from either context.
     */
    private fun next(): android.content.Intent = shadowOf(app).nextStartedActivity ?: shadowOf(host).nextStartedActivity

    @Test
    fun vipGoodsShowTheirPriceAndBuyingAnswersUnpaidSoVipStaysOff() {
        // Stored as the user's VIP info before the screen opens; vipLevel 1 is what must still be
        // stored after the unpaid purchase.
        SPUtils.getInstance().put("userVipInfo", """{"vipLevel":1,"name":"会员","shortName":"钻石",
            "vipGoods":{"id":3,"price":"198.00","durationType":3},
            "imgEquityList":[{"jumpType":0},{"jumpType":0}]}""")
        tmp.serve("cms/vip/createVipOrder", """{"c":0,"d":{"callPayInfo":{"appId":"wx1","partnerId":"p","prepayId":"pp","nonceStr":"n","packageValue":"Sign=WXPay","sign":"s","timeStamp":1}}}""")
        // Registers a WeChat package with the shadow package manager, so the app finds it
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        val vip = Robolectric.buildActivity(VipUpgradesActivity::class.java).setup().get()
        idle()
        // 198.00 with durationType 3 shows as ¥198/年.
        assertEquals("¥198/年", vip.findViewById<TextView>(R.id.tvPrice).text.toString())
        val goods = vip.findViewById<RecyclerView>(R.id.mRecyclerView)
        layout(goods)
        assertEquals(3, goods.adapter!!.itemCount)
        // The buy click is made only after this box is checked, in this test and in the renewal
        // test below.
        vip.findViewById<android.widget.CheckBox>(R.id.login_phone_cb).isChecked = true
        vip.findViewById<View>(R.id.linSend).performClick()
        idle()
        // The order request body is JSON and must carry payType 2.
        assertTrue(server.sent("/cms/vip/createVipOrder").single().contains("\"payType\":2"))
        // The entry screen is built from the started intent with no payment result, which the
        // purchase must treat as unpaid.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, next()).setup()
        idle()
        assertTrue(vip.isFinishing)
        // Unpaid, the upgrades screen is started again and the stored vipLevel stays 1.
        assertEquals(VipUpgradesActivity::class.java.name, next().component!!.className)
        assertEquals(1, VipInfoManager.getInstance().getVipInfo().vipLevel)
    }

    /**
     * Order 41 must show its number, and with discountFee 0 it must show 未使用优惠券. With score 0 and
     * evaluateButton true the score button is shown; one tap sends one updateScore and hides it. A
     * complaint with no text sends nothing, while one with text is sent once and closes the
     * screen.
     */
    @Test
    fun orderDetailIsScoredOnceAndAComplaintNeedsText() {
        tmp.serve("shop/order/orderDetail", """{"c":0,"d":{"order":{"id":41,"shopsId":6,"orderNo":"NO41","serviceName":"保洁",
            "totalMoney":5000,"discountFee":0,"score":0,"orderStatusConfig":{"orderStatusStr":"已完成","evaluateButton":true}}}}""")
        tmp.serve("shop/order/updateScore", """{"c":0}""")
        tmp.serve("cms/advice/createAdvice", """{"c":0}""")
        com.sylera.pocketradio.ui.activity.OrderDetailsActivity.jumpTo(host, 41)
        val detail = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.OrderDetailsActivity::class.java, next()).setup().get()
        idle()
        assertEquals("NO41", detail.findViewById<TextView>(R.id.tvOrderNo).text.toString())
        assertEquals("未使用优惠券", detail.findViewById<TextView>(R.id.discount_fee_tv).text.toString())
        val score = detail.findViewById<View>(R.id.tv_pj)
        assertEquals(View.VISIBLE, score.visibility)
        score.performClick()
        idle()
        // The recorded request contains GET, so updateScore goes out as a GET.
        assertTrue(server.sent("/shop/order/updateScore").single().contains("GET"))
        assertEquals(View.GONE, score.visibility)

        // tv_ts starts the complaint screen, whose intent is taken with next().
        detail.findViewById<View>(R.id.tv_ts).performClick()
        val complaint = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.OnSiteOrderComplaintActivity::class.java, next()).setup().get()
        complaint.findViewById<View>(R.id.btn_right).performClick()
        assertTrue(server.sent("/cms/advice/createAdvice").isEmpty())
        // The text has spaces around it, and the complaint must still go out with the words in its
        // body.
        complaint.findViewById<android.widget.EditText>(R.id.etChatname).setText("  来晚了 ")
        complaint.findViewById<View>(R.id.btn_right).performClick()
        idle()
        assertTrue(server.sent("/cms/advice/createAdvice").single().contains("来晚了"))
        assertTrue(complaint.isFinishing)
    }

    /**
     * recreate() rebuilds the complaint screen before the text is typed. The order given to
     * jumpTo, id 41, must still reach the callback after the send.
     */
    @Test
    fun aComplaintSentAfterTheScreenIsRecreatedIsReportedToItsCaller() {
        tmp.serve("cms/advice/createAdvice", """{"c":0}""")
        var reported: com.sylera.pocketradio.model.result.OnsiteOrderListResult.OrderListBean? = null
        val order = com.sylera.pocketradio.model.result.OnsiteOrderListResult.OrderListBean().apply { id = 41; shopsId = 6 }
        com.sylera.pocketradio.ui.activity.OnSiteOrderComplaintActivity.jumpTo(host, order) { reported = it }
        val complaint = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.OnSiteOrderComplaintActivity::class.java, next()).setup().recreate().get()
        complaint.findViewById<android.widget.EditText>(R.id.etChatname).setText("来晚了")
        complaint.findViewById<View>(R.id.btn_right).performClick()
        idle()
        assertEquals(41, reported!!.id)
    }

    /**
     * One coupon and one history entry give two adapter items: the coupon row, and a footer
     * linking to the history list.
     */
    @Test
    fun myCouponsListWithHistoryFooterAndOpenTheGoodsTheyServe() {
        tmp.serve("system/couponInfo/myCouponList", """{"c":0,"d":{"list":[{"id":1,"couponId":9,"couponName":"保洁券","type":1,
            "discountAmount":500,"thresholdAmount":0,"expireTime":1700000000000}]}}""")
        tmp.serve("system/couponInfo/myCouponHistoryList", """{"c":0,"d":{"list":[{"id":2,"couponId":8}]}}""")
        val coupons = Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.MyCouponListActivity::class.java).setup().get()
        idle()
        val list = coupons.findViewById<RecyclerView>(R.id.recyclerview)
        layout(list)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("保洁券", row.findViewById<TextView>(R.id.name_tv).text.toString())
        // thresholdAmount 0 shows as 无门槛.
        assertEquals("无门槛", row.findViewById<TextView>(R.id.man_jian_tv).text.toString())
        row.findViewById<View>(R.id.use_tv).performClick()
        val goods = next()
        assertEquals(com.sylera.pocketradio.ui.activity.ServiceGoodsActivity::class.java.name, goods.component!!.className)
        Robolectric.buildActivity(com.sylera.pocketradio.ui.activity.ServiceGoodsActivity::class.java, goods).setup()
        idle()
        // Position 1 is the footer, and its link must start the history list screen.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.look_all_coupon_history).performClick()
        assertEquals(com.sylera.pocketradio.ui.activity.MyCouponHistoryListActivity::class.java.name, next().component!!.className)
    }

    /**
     * The stored expiry is 60 days ahead and userConfig's showDay is 30, so the buy click must not
     * send createVipOrder.
     */
    @Test
    fun aMemberFarFromExpiryIsNotSoldARenewal() {
        // 60L makes the product a Long: 60 days is 5,184,000,000 ms, more than an Int can hold
        // (2,147,483,647).
        val expire = System.currentTimeMillis() + 60L * 24 * 3600 * 1000
        SPUtils.getInstance().put("userConfig", """{"showDay":30}""")
        SPUtils.getInstance().put("userVipInfo", """{"vipLevel":99,"vipGoods":{"id":3,"price":"19.50","durationType":2},
            "vipExpireList":[{"vipLevel":99,"shortName":"钻石","expireTime":$expire}]}""")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val vip = Robolectric.buildActivity(VipUpgradesActivity::class.java).setup().get()
        // 19.50 with durationType 2 keeps its decimals and reads ¥19.50/月.
        assertEquals("¥19.50/月", vip.findViewById<TextView>(R.id.tvPrice).text.toString())
        vip.findViewById<android.widget.CheckBox>(R.id.login_phone_cb).isChecked = true
        vip.findViewById<View>(R.id.linSend).performClick()
        idle()
        // createVipOrder isn't served here, and no request may reach it.
        assertTrue(server.sent("/cms/vip/createVipOrder").isEmpty())
    }
}
