/*
 * Robolectric tests for the feedback form, the Wi-Fi receipt printer, the weather cache and the
 * About Us terms page. Tests that use the server start a local JSON server in a finally-guarded
 * block. The server's replies are JSON files written under the temporary folder at the request
 * path. The printer test instead accepts a raw socket on a local port, captures every byte sent,
 * and checks the ESC/POS framing and GBK-encoded text. tearDown closes all printer ports, resets
 * the RxJava hooks and clears the server property.
 */
package com.sylera.pocketradio.screens

import com.sylera.pocketradio.QApplication
import com.sylera.pocketradio.R

import android.content.Intent
import android.os.Looper
import com.sylera.pocketradio.gpsdk.DeviceConnFactoryManager
import com.sylera.pocketradio.gpsdk.PrintContent
import com.sylera.pocketradio.gpsdk.PrinterCommand
import com.sylera.pocketradio.model.bean.XxcPrintIngredientBillBean
import com.sylera.pocketradio.ui.activity.UserReportActivity
import com.sylera.pocketradio.ui.activity.AboutUsActivity
import com.sylera.pocketradio.ui.activity.WebViewActivity
import com.sylera.pocketradio.manage.WeatherDataManager
import com.sylera.pocketradio.util.SharePreUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket
import java.nio.charset.Charset
import kotlin.concurrent.thread

