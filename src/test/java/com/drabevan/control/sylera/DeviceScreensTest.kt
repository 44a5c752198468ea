/*
 * Robolectric tests for the device list, the model grid, the SDK start, the device detail and the
 * alarm screens. Each runs against a local JsonServer whose replies are JSON files written per
 * request path under a temporary folder. setUp initialises the static helpers, makes RxJava's IO
 * scheduler immediate, starts the server on a free port, publishes its address as app.server and
 * resets both API helpers; tearDown undoes those steps and clears the stored user. The alarm test
 * swaps in a TestScheduler so it can answer two calls on the same path one after the other.
 */
package com.drabevan.control.sylera

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabevan.control.sylera.http.ApiLmUtil
import com.drabevan.control.sylera.http.ApiUtil
import com.drabevan.control.sylera.manager.LumiHelper
import com.drabevan.control.sylera.manager.LumiUserManager
import com.drabevan.control.sylera.ui.activity.IotDevicesDetailActivity
import com.drabevan.control.sylera.ui.activity.LumiModelListActivity
import com.drabevan.control.sylera.ui.activity.MyLumiActivity
import com.ixrotec.common.ApplicationUtils
import com.ixrotec.common.bean.LvmiUserData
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
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File

/** My devices, add device and the SDK start, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceScreensTest {
    /**
     * Its root is where the server looks up reply files.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer

    @Before
    fun setUp() {
        // as QApplication starts: utilcode's activity tracking, then the app context
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        ApplicationUtils.init(RuntimeEnvironment.getApplication())
        // With immediate IO, a request has reached the server by the time the click or the launch
        // returns.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        server = JsonServer(tmp.root, 0)
        // Port 0 picks a free port; the app reads the returned address from this property.
        System.setProperty("app.server", server.start())
        ApiLmUtil.reset()
        // Both API helpers are reset, because these screens use both the v3.0/open and the
        // iot/lumi paths.
        ApiUtil.reset()
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        server.stop()
        System.clearProperty("app.server")
        LumiUserManager.getInstance().clearUserInfo()
    }

    /**
     * Maps a request path to path.json under the temp root, creating parent folders. Rewriting the
     * file changes the next reply.
     */
    private fun serve(path: String, json: String) {
        val f = File(tmp.root, "$path.json")
        f.parentFile!!.mkdirs()
        f.writeText(json)
    }

    /**
     * Drains the main looper so that posted UI updates run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The device list screen, with the cloud answering one smoke sensor; returns its list. */
    private fun openMyDevicesWithOneSmokeSensor(): RecyclerView {
        // One device with state 1, so the list has exactly one row.
        serve("v3.0/open/api", """{"code":0,"result":{"totalCount":1,"data":[
            {"did":"d1","deviceName":"Kitchen smoke","model":"lumi.sensor_smoke.acn03","modelType":1,"state":1}]}}""")
        val activity = Robolectric.buildActivity(MyLumiActivity::class.java).setup().get()
        idle()
        return activity.window.decorView.findViewById<RecyclerView>(R.id.rcy)
    }

    @Test
    fun myDevicesListsTheCloudDevices() {
        val list = openMyDevicesWithOneSmokeSensor()
        assertEquals(1, list.adapter!!.itemCount)
        // The list is filled from a query.device.info request.
        assertTrue(server.requests.any { it.contains("query.device.info") })
    }

    @Test
    fun theFirstDevicesSelfCheckButtonSendsTheCheck() {
        val list = openMyDevicesWithOneSmokeSensor()
        // Measuring and laying out at 1080x2000 makes the RecyclerView bind row 0; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val button = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.button_tv)
        // The first row's button shows the fixed self-check label.
        assertEquals("自检", button.text.toString())
        button.performClick()
        // The click must send write.resource.device naming resource 4.15.85.
        assertTrue(server.requests.any { it.contains("write.resource.device") && it.contains("4.15.85") })
    }

    @Test
    fun addDeviceShowsTheModelGrid() {
        // This path answers in a different shape, with keys c and d instead of code and result.
        serve("iot/lumi/modelList", """{"c":0,"d":[{"model":"lumi.sensor_smoke.acn03","deviceName":"Smoke"},
            {"model":"lumi.flood.acn001","deviceName":"Flood"}]}""")
        val activity = Robolectric.buildActivity(LumiModelListActivity::class.java).setup().get()
        idle()
        assertEquals(2, activity.window.decorView.findViewById<RecyclerView>(R.id.rcy).adapter!!.itemCount)
    }

    @Test
    fun openingADeviceFirstStartsTheSdk() {
        // appRequestDomain is this server's address, so the SDK's later calls come back here.
        serve("iot/lumi/initData", """{"c":0,"d":{"appRequestDomain":"${System.getProperty("app.server")}",
            "baseH5Url":"https://h5.app.example/","userId":"u1","token":"t1","accessToken":"a1","appId":"app","appKey":"key","positionId":"home"}}""")
        val host = Robolectric.buildActivity(LumiModelListActivity::class.java).setup().get()
        // Releasing first means jumpDeviceDetails has to initialise the SDK itself, even if an
        // earlier test left it started.
        LumiHelper.getInstance().release()
        LumiHelper.getInstance().jumpDeviceDetails(host, "lumi.sensor_smoke.acn03", "d1", "Kitchen smoke")
        idle()
        // The init reply's positionId is stored on the user.
        assertEquals("home", LumiUserManager.getInstance().userInfo.positionId)
        assertTrue(LumiHelper.getInstance().isHasInit)
        // The detail screen is only started after the SDK init.
        assertEquals(IotDevicesDetailActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun deviceDetailShowsTheStateOrClosesForUnsupportedModels() {
        // The same intent is reused for both launches; only the reply differs.
        val open = Intent(RuntimeEnvironment.getApplication(), IotDevicesDetailActivity::class.java).putExtra("did", "d1")
        serve("v3.0/open/api", """{"code":0,"result":{"data":[
            {"did":"d1","deviceName":"Kitchen smoke","model":"lumi.sensor_smoke.acn03","state":0}]}}""")
        val shown = Robolectric.buildActivity(IotDevicesDetailActivity::class.java, open).setup().get()
        idle()
        // State 0 makes the status the device name followed by the offline suffix.
        assertEquals("Kitchen smoke已离线", shown.window.decorView.findViewById<TextView>(R.id.tv_status_1).text.toString())
        serve("v3.0/open/api", """{"code":0,"result":{"data":[
            {"did":"d1","deviceName":"Plug","model":"lumi.plug.x","state":1}]}}""")
        val closed = Robolectric.buildActivity(IotDevicesDetailActivity::class.java, open).setup().get()
        idle()
        assertTrue(closed.isFinishing)
    }

    @Test
    fun smokeSensorDetailAsksForItsAlarmResourceAndOffersMuteInAlarm() {
        // one request path for both asks: each is answered in turn
        val io = rx.schedulers.TestScheduler()
        // TestScheduler holds IO work until triggerActions, so the reply file can be swapped
        // between the device query and the resource query.
        RxJavaHooks.setOnIOScheduler { io }
        val open = Intent(RuntimeEnvironment.getApplication(), IotDevicesDetailActivity::class.java).putExtra("did", "d1")
        serve("v3.0/open/api", """{"code":0,"result":{"data":[
            {"did":"d1","deviceName":"Kitchen smoke","model":"lumi.sensor_smoke.acn03","modelType":3,"state":1}]}}""")
        val shown = Robolectric.buildActivity(IotDevicesDetailActivity::class.java, open).setup().get()
        // The first trigger runs the device query, and idle then applies its result.
        io.triggerActions()
        idle()
        // This reply now answers the resource query with value 1 for 8.0.2232.
        serve("v3.0/open/api", """{"code":0,"result":[{"subjectId":"d1","resourceId":"8.0.2232","value":"1","timeStamp":7}]}""")
        io.triggerActions()
        idle()
        val asked = server.requests.last()
        assertTrue(asked, asked.contains("query.resource.value") && asked.contains("\"8.0.2232\""))
        // Value 1 for the smoke sensor shows the alarm status, and the mute button becomes
        // visible.
        assertEquals("Kitchen smoke报警中…", shown.window.decorView.findViewById<TextView>(R.id.tv_status_1).text.toString())
        val mute = shown.window.decorView.findViewById<TextView>(R.id.tv_mute)
        assertEquals(View.VISIBLE, mute.visibility)
        mute.performClick()
        // The mute write is queued on the held scheduler and only sent when it is triggered; it
        // must name resource 4.12.85.
        io.triggerActions()
        assertTrue(server.requests.last().contains("write.resource.device") && server.requests.last().contains("4.12.85"))
    }
}
