/*
 * Robolectric tests that open the device-info, room-picker, status-log, report, bind-room and web
 * screens, then check what they show and what they send. Each test points the app at a local
 * JsonServer through the app.server system property. The server answers the v3.0/open/api path
 * from a JSON file under a temporary folder, so a test changes the reply by rewriting that file
 * before the screen's next call. RxJava's IO scheduler is made immediate, so idling the main
 * looper delivers the results. A user whose position is home is stored before each test and
 * cleared after it.
 */
package com.drabevan.control.sylera

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabevan.control.sylera.http.ApiLmUtil
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean
import com.drabevan.control.sylera.manager.LumiUserManager
import com.drabevan.control.sylera.model.IotDeviceBindBean
import com.drabevan.control.sylera.ui.activity.DeviceBindChooseRoomActivity
import com.drabevan.control.sylera.ui.activity.LumiWebAgentViewActivity
import com.drabevan.control.sylera.ui.activity.MyLumiActivity
import com.drabevan.control.sylera.ui.activity.IotDevicesDetailDataActivity
import com.drabevan.control.sylera.ui.activity.IotDevicesLogActivity
import com.drabevan.control.sylera.ui.activity.IotDevicesReportActivity
import com.drabevan.control.sylera.ui.activity.LumiUpdataPositionActivity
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
import org.robolectric.shadows.ShadowDialog
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File

