/*
 * Runs the access SDK entry against a local JsonServer whose files sit in a temporary folder, so
 * each request path maps to a file that serveConfig or the test writes. setUp routes RxJava 1 and
 * 2 IO work onto the calling thread, points the user's domain and the SDK base URL at the server,
 * and initialises the SDK; tearDown undoes this in reverse. Each test serves a model's access
 * config, calls gotoAccessConfigModule, drains the main looper, and follows started intents to the
 * AccessMainActivity that hosts the page. Failures reach the callback as error codes collected in
 * fails.
 */
package com.drabevan.moudle.access

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.drabevan.control.sylera.http.ApiUtil
import com.drabevan.control.sylera.manager.LumiHelper
import com.drabevan.control.sylera.manager.LumiUserManager
import com.drabevan.moudle.access.callback.LumiResultCallBack
import com.drabevan.moudle.access.ui.AccessMainActivity
import com.drabevan.moudle.access.ui.fragment.AccessGuideFragment
import com.drabevan.moudle.access.ui.fragment.AccessAddGatewayFragment
import com.drabevan.moudle.access.ui.fragment.AccessSearchFragment
import com.drabevan.moudle.access.base.adapter.LifeHelperAdapter
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ixrotec.common.ApplicationUtils
import com.ixrotec.common.bean.LvmiUserData
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import java.io.File
import java.lang.ref.WeakReference

