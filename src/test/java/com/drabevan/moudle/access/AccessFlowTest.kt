/*
 * Checks the access flow's routing and its local cache. AccessPageRouteManager is fed a JSON
 * config, and its chosen mode and page links are read back. The ARouter table is compared with the
 * page classes, and a bottom-list dialog is recreated along with its activity. The area-keyed
 * device list store is written and then read, and an HTTP send to a gateway that refuses the
 * connection must end in an error. The route manager is a shared object, so each routing test
 * calls updateJsonData first, which replaces whatever state another test left behind.
 */
package com.drabevan.moudle.access

import android.app.Application
import com.alibaba.android.arouter.core.RouteRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.moudle.access.ui.AccessMainActivity
import com.drabevan.moudle.access.ui.fragment.AccessFailFragment
import com.drabevan.moudle.access.ui.fragment.AccessGuideFragment
import com.drabevan.moudle.access.ui.fragment.AccessScanQRFragment
import com.drabevan.moudle.access.ui.fragment.devicelist.AccessDeviceListFragment
import com.drabevan.moudle.access.ui.fragment.ys.AccessYsChooseWifiFragment
import com.drabevan.moudle.access.ui.fragment.ys.AccessYsWifiListFragment
import com.drabevan.moudle.access.ui.widget.IOSStyleBottomListDialog
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import com.drabevan.external.utils.json.GsonStrategy
import com.drabevan.external.utils.json.Jsons
import com.drabevan.moudle.access.model.database.DBAccessRepository
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListEntity
import com.drabevan.module.smart_connect.exception.AccessException
import com.drabevan.module.smart_connect.model.ap.FastLinkHelper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The access flow's page routing (AccessPageRouteManager, ARouter table) and its SQLite cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessFlowTest {

    /**
     * There are three modes: homekit first, then ap with its own guidePage link and an empty
     * prePageId, then ble. The top-level guidePage object holds page data, kept apart from the
     * per-mode links. The first test shows that homekit is skipped when the default mode is picked
     * and is left out of accessModeList.
     */
    private val config = """{"model":"lumi.gateway.x","androidAccessLink":[
        {"accessModeId":"homekit","firstPage":{"nextPageId":"scanQRPage"}},
        {"accessModeId":"ap","firstPage":{"nextPageId":"guidePage"},"guidePage":{"nextPageId":"chooseWifiPage","prePageId":""}},
        {"accessModeId":"ble","firstPage":{"nextPageId":"searchDevicePage"}}],
        "guidePage":{"descTitle":"Guide"}}"""

    @Before
    fun setUp() {
        // Puts a Gson strategy into the global Jsons before each test, ahead of any config
        // parsing.
        Jsons.init(GsonStrategy())
    }

    @Test
    fun configPicksFirstNonHomekitFlowAndResolvesPages() {
        // This is seeded with a leftover value so the check below shows that updateJsonData resets
        // wifiName to an empty string.
        AccessPageRouteManager.wifiName = "left over"
        AccessPageRouteManager.updateJsonData(config)
        assertEquals("ap", AccessPageRouteManager.accessMode)
        assertEquals(listOf("ap", "ble"), AccessPageRouteManager.accessModeList)
        assertEquals("", AccessPageRouteManager.wifiName)
        // A page path is "/access/" plus the config's page id: firstPage's nextPageId "guidePage"
        // becomes "/access/guidePage".
        assertEquals("/access/guidePage", AccessPageRouteManager.getNextPageId("/access/firstPage"))
        assertEquals("/access/chooseWifiPage", AccessPageRouteManager.getNextPageId("/access/guidePage"))
        // An empty prePageId comes back as an empty string. A page with no link at all, such as
        // resetPage on the next line, gives null instead.
        assertEquals("", AccessPageRouteManager.getPrePageId("/access/guidePage"))
        assertNull(AccessPageRouteManager.getNextPageId("/access/resetPage"))
        // The page data comes from the top-level guidePage object, not from the mode's link entry.
        assertEquals("Guide", AccessPageRouteManager.getPageData("/access/guidePage")?.getString("descTitle"))
    }

    @Test
    fun switchingModesChangesOnlyTheLinks() {
        AccessPageRouteManager.updateJsonData(config)
        AccessPageRouteManager.switchAccessMode("ble")
        assertEquals("/access/searchDevicePage", AccessPageRouteManager.getNextPageId("/access/firstPage"))
        // Zigbee fast access leaves accessMode at ble but points both firstPage and addFailPage at
        // addDeviceProPage, so a failed attempt leads back to that same page.
        AccessPageRouteManager.switchZigbeeFastAccess()
        assertEquals("ble", AccessPageRouteManager.accessMode)
        assertEquals("/access/addDeviceProPage", AccessPageRouteManager.getNextPageId("/access/firstPage"))
        assertEquals("/access/addDeviceProPage", AccessPageRouteManager.getNextPageId("/access/addFailPage"))
    }

    @Test
    fun everyNavigatedAccessPathReachesItsPage() {
        // ARouter must be initialised and its route groups registered before
        // build(path).navigation() can resolve a path. For a fragment route it returns an
        // instance, whose class is then compared.
        ARouter.init(RuntimeEnvironment.getApplication())
        RouteRegister.registerAll()
        mapOf(
            "/access/guidePage" to AccessGuideFragment::class.java,
            "/access/scanQRPage" to AccessScanQRFragment::class.java,
            "/access/addFailPage" to AccessFailFragment::class.java,
            "/access/accessDeviceList" to AccessDeviceListFragment::class.java,
            "/access/ys_choose_wifi_fragment" to AccessYsChooseWifiFragment::class.java,
            "/access/ys_WifiListPage" to AccessYsWifiListFragment::class.java,
        ).forEach { (path, page) ->
            assertEquals(path, page, ARouter.getInstance().build(path).navigation()!!::class.java)
        }
        // Navigating an activity route would start it rather than return it.
        // LogisticsCenter.completion only fills the postcard's destination from the route table,
        // so the class can be checked without starting anything.
        val card = ARouter.getInstance().build("/access/main_activity")
        com.alibaba.android.arouter.core.LogisticsCenter.completion(card)
        assertEquals(AccessMainActivity::class.java, card.destination)
    }

    @Test
    fun savedWifiListDialogComesBackWhenItsScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        IOSStyleBottomListDialog.Builder(screen.get()).title("Wi-Fi").addListItems(listOf("home"), null).build()
            .show(screen.get().supportFragmentManager, "dialog")
        // Drains the main looper so the show transaction is committed before recreate. Only a
        // committed dialog fragment is in the saved state that the FragmentManager restores.
        ShadowLooper.idleMainLooper()
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is IOSStyleBottomListDialog })
    }

    @Test
    fun deviceListCacheIsKeptPerArea() {
        val ctx = RuntimeEnvironment.getApplication()
        val db = DBAccessRepository()
        // Nothing is stored for CHN yet, so the query gives null rather than an empty list.
        assertNull(db.queryDeviceListDataByArea(ctx, "CHN"))
        assertTrue(db.updateOrInsertDeviceList(ctx, "CHN", "", listOf(DeviceCategoryListEntity(id = "1", label = "Sensors"))))
        // A second write for the same area replaces the first, as the Gateways-only result below
        // shows. The USA write is kept separately.
        assertTrue(db.updateOrInsertDeviceList(ctx, "CHN", "", listOf(DeviceCategoryListEntity(id = "2", label = "Gateways"))))
        db.updateOrInsertDeviceList(ctx, "USA", "", listOf(DeviceCategoryListEntity(id = "3", label = "Locks")))
        assertEquals(listOf("Gateways"), db.queryDeviceListDataByArea(ctx, "CHN")!!.map { it.label })
        assertEquals(listOf("Locks"), db.queryDeviceListDataByArea(ctx, "USA")!!.map { it.label })
    }

    @Test
    fun apSendToAGatewayThatRefusesTheConnectionFailsInsteadOfHanging() {
        // awaitDone caps the wait at 15 seconds. The send must finish with an AccessException when
        // nothing accepts the connection, instead of completing or running past the cap.
        FastLinkHelper.sendMsg2GatewayByHttp("{}", "http://127.0.0.1:1/").test()
            .awaitDone(15, TimeUnit.SECONDS).assertError(AccessException::class.java)
    }
}