/** Device info (name, room, unbind), room picker, status log and sleep report, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceInfoScreensTest {
    /**
     * Fresh per test; its root is the folder the server reads reply files from.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Both helpers are initialised with the application before any activity is built, since
        // the screens use them.
        com.blankj.utilcode.util.Utils.init(app)
        ApplicationUtils.init(app)
        // Network work then runs on the calling thread. tearDown resets the hook so that other
        // test classes get normal schedulers.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        // Port 0 lets the server pick a free port. start returns the address that the app reads
        // from app.server.
        server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        ApiLmUtil.reset()
        // The room picker's query must carry this positionId, which the room-picker test checks.
        LumiUserManager.getInstance().putUserInfo(LvmiUserData().apply { userId = "u1"; positionId = "home" })
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        server.stop()
        System.clearProperty("app.server")
        LumiUserManager.getInstance().clearUserInfo()
    }

    /**
     * Writes the single reply file that every request to v3.0/open/api receives until the next
     * call of answer.
     */
    private fun answer(json: String) {
        File(tmp.root, "v3.0/open").mkdirs()
        File(tmp.root, "v3.0/open/api.json").writeText(json)
    }

    /**
     * Runs the main-thread tasks that are queued, so posted results reach the views before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById<T>(id)

    @Test
    fun deviceInfoShowsTheDeviceAndUnbindingClosesIt() {
        // Code 0 with an empty result is enough for the unbind to count as done.
        answer("""{"code":0,"result":""}""")
        val bean = DeviceInfoDataChildBean().apply { did = "d1"; deviceName = "Kitchen smoke"; model = "lumi.sensor_smoke.acn03" }
        val screen = Robolectric.buildActivity(IotDevicesDetailDataActivity::class.java,
            Intent(app, IotDevicesDetailDataActivity::class.java).putExtra("bean", bean)).setup().get()
        assertEquals("Kitchen smoke", screen.view<TextView>(R.id.device_name).text.toString())
        // The bean sets no position, so the screen shows its fixed default-position text.
        assertEquals("默认位置", screen.view<TextView>(R.id.device_position).text.toString())
        screen.view<View>(R.id.device_unbind_tv).performClick()
        // The unbind request is only sent after the confirm dialog's OK button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(com.ixrotec.common.R.id.tv_dialog_ok).performClick()
        idle()
        assertTrue(server.requests.last().contains("write.device.unbind"))
        // After a successful unbind the screen closes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun roomPickerListsTheHomeRooms() {
        answer("""{"code":0,"result":{"totalCount":2,"data":[{"positionId":"r1","positionName":"Kitchen"},{"positionId":"r2","positionName":"Bedroom"}]}}""")
        // r2 is passed as the current room and d1 as the device.
        val picker = Robolectric.buildActivity(LumiUpdataPositionActivity::class.java,
            Intent(app, LumiUpdataPositionActivity::class.java).putExtra("positionId", "r2").putExtra("did", "d1")).setup().get()
        idle()
        assertEquals(2, picker.view<RecyclerView>(R.id.rcy).adapter!!.itemCount)
        // The query names the home position of the user stored in setUp.
        assertTrue(server.requests.last().contains("query.position.info") && server.requests.last().contains("home"))
    }

    @Test
    fun statusLogLoadsTheRecordPageAndTheReportWithoutDeviceIsEmpty() {
        // No reply is written, because this screen only loads a web page whose URL must contain
        // the status-record path.
        val log = Robolectric.buildActivity(IotDevicesLogActivity::class.java,
            Intent(app, IotDevicesLogActivity::class.java).putExtra("model", "lumi.sensor_smoke.acn03").putExtra("did", "d1")).setup().get()
        val web = findWebView(log.view(R.id.webview_container))
        // The URL is passed as the assertion message, so a failure shows what was loaded.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("aiotstatusrecord"))

        val report = Robolectric.buildActivity(IotDevicesReportActivity::class.java,
            Intent(app, IotDevicesReportActivity::class.java).putExtra("did", "").putExtra("name", "Sleep")).setup().get()
        assertEquals(View.VISIBLE, report.view<View>(R.id.linEmpty).visibility)
    }

    @Test
    fun roomChoiceAfterBindingMovesTheDeviceAndOpensMyDevices() {
        // Three positions are answered but only two rows are listed, so the screen leaves one of
        // them out.
        answer("""{"code":0,"result":{"totalCount":3,"data":[{"positionId":"home","positionName":"Home"},
            {"positionId":"r1","positionName":"Kitchen"},{"positionId":"r2","positionName":"Bedroom"}]}}""")
        val bound = IotDeviceBindBean().apply { did = "d9"; deviceName = "Smoke" }
        val screen = Robolectric.buildActivity(DeviceBindChooseRoomActivity::class.java,
            Intent(app, DeviceBindChooseRoomActivity::class.java).putExtra("data", bound)).setup().get()
        idle()
        // The title is the bound device's name followed by a fixed success suffix.
        assertEquals("Smoke联网成功", screen.view<TextView>(R.id.title_tv).text.toString())
        assertEquals(2, screen.view<RecyclerView>(R.id.rcy).adapter!!.itemCount)
        // The reply is rewritten before the click, so the move request gets a plain success.
        answer("""{"code":0,"result":""}""")
        screen.view<View>(R.id.btn_next).performClick()
        idle()
        val moved = server.requests.last()
        // The move names r1 and the bound device d9 although no row was tapped.
        assertTrue(moved, moved.contains("config.device.position") && moved.contains("r1") && moved.contains("d9"))
        // The start may be recorded on the application's shadow or on the activity's shadow, so
        // both are checked.
        assertEquals(MyLumiActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className
            ?: shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun webPageShowsTheGivenUrl() {
        val page = Robolectric.buildActivity(LumiWebAgentViewActivity::class.java,
            Intent(app, LumiWebAgentViewActivity::class.java).putExtra(LumiWebAgentViewActivity.INTENT_TITLE, "FAQ").putExtra(LumiWebAgentViewActivity.INTENT_URL, "https://h5.app.example/faq")).setup().get()
        assertEquals("https://h5.app.example/faq", shadowOf(findWebView(page.view(R.id.webview_container))).lastLoadedUrl)
    }

    /**
     * Searches the view tree depth first. runCatching turns a non-group leaf's ClassCastException
     * into null, and first throws if no WebView exists.
     */
    private fun findWebView(v: View): WebView {
        if (v is WebView) return v
        val g = v as android.view.ViewGroup
        return (0 until g.childCount).asSequence().mapNotNull { runCatching { findWebView(g.getChildAt(it)) }.getOrNull() }.first()
    }
}