/** Feedback and the merchant console's receipt printer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class ProfileScreensTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        System.clearProperty("app.server")
        DeviceConnFactoryManager.closeAllPort()
    }

    /**
     * Pumps the main looper every 10 ms until the condition holds or 5 s have passed, then idles
     * once more. It does not fail on timeout, so the caller's own assertion reports the problem.
     */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun feedbackGoesOutWithItsChannelAndClosesThePage() {
        ioNow()
        val server = tmp.startServer()
        resetApi()
        File(tmp.root, "cms/advice").mkdirs()
        File(tmp.root, "cms/advice/createAdvice.json").writeText("""{"c":0,"d":null}""")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Channel 3 and bid 42 must come out as type and bid in the request body.
            UserReportActivity.actionStartFeedBackCustom(app, 3, "42")
            val intent: Intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(UserReportActivity::class.java, intent).setup().get()
            // no text: nothing is sent
            activity.findViewById<android.view.View>(R.id.tv_report_commit).performClick()
            assertTrue(server.requests.none { it.contains("createAdvice") })
            activity.findViewById<android.widget.EditText>(R.id.et_report_content).setText("声音太小")
            activity.findViewById<android.view.View>(R.id.tv_report_commit).performClick()
            // Waits, for up to 5 s, for the page to finish, which only happens after the reply is
            // handled. The request is then checked.
            idleUntil { activity.isFinishing }
            val sent = server.requests.first { it.contains("createAdvice") }
            assertTrue(sent, sent.contains("\"bid\":\"42\"") && sent.contains("\"type\":3") && sent.contains("声音太小"))
            assertTrue(activity.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun receiptGoesToTheWifiPrinterAsEscPos() {
        val states = mutableListOf<Int>()
        val app = RuntimeEnvironment.getApplication()
        // Collects the state extra of each action_connect_state broadcast. The full sequence is
        // compared at the end, after the main looper has run.
        app.registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: android.content.Context, i: Intent) {
                states += i.getIntExtra("state", -1)
            }
        }, android.content.IntentFilter("action_connect_state"))
        ServerSocket(0).use { printer ->
            val received = ByteArrayOutputStream()
            // Copies until the client closes the socket, so received holds the whole print job
            // once join returns.
            val reader = thread { printer.accept().use { s -> s.getInputStream().copyTo(received) } }
            val manager = DeviceConnFactoryManager.Build().setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                .setIp("127.0.0.1").setPort(printer.localPort).build()
            manager.openPort()
            assertTrue(manager.connState)
            assertEquals(PrinterCommand.ESC, manager.currentPrinterCommand)
            // Takes the first bill from the sample JSON in PrintContent.
            val bill = Gson().fromJson(PrintContent.ingredStr, Array<XxcPrintIngredientBillBean>::class.java)[0]
            manager.sendDataImmediately(PrintContent.getXxcIngredientReceipt(bill))
            manager.closePort(0)
            reader.join(3000)
            val bytes = received.toByteArray()
            // The job must open with ESC @, which resets the printer, and close with GS V and
            // argument 1, the paper cut command.
            assertArrayEquals(byteArrayOf(0x1B, 0x40), bytes.copyOfRange(0, 2))
            // The text is sent in GBK, so the bytes are decoded with that charset before
            // searching.
            assertTrue(String(bytes, Charset.forName("GBK")).contains("米饭  100克"))
            assertArrayEquals(byteArrayOf(0x1D, 0x56, 1), bytes.copyOfRange(bytes.size - 3, bytes.size))
        }
        // a printer that does not answer: the port reports failure and stays closed
        val dead = ServerSocket(0).run { val p = localPort; close(); p }
        val failed = DeviceConnFactoryManager.Build().setId(1)
            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI).setIp("127.0.0.1").setPort(dead).build()
        failed.openPort()
        assertFalse(failed.connState)
        shadowOf(Looper.getMainLooper()).idle()
        // Broadcasts are delivered on the main looper, so it is idled before the states from both
        // ports are compared.
        assertEquals(listOf(288, 1152, 144, 288, 576), states)
    }

    @Test
    fun weatherIsFetchedForTheCityCachedAndNotAskedAgainWithinHalfAnHour() {
        ioNow()
        val app = RuntimeEnvironment.getApplication()
        val server = tmp.startServer()
        resetApi()
        try {
            // without the location permission nothing is asked
            WeatherDataManager.getInstance().syncRequestWeatherData()
            assertTrue(server.requests.isEmpty())
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            File(tmp.root, "cms/weather").mkdirs()
            val forecast = """{"loc":"北京市","data":[{"date":"2026-12-15","condition":"晴","max_tp":"3","min_tp":"-6"}]}"""
            // The reply wraps the forecast as a JSON string in extend_buf, and that string is what
            // the cache must hold afterwards.
            File(tmp.root, "cms/weather/getCityWeather.json").writeText(Gson().toJson(mapOf("c" to 0, "d" to mapOf("code" to 0, "extend_buf" to forecast))))
            WeatherDataManager.getInstance().syncRequestWeatherData()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(forecast, SharePreUtils.getLastData(app))
            WeatherDataManager.getInstance().syncRequestWeatherData()
            // A second call within the half hour reuses the cache and sends no request.
            assertEquals(1, server.requests.size)
            // after the half hour a failed answer clears the cache
            SharePreUtils.setLastData(app, forecast)
            File(tmp.root, "cms/weather/getCityWeather.json").writeText("""{"c":1,"d":null}""")
            // The last success time is moved back 31 minutes, just past the 30-minute window, so
            // the next call asks the server again.
            SharePreUtils.getAppSp(app).edit().putLong("sp_weather_last_success_time", System.currentTimeMillis() - 31 * 60_000L).apply()
            WeatherDataManager.getInstance().syncRequestWeatherData()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, server.requests.size)
            // A reply with c 1 counts as a failure, and the cached data is emptied.
            assertEquals("", SharePreUtils.getLastData(app))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aboutUsOpensTheTermsPageWithItsTitle() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // rel1 starts WebViewActivity, which the test then builds from the started intent.
        about.findViewById<android.view.View>(R.id.rel1).performClick()
        val intent = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("服务条款", (web.findViewById<android.view.View>(R.id.tv_web_title) as android.widget.TextView).getText().toString())
        val page = (web.findViewById<android.view.View>(R.id.web_view) as android.view.ViewGroup)
        // Walks the view tree level by level under the web_view container and takes the first
        // WebView; first() throws if none is found.
        val shown = generateSequence(listOf<android.view.View>(page)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<android.webkit.WebView>().first()
        // The loaded URL is webBaseUrl followed by membershipUrl.
        assertEquals(WebViewActivity.webBaseUrl + WebViewActivity.membershipUrl, shadowOf(shown).lastLoadedUrl)
    }
}