/** The access SDK's entry: config query, first page routing, fail result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessEntryTest {
    /**
     * Its root is the server's file root.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer
    /**
     * Fail codes in the order they arrive.
     */
    private val fails = mutableListOf<Int?>()
    private val callback = object : LumiResultCallBack {
        override fun success(activity: WeakReference<Activity>, message: String?) {}
        override fun fail(errorCode: Int?, errorMessage: String?) {
            fails += errorCode
        }
    }

    @Before
    fun setUp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication())
        // RxJava 1 IO runs immediately and RxJava 2 IO on the trampoline, so requests finish on
        // the test thread before idle returns.
        rx.plugins.RxJavaHooks.setOnIOScheduler { rx.schedulers.Schedulers.immediate() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // start returns the address that the user info and the base URL below are read from.
        server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        ApiUtil.reset()
        // The request domain is this run's server, so the user info must be set before
        // initlumiSDk.
        LumiUserManager.getInstance().putUserInfo(LvmiUserData().apply {
            appRequestDomain = System.getProperty("app.server"); baseH5Url = "https://h5.app.example/"; userId = "u1"; token = "t1"; positionId = "home"
        })
        LumiHelper.getInstance().initlumiSDk()
        // ARouter keeps the application of its first start in the process; this test's is the live one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // the SDK keeps the domain of its first start; this run's server is set the SDK's way
        com.drabevan.external.LumiCoreManager.getInstance().setBaseUrl(System.getProperty("app.server")!!)
        // another page was tapped last, so the entry call is not taken for a double tap
        com.drabevan.moudle.access.utils.isDoubleClick(Any())
    }

    @After
    fun tearDown() {
        // Undoes setUp: hooks reset, SDK released, server stopped and the property cleared.
        rx.plugins.RxJavaHooks.reset()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        LumiHelper.getInstance().release()
        server.stop()
        System.clearProperty("app.server")
    }

    /**
     * The path mirrors the config query request; Gson turns the config into a quoted JSON string,
     * so result carries it as text and not as an object.
     */
    private fun serveConfig(config: String) {
        File(tmp.root, "app/v1.0/lumi/app/view/net/config").mkdirs()
        File(tmp.root, "app/v1.0/lumi/app/view/net/config/query.json").writeText(
            """{"code":0,"message":"","result":${com.google.gson.Gson().toJson(config)}}""")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts access for the smoke sensor and opens the access host on the page at [path]. */
    private fun openAccessPage(path: String): AccessMainActivity {
        val app = RuntimeEnvironment.getApplication()
        LMAccessSDKManager.getInstance().gotoAccessConfigModule(app, "lumi.sensor_smoke.acn03", "home", "home", "coap", callback)
        idle()
        var started = shadowOf(app).nextStartedActivity
        // Earlier started intents may target other pages, so those are skipped until one names the
        // wanted path.
        while (started != null && started.getStringExtra("router_fragment_target_path") != path) {
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(AccessMainActivity::class.java.name, started!!.component!!.className)
        // The host is built from the started intent so it reads the target path extra.
        val host = Robolectric.buildActivity(AccessMainActivity::class.java, started).setup().get()
        idle()
        return host
    }

    @Test
    fun entryFailsWithoutPagesAndOtherwiseOpensTheFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        // An empty androidAccessLink list ends in fail with code 10011 and opens no page.
        serveConfig("""{"model":"lumi.x","androidAccessLink":[]}""")
        LMAccessSDKManager.getInstance().gotoAccessConfigModule(app, "lumi.x", "home", "home", "coap", callback)
        idle()
        assertEquals(listOf<Int?>(10011), fails)

        serveConfig("""{"model":"lumi.sensor_smoke.acn03","androidAccessLink":[{"accessModeId":"ap",
            "firstPage":{"nextPageId":"guidePage"},"guidePage":{"nextPageId":"chooseWifiPage"}}]}""")
        // As in setUp, so that this second entry call right after the first is not taken for a
        // double tap.
        com.drabevan.moudle.access.utils.isDoubleClick(Any())
        // firstPage's nextPageId "guidePage" routes to /access/guidePage.
        val host = openAccessPage("/access/guidePage")
        assertTrue(host.supportFragmentManager.fragments.any { it is AccessGuideFragment })
    }

    @Test
    fun addGatewayListsTheNamedHubPreselectsItAndNextOpensItsFirstPage() {
        serveConfig("""{"model":"lumi.sensor_smoke.acn03","androidAccessLink":[{"accessModeId":"zigbee",
            "firstPage":{"nextPageId":"addGatewayPage"},"addGatewayPage":{"descNextWay":"Next"}}]}""")
        File(tmp.root, "app/v1.0/lumi/app/dev/query/support").mkdirs()
        // Of the two gateways served, only the one with the model rj45ecn01 appears, after a tips
        // row, as the assertions below expect.
        File(tmp.root, "app/v1.0/lumi/app/dev/query/support/gateway.json").writeText("""{"code":0,"message":"","result":[
            {"model":"lumi.gateway.x","deviceName":"Other hub"},{"model":"lumi.gateway.rj45ecn01","deviceName":"Hub"}]}""")
        val host = openAccessPage("/access/addGatewayPage")
        val page = host.supportFragmentManager.fragments.first { it is AccessAddGatewayFragment }.requireView()
        val rows = page.findViewById<RecyclerView>(R.id.rv_items).adapter as LifeHelperAdapter
        // the tips row, then the named hub alone, chosen
        assertEquals(2, rows.itemCount)
        val hub = rows.getItem(1) as LifeHelperItemViewBean
        assertEquals("lumi.gateway.rj45ecn01", hub.action)
        assertTrue(hub.isSelected)
        // Next queries the chosen hub's own config, so the hub's config is served before the
        // click.
        serveConfig("""{"model":"lumi.gateway.rj45ecn01","androidAccessLink":[{"accessModeId":"ap",
            "firstPage":{"nextPageId":"guidePage"},"guidePage":{"nextPageId":"chooseWifiPage"}}]}""")
        page.findViewById<Button>(R.id.btn_next).performClick()
        idle()
        // server.requests records each request; the last config query must name the hub's model.
        val asked = server.requests.last { it.contains("view/net/config/query") }
        assertTrue(asked, asked.contains("lumi.gateway.rj45ecn01"))
        assertTrue(host.supportFragmentManager.fragments.any { it is AccessGuideFragment })
    }

    @Test
    fun searchPageStaysAndStartsScanningOnceLocationAndWifiAreAllowed() {
        val app = RuntimeEnvironment.getApplication()
        // Location and Wi-Fi permissions and the location switch are set first, so the search page
        // stays open and starts scanning.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CHANGE_WIFI_STATE)
        shadowOf(app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager).setLocationEnabled(true)
        // searchDevicePage sits at the config's top level, not in the access link; its
        // descScanStart shows in tv_hint.
        serveConfig("""{"model":"lumi.sensor_smoke.acn03","androidAccessLink":[{"accessModeId":"zigbee",
            "firstPage":{"nextPageId":"searchDevicePage"}}],"searchDevicePage":{"descScanStart":"Searching","descScanStop":"Stopped"}}""")
        val host = openAccessPage("/access/searchDevicePage")
        val page = host.supportFragmentManager.fragments.first { it is AccessSearchFragment }
        assertTrue(page.isAdded)
        assertEquals("Searching", page.requireView().findViewById<android.widget.TextView>(R.id.tv_hint).text.toString())
    }
}
